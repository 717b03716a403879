package unnamed;

/** An offset packed in a long. */
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packed) {
        this.packedValue = packed;
    }
}
