/*
 * Shares the JDK's immutable empty map; any put attempt throws.
 */
package unnamed;

/** The empty map. */
public final class EmptyMapping {
    public static final java.util.Map INSTANCE = java.util.Collections.emptyMap();

    private EmptyMapping() {
    }
}
