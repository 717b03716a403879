package unnamed;

import okhttp3.Request;
import okhttp3.RequestBody;

/** OkHttp's request builder. kind is the compiled form's variant; 9 is the plain builder. */
public final class HttpRequestBuilder {
    public final Request.Builder real = new Request.Builder();

    public HttpRequestBuilder(int kind) {
    }

    public HttpRequestBuilder url(String url) {
        real.url(url);
        return this;
    }

    public HttpRequestBuilder method(String method, RequestBody body) {
        real.method(method, body);
        return this;
    }
}
