package unnamed;

/** A vector path command: Vertical. */
public final class VerticalCmd extends PathCommand {
    public final float y;

    public VerticalCmd(float y) {
        this.y = y;
    }
}
