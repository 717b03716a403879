package unnamed;

/** A text style value (compiled-form library internal). */
public interface y62 {
}
