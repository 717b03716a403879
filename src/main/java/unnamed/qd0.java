package unnamed;

/** A line (compiled-form library internal): a its value, b its key. */
public final class qd0 {
    public final int a;
    public final Object c;
    public final Integer b;

    public qd0(int a, Object c, Integer b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }
}
