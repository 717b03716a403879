package unnamed;

/** Maps a layout position. */
public abstract class LayoutTransform {
    public abstract Object map(LayoutPosition position);
}
