package unnamed;

/** A no-argument callback. */
public interface Callback0 {
    Object invoke();
}
