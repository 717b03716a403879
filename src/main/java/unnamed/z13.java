package unnamed;

/**
 * A modifier.
 */
public interface z13 {
    /** then. */
    z13 b(z13 other);
}
