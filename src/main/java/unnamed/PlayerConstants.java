package unnamed;

/**
 * Holds only the constant NONE, which is always 0.
 */
public abstract class PlayerConstants extends BaseComponent implements ComponentContract {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
