package unnamed;

/**
 * A modifier configuration.
 */
public interface a35 {
}
