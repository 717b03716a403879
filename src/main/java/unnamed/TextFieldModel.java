package unnamed;

/** A text field's state (compiled-form library internal): e.f is its style state. */
public abstract class TextFieldModel {
    public Styles e;

    public static class Styles {
        public SettableState f;
    }
}
