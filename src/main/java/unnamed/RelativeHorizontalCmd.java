package unnamed;

/** A vector path command: RelativeHorizontal. */
public final class RelativeHorizontalCmd extends PathCommand {
    public final float dx;

    public RelativeHorizontalCmd(float dx) {
        this.dx = dx;
    }
}
