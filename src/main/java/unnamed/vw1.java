package unnamed;

/**
 * An HTTP client configuration.
 */
public final class vw1 {
    /** The engine configuration block. */
    public UnaryFunction d;
}
