package unnamed;

/**
 * Selection handle styles.
 */
public final class HandleStyles {
    public static final HandleStyle a = new HandleStyle();
}
