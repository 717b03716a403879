package unnamed;

/**
 * A typography.
 */
public final class xa5 {
    public ThemeTextStyle k;
    public ThemeTextStyle o;
}
