package unnamed;

/** A data store's state as SubscribeCoroutine case 2 compares it. */
public abstract class StoreState {
}
