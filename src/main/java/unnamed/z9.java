package unnamed;

/**
 * A modifier factory.
 */
public interface z9 {
}
