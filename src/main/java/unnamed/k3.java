package unnamed;

/**
 * An HTTP client configuration block.
 */
public interface k3 {
    void c(HttpClientConfig config);
}
