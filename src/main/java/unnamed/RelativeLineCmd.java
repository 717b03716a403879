package unnamed;

/** A vector path command: RelativeLine. */
public final class RelativeLineCmd extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeLineCmd(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
