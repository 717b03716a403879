/*
 * Shares the JDK's immutable empty list; any attempt to add throws.
 */
package unnamed;

/** The empty list. */
public final class EmptyItems {
    public static final java.util.List INSTANCE = java.util.Collections.emptyList();

    private EmptyItems() {
    }
}
