package unnamed;

/**
 * A type newInstanceOf creates.
 */
public interface ui5 {
}
