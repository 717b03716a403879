package unnamed;

/** A callback the layout code runs (compiled-form library internal): a() runs it. */
public interface or {
    void a();
}
