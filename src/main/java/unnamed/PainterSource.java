package unnamed;

/** Makes the painter for a size and layout direction. */
public abstract class PainterSource {
    public abstract Object resolve(long size, Object layoutDirection, DrawingScope scope);
}
