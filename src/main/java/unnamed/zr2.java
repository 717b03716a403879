package unnamed;

/**
 * A measurable child.
 */
public interface zr2 {
    rm3 u(long constraints);

    /** The parent data. */
    Object d();
}
