package unnamed;

/** Observers told of each value. */
public abstract class ObserverList {
    public abstract void dispatch(Object value);
}
