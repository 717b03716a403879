package unnamed;

/**
 * A row child's parent data.
 */
public final class RowParentData {
    /** The weight. */
    public float a;
    /** Whether the child fills its share. */
    public boolean b = true;
}
