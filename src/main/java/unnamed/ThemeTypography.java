/*
 * Two public, mutable text style fields, null until something assigns them.
 */
package unnamed;

/**
 * A typography.
 */
public final class ThemeTypography {
    public ThemeTextStyle k;
    public ThemeTextStyle o;
}
