package unnamed;

/** A vector path command: Move. */
public final class MoveCmd extends PathCommand {
    public final float x;
    public final float y;

    public MoveCmd(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
