package unnamed;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/** The app's OkHttp client; cache is its HTTP response cache, null when it has none. */
public final class NetworkClient extends OkHttpClient {
    public final HttpCache cache;

    public NetworkClient() {
        Cache real = cache();
        this.cache = real != null ? new HttpCache(real) : null;
    }
}
