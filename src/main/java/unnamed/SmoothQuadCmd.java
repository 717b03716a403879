package unnamed;

/** A vector path command: SmoothQuad. */
public final class SmoothQuadCmd extends PathCommand {
    public final float x;
    public final float y;

    public SmoothQuadCmd(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
