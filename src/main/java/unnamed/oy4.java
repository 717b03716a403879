package unnamed;

/**
 * A semantics property set.
 */
public interface oy4 {
}
