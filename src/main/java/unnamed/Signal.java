package unnamed;

/** A signal. */
public abstract class Signal {
    public abstract void fire();
}
