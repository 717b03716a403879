package unnamed;

/** A saveable entry (compiled-form library internal): h.d is its key. */
public abstract class y4 {
    public Key h;

    public static class Key {
        public Object d;
    }
}
