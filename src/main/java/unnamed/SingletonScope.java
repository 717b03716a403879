package unnamed;

/**
 * One shared instance, created when the class loads; it adds nothing to ks5.
 */
public final class SingletonScope extends ks5 {
   public static final SingletonScope INSTANCE = new SingletonScope();
}
