package unnamed;

/** A network callback (compiled-form library internal). */
public class og0 extends android.net.ConnectivityManager.NetworkCallback {
}
