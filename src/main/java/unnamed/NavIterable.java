package unnamed;

/**
 * Marks a read-only Kotlin-mapped collection or iterable.
 */
public interface NavIterable {
}
