package unnamed;

/**
 * payload is untyped, so implementations must cast it themselves.
 */
public interface ResultCallback {
    void accept(ResultEvent result, Object payload);
}
