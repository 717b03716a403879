package unnamed;

/**
 * A measurable child.
 */
public interface ChildMeasurable {
    ChildPlaceable u(long constraints);

    /** The parent data. */
    Object d();
}
