package unnamed;

/** A task with no argument that returns a value. */
public interface Invokable {
    Object invoke();
}
