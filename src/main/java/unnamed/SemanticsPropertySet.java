package unnamed;

/**
 * A semantics property set.
 */
public interface SemanticsPropertySet {
}
