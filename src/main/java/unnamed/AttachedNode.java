package unnamed;

/** A node attached to its owner. */
public class AttachedNode {
}
