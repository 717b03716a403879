package unnamed;

/** A rectangle (compiled-form library internal); i(offset) moves it by the packed offset. */
public interface z24 {
    Object i(long offset);
}
