package unnamed;

/**
 * A D-pad direction.
 */
public enum jc4 {
    UP,
    DOWN
}
