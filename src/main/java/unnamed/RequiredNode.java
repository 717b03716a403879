package unnamed;

/** A node's layout node. */
public final class RequiredNode {
    public final DensityInfo density;

    public RequiredNode(DensityInfo density) {
        this.density = density;
    }
}
