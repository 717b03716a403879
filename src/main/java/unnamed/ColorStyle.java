/*
 * Holds one int colour for a style; the no-argument form uses -256.
 */
package unnamed;

public final class ColorStyle extends StyleBase {
    public final int color;

    public ColorStyle(int color) {
        this.color = color;
    }

    public ColorStyle() {
        this(-256);
    }
}
