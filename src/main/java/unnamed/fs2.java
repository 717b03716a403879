package unnamed;

/**
 * A measure result.
 */
public interface fs2 {
}
