package unnamed;

/**
 * A ViewModelStoreOwner with default creation extras.
 */
public interface vs1 extends ModelStoreOwner {
    ModelCreationExtras d();
}
