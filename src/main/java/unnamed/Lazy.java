package unnamed;

/**
 * A LazyValue whose initializer is one of the LazyInitializer kinds.
 */
public final class Lazy extends LazyValue {
    public Lazy(LazyInitializer initializer) {
        super(initializer);
    }
}
