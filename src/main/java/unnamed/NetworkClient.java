package unnamed;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The app's OkHttp client; cache is its HTTP response cache, null when it has none. Its requests
 * go through LocalHostsInterceptor, which sends them to the local stand-in server when the
 * podlp.hosts setting is set.
 */
public final class NetworkClient extends OkHttpClient {
    public final HttpCache cache;

    public NetworkClient() {
        // OkHttpClient(Builder) is internal to Kotlin callers but public to Java ones.
        super(new OkHttpClient.Builder().addInterceptor(LocalHostsInterceptor.INSTANCE));
        Cache real = cache();
        this.cache = real != null ? new HttpCache(real) : null;
    }
}
