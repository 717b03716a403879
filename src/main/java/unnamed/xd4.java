package unnamed;

/**
 * A secure-flag policy.
 */
public enum xd4 {
    Inherit
}
