/*
 * Holds no state: the constructor discards its configuration, and B is one shared plain Object.
 */
package unnamed;

/**
 * An HTTP engine.
 */
public final class HttpEngine {
    public static final Object B = new Object();

    public HttpEngine(EngineConfig config) {
    }
}
