package unnamed;

/**
 * An HTTP client configuration.
 */
public final class HttpClientConfig {
    /** The engine configuration block. */
    public UnaryFunction d;
}
