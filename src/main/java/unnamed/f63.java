package unnamed;

/** A mutable vector (compiled-form library internal): t its items, v its size, l(i) removes the item at i. */
public abstract class f63 {
    public Object[] t;
    public int v;

    public abstract Object l(int index);
}
