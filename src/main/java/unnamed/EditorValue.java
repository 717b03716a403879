package unnamed;

/** A text field's value: selection (packed range) and composition. */
public class EditorValue {
    public long selection;
    public Object composition;
}
