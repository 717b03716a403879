package unnamed;

/** A vector path command: RelativeVertical. */
public final class RelativeVerticalCmd extends PathCommand {
    public final float dy;

    public RelativeVerticalCmd(float dy) {
        this.dy = dy;
    }
}
