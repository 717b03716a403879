package unnamed;

import java.io.IOException;

import okhttp3.Cache;

/** OkHttp's HTTP response cache. */
public final class HttpCache {
    public final Cache real;

    public HttpCache(Cache real) {
        this.real = real;
    }

    /** Removes every stored response. */
    public void clear() throws IOException {
        real.evictAll();
    }
}
