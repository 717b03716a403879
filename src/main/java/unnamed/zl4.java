package unnamed;

/**
 * A shape token.
 */
public enum zl4 {
    CornerFull
}
