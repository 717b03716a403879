package unnamed;

/**
 * What a walk below a node does after visiting one (compiled-form library internal).
 */
public enum u85 {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
