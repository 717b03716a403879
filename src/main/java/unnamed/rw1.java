package unnamed;

/**
 * An HTTP client.
 */
public final class rw1 {
    public ok0 w;

    public rw1(vd3 engine, vw1 config) {
        throw new UnsupportedOperationException();
    }
}
