package unnamed;

/** Audio attributes as the legacy focus request reads them: usage and flags. */
public final class AudioAttributesCompat {
    public final int usage;
    public final int flags;

    public AudioAttributesCompat(int usage, int flags) {
        this.usage = usage;
        this.flags = flags;
    }
}
