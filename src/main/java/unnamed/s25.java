package unnamed;

/**
 * A node factory (its variant).
 */
public class s25 {
    public final int a;

    public s25(int variant) {
        this.a = variant;
    }
}
