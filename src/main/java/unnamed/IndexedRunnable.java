package unnamed;

/** The work DispatchTask case 5 runs in a transaction; its body is not in the tree. */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public IndexedRunnable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("not in the build");
    }
}
