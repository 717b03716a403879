package unnamed;

/**
 * A canvas draw scope.
 */
public class v20 {
    public final u20 t = new u20();
    public final v20.Ops u = new v20.Ops();

    public static final class Ops {
        public long v() {
            throw new UnsupportedOperationException();
        }
    }
}
