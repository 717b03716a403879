package unnamed;

/**
 * A flow.
 */
public interface ni1 {
}
