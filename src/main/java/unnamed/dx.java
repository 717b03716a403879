package unnamed;

/** A bring-into-view responder (compiled-form library internal): H is its node. */
public abstract class dx {
    public BringIntoViewNode H;

    /** The bounds of the child to bring into view; null when it has none. */
    public abstract BoundsRect bounds(bb3 coordinates, e7 provider);

    public static BoundsRect C0(dx responder, bb3 coordinates, e7 provider) {
        return responder.bounds(coordinates, provider);
    }
}
