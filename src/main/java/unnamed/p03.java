package unnamed;

/** A page (compiled-form library internal): c runs its action. */
public abstract class p03 {
    public NoArgLambda c;
}
