package unnamed;

/** A text field value (compiled-form library internal). */
public interface TextFieldContent {
}
