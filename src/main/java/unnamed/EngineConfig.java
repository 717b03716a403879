package unnamed;

/**
 * An engine configuration.
 */
public final class EngineConfig {
    public jp2 a;
    public int c;
}
