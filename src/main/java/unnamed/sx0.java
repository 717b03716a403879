package unnamed;

/**
 * A density.
 */
public class sx0 {
}
