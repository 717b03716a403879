package unnamed;

/**
 * A media item.
 */
public final class PlayerMediaItem {
    /** The media id. */
    public String a;
}
