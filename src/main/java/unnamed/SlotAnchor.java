package unnamed;

/** A slot table anchor: the group it marks (negative counts from the end). */
public final class SlotAnchor {
    public int location;
}
