package unnamed;

/**
 * A media item.
 */
public final class lw2 {
    /** The media id. */
    public String a;
}
