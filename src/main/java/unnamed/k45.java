package unnamed;

/**
 * A text style.
 */
public final class k45 {
    public final long a;

    public k45(long color, long fontSize, Object fontWeight, long letterSpacing, long background, int textAlign, long lineHeight, int defaults) {
        this.a = color;
    }
}
