/*
 * Keeps a ConnectivityManager in a public field that stays null until a caller assigns it.
 */
package unnamed;

import android.net.ConnectivityManager;

/** Watches the network. */
public class NetworkMonitor {
    public ConnectivityManager connectivityManager;
}
