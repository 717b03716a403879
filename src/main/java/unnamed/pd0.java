package unnamed;

/** The lines laid out (compiled-form library internal). */
public final class pd0 {
    public final java.util.List a;

    public pd0(java.util.List a) {
        this.a = a;
    }
}
