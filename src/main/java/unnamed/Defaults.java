package unnamed;

/**
 * The zero constant, and the instance that starts the hidden-string helper and keeps a lazy
 * dispatcher.
 */
public final class Defaults {
    /**
     * Always zero, assigned once in the static initializer.
     */
    public static final int DEFAULT_VALUE;
    public static final Defaults INSTANCE;
    public static final Lazy dispatcher;

    static {
        DEFAULT_VALUE = 0;
        new IntBox(0);
    }

    /**
     * Title of the options menu: feature-phone menus show the activity's title as their header.
     */
    public static void setTitle(android.app.Activity activity, String title) {
        activity.setTitle(title);
    }

    static {
        StringDecryptor.init(-1442597845923266518L);
        INSTANCE = new Defaults();
        LazyInitializer initializer = new LazyInitializer(22);
        dispatcher = new Lazy(initializer);
    }
}
