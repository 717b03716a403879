package unnamed;

/**
 * A canvas draw scope.
 */
public class CanvasDrawScope {
    public final u20 t = new u20();
    public final CanvasDrawScope.Ops u = new CanvasDrawScope.Ops();

    public static final class Ops {
        public long v() {
            throw new UnsupportedOperationException();
        }
    }
}
