package unnamed;

/** A data store's state holding data, with the version it was read at. */
public final class StoreData extends StoreState {
    public int version;
}
