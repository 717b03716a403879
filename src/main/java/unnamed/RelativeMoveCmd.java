package unnamed;

/** A vector path command: RelativeMove. */
public final class RelativeMoveCmd extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeMoveCmd(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
