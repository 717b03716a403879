package unnamed;

/** A stored preference's key, by name. */
public final class PreferenceKey {
    public String name;
}
