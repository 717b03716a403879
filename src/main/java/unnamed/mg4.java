package unnamed;

/**
 * The field the work-manager cases set.
 */
public final class mg4 {
    public static final Object a = new Object();
}
