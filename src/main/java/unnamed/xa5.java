package unnamed;

/**
 * A typography.
 */
public final class xa5 {
    public k45 k;
    public k45 o;
}
