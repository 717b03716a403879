package unnamed;

/** Finds where an object is held in a composition. */
public class SourceLookup {
    public ComposerCore composer;
}
