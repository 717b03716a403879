package unnamed;

/** The animation time. */
public abstract class TimeState {
    public abstract Object getValue();
}
