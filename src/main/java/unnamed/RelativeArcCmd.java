/*
 * Holds a relative arc: radii, rotation, the large-arc and sweep flags that pick one of the four
 * arcs through both points, and the end as an offset (dx, dy).
 */
package unnamed;

/** A vector path command: RelativeArc. */
public final class RelativeArcCmd extends PathCommand {
    public final float radiusX;
    public final float radiusY;
    public final float rotation;
    public final boolean largeArc;
    public final boolean sweep;
    public final float dx;
    public final float dy;

    public RelativeArcCmd(float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep, float dx, float dy) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.rotation = rotation;
        this.largeArc = largeArc;
        this.sweep = sweep;
        this.dx = dx;
        this.dy = dy;
    }
}
