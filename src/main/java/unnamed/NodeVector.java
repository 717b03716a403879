package unnamed;

/** A mutable vector (compiled-form library internal): t its items, v its size. */
public class NodeVector {
    public Object[] t;
    public int v;

    public NodeVector(Object[] content) {
        this.t = content;
    }

    /** Adds an item at the end. */
    public void b(Object item) {
        if (v == t.length) {
            t = java.util.Arrays.copyOf(t, Math.max(v * 2, 16));
        }
        t[v++] = item;
    }

    /** Removes the item at index and returns it. */
    public Object l(int index) {
        Object item = t[index];
        System.arraycopy(t, index + 1, t, index, v - index - 1);
        t[--v] = null;
        return item;
    }
}
