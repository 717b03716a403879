package unnamed;

/** Holds a callback. */
public class CallbackSlot {
    public Callback1 callback;
}
