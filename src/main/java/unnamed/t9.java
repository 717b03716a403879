package unnamed;

/** A style and layout pair (compiled-form library internal). */
public final class t9 {
    public final IntSpan a;
    public final TextLayoutValue b;

    public t9(IntSpan a, TextLayoutValue b) {
        this.a = a;
        this.b = b;
    }
}
