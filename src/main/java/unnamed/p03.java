package unnamed;

/** A page (compiled-form library internal): c runs its action. */
public abstract class p03 {
    public do1 c;
}
