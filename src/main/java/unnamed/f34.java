package unnamed;

/** A layout pass's marker (compiled-form library internal): t is its pass number. */
public abstract class f34 {
    public int t;
}
