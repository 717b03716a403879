package unnamed;

/**
 * The overrides read from the override file, by group.
 */
public final class OverrideSnapshot {
    public final NestedMap groups;

    public OverrideSnapshot(NestedMap groups) {
        this.groups = groups;
    }
}
