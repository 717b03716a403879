package unnamed;

/** A saveable holder (compiled-form library internal): b restores its values. */
public abstract class j40 {
    public oj3 b;
}
