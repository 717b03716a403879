package unnamed;

/**
 * An HTTP client.
 */
public final class PlainHttpClient {
    public ok0 w;

    public PlainHttpClient(HttpEngine engine, vw1 config) {
        throw new UnsupportedOperationException();
    }
}
