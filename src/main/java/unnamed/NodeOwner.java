/*
 * Holds a Registry, null until assigned, whose detach method takes attached nodes off.
 */
package unnamed;

/** Owns attached nodes. */
public class NodeOwner {
    public Registry registry;

    public interface Registry {
        void detach(AttachedNode node);
    }
}
