package unnamed;

/** A canvas scope. */
public class CanvasScope {
    public DrawParams drawParams;
    public DrawContextState drawContext;
}
