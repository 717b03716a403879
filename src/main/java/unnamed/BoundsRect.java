package unnamed;

/** A rectangle (compiled-form library internal); i(offset) moves it by the packed offset. */
public interface BoundsRect {
    Object i(long offset);
}
