package unnamed;

public final class qw {
    /** The version byte of a full box's version-and-flags word. */
    public static int e(int versionAndFlags) {
        return (versionAndFlags >> 24) & 255;
    }
}
