package unnamed;

/** A text layout value (compiled-form library internal). */
public interface TextLayoutValue {
}
