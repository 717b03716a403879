/*
 * Builds a semantics modifier from a property set, a merge flag and a configuration block.
 */
package unnamed;

public final class cg4 {
    /** semantics. */
    public static ChainModifier a(SemanticsPropertySet properties, boolean merge, UnaryFunction block) {
        throw new UnsupportedOperationException();
    }
}
