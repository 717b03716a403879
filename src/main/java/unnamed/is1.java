package unnamed;

/**
 * A handle popup's position.
 */
public final class is1 extends k5 {
    public is1(k5 provider, jd3 state) {
    }
}
