package unnamed;

/**
 * An engine part.
 */
public final class jp2 {
    public jp2(int variant) {
    }
}
