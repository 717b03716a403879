package unnamed;

/**
 * A layout direction.
 */
public enum fe2 {
    Ltr,
    Rtl
}
