package unnamed;

/**
 * The empty creation extras.
 */
public final class nn0 {
    public static final ModelCreationExtras b = new ModelCreationExtras();
}
