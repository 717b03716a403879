package unnamed;

import android.net.ConnectivityManager;

/** A network callback. */
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
