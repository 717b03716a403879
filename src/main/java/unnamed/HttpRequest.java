package unnamed;

import okhttp3.Request;

/** An OkHttp request, built from a builder. */
public final class HttpRequest {
    public final Request real;

    public HttpRequest(HttpRequestBuilder builder) {
        this.real = builder.real.build();
    }
}
