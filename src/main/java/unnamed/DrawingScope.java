package unnamed;

/** A drawing scope. */
public abstract class DrawingScope {
    public CanvasScope canvasScope;
    public abstract Object getLayoutDirection();
}
