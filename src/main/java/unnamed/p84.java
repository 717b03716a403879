package unnamed;

/**
 * A row child's parent data.
 */
public final class p84 {
    /** The weight. */
    public float a;
    /** Whether the child fills its share. */
    public boolean b = true;
}
