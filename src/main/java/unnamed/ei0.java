package unnamed;

/** A bring-into-view request (compiled-form library internal): a gives its bounds, b is resumed when done. */
public abstract class ei0 {
    public NoArgLambda a;
    public Continuation b;

    /** The request's waiting caller. */
    public interface Continuation {
        void g(Object value);
    }
}
