/*
 * Offers a descriptor-building signature whose every call throws UnsupportedOperationException.
 */
package unnamed;

/** Serial descriptors. */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    /**
     * All arguments are ignored.
     */
    public static Object build(String serialName, Object kind, TypeDescriptor[] typeParameters, BuilderAction action) {
        throw new UnsupportedOperationException("not in the build");
    }
}
