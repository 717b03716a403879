package unnamed;

/** A text layout result (compiled-form library internal). */
public final class zh2 {
    public final ii2 a;
    public final yh2 b;
    public final ng2 c;
    public final t9 d;

    public zh2(ii2 a, yh2 b, ng2 c, t9 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
