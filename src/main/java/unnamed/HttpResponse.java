package unnamed;

import java.io.Closeable;

import okhttp3.Response;

/** An OkHttp response: successful is true for a 2xx status. Closing it releases the body. */
public final class HttpResponse implements Closeable {
    public final Response real;
    public final boolean successful;

    public HttpResponse(Response real) {
        this.real = real;
        this.successful = real.isSuccessful();
    }

    /** The response's header of that name, or null. */
    public static String header(HttpResponse response, String name) {
        return response.real.header(name);
    }

    @Override
    public void close() {
        real.close();
    }
}
