/*
 * Its constructor takes an HTTP engine and a client configuration.
 */
package unnamed;

/**
 * An HTTP client.
 */
public final class PlainHttpClient {
    public CoroutineContextLookup w;

    public PlainHttpClient(HttpEngine engine, HttpClientConfig config) {
        throw new UnsupportedOperationException();
    }
}
