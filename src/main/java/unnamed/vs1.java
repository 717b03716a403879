package unnamed;

/**
 * A ViewModelStoreOwner with default creation extras.
 */
public interface vs1 extends bj5 {
    pn0 d();
}
