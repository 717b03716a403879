package unnamed;

/**
 * An HTTP engine.
 */
public final class vd3 {
    public static final Object B = new Object();

    public vd3(rd3 config) {
    }
}
