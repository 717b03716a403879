package unnamed;

/** A scope holding a handle released on disposal. */
public class DisposableScope {
    public Handle handle;

    public interface Handle {
        void release();
    }
}
