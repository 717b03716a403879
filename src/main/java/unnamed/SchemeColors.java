package unnamed;

/**
 * A colour scheme: primary (a), onPrimary (b), surfaceVariant (r).
 */
public final class SchemeColors extends ColorScheme {
    /** The scheme's colours as the speed list reads them (ColorScheme's fields), in its order. */
    public SchemeColors(long primary, long onSurface, long onBackground, long secondaryContainer, long selectedContainer, long container, long selectedContent, long content, long accent) {
        super(primary, onSurface, onBackground, secondaryContainer, selectedContainer, container, selectedContent, content, accent);
    }

    public long a;
    public long b;
    public long r;
    /** onSurface. */
    public long q;
}
