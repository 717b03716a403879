package unnamed;

/** A vector path command: Line. */
public final class LineCmd extends PathCommand {
    public final float x;
    public final float y;

    public LineCmd(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
