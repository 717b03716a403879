/*
 * Carries one path command's two offsets, dx and dy, fixed when it is constructed.
 */
package unnamed;

/** A vector path command: RelativeSmoothQuad. */
public final class RelativeSmoothQuadCmd extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeSmoothQuadCmd(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
