/*
 * Names the polymorphic serial descriptor kind as a plain string constant.
 */
package unnamed;

/** Serial descriptor kinds. */
public final class DescriptorKinds {
    public static final Object POLYMORPHIC = "POLYMORPHIC";

    private DescriptorKinds() {
    }
}
