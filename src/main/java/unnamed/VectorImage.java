package unnamed;

/**
 * An image vector.
 */
public class VectorImage {
}
