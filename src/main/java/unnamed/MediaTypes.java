package unnamed;

import java.util.Set;

public abstract class MediaTypes {
    public static final Set SUPPORTED = ArrayUtils.toSet(new SerialDescriptor[]{FirstInlineSerializer.descriptor, SecondInlineSerializer.descriptor, ThirdInlineSerializer.descriptor, FourthInlineSerializer.descriptor});

    /**
     * Only inline descriptors in the fixed set of four qualify. Other inline types are rejected.
     */
    public static final boolean isCompatible(SerialDescriptor descriptor) {
        return descriptor.isInline() && SUPPORTED.contains(descriptor);
    }
}
