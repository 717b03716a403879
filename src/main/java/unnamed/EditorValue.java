package unnamed;

/** A text field's value: text, selection (packed range) and composition. */
public class EditorValue {
    public long selection;
    public SelectionRange composition;
    public FieldText text;
}
