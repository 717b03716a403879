/*
 * One arc command of a vector path: the two radii, the rotation of the ellipse, the largeArc and
 * sweep flags that choose among the arcs possible, and the end point x, y.
 */
package unnamed;

/** A vector path command: Arc. */
public final class ArcCmd extends PathCommand {
    public final float radiusX;
    public final float radiusY;
    public final float rotation;
    public final boolean largeArc;
    public final boolean sweep;
    public final float x;
    public final float y;

    public ArcCmd(float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep, float x, float y) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.rotation = rotation;
        this.largeArc = largeArc;
        this.sweep = sweep;
        this.x = x;
        this.y = y;
    }
}
