package unnamed;

/** A composition's invalidation (compiled-form library internal). */
public interface d33 {
}
