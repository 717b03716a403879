package unnamed;

/**
 * A registration the class makes once loaded.
 */
public final class sx {
    public sx(int variant) {
    }
}
