package unnamed;

/** A host that shows an activity's views for it. */
public final class ViewHost {
}
