package unnamed;

/**
 * A draw scope's parameters.
 */
public final class DrawParameters {
    public sx0 a;
    public fe2 b;
    public t20 c;
    public long d;
}
