package unnamed;

/**
 * A ViewModelStoreOwner.
 */
public interface bj5 {
}
