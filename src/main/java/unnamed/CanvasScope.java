package unnamed;

/** A canvas scope. */
public class CanvasScope {
    public DrawParams drawParams;
}
