package unnamed;

/**
 * An image vector.
 */
public class ti3 {
}
