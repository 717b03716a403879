package unnamed;

/**
 * A ViewModelStoreOwner.
 */
public interface ModelStoreOwner {
}
