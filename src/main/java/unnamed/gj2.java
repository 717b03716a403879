package unnamed;

/**
 * A density.
 */
public interface gj2 {
}
