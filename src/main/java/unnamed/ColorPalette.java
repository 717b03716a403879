/*
 * Six shared colours are packed once, at class load, by passing long literals to
 * ColorPacking.fromArgb; each instance also carries its own packed error colour.
 */
package unnamed;

public abstract class ColorPalette {
    public static final long colorPrimary = ColorPacking.fromArgb(4291869951L);
    public static final long colorOnPrimary = ColorPacking.fromArgb(4291609308L);
    public static final long colorSurface = ColorPacking.fromArgb(4293900488L);
    public static final long colorOnSurface = ColorPacking.fromArgb(4284895396L);
    public static final long colorOutline = ColorPacking.fromArgb(4284636017L);
    public static final long colorError = ColorPacking.fromArgb(4286403168L);

    /** The current theme's error colour, packed. */
    public final long error;

    /**
     * Subclasses supply the already packed error value.
     */
    protected ColorPalette(long error) {
        this.error = error;
    }
}
