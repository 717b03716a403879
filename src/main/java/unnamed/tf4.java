package unnamed;

/**
 * Selection handle styles.
 */
public final class tf4 {
    public static final pg4 a = new pg4();
}
