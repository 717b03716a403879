/*
 * Each instance creates its own DrawParameters t and Ops u once, as final fields that are never
 * replaced.
 */
package unnamed;

/**
 * A canvas draw scope.
 */
public class CanvasDrawScope {
    public final DrawParameters t = new DrawParameters();
    public final CanvasDrawScope.Ops u = new CanvasDrawScope.Ops();

    public static final class Ops {
        public long v() {
            throw new UnsupportedOperationException();
        }
    }
}
