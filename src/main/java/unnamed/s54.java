package unnamed;

/**
 * A resolved text direction.
 */
public enum s54 {
    Ltr,
    Rtl
}
