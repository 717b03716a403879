package unnamed;

/** A vector path command: Horizontal. */
public final class HorizontalCmd extends PathCommand {
    public final float x;

    public HorizontalCmd(float x) {
        this.x = x;
    }
}
