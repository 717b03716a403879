package unnamed;

/** Views shown the default way, through the activity's controller slot. */
public final class DefaultViewController implements ViewController {
    public final ControllerSlot slot;

    public DefaultViewController(ControllerSlot slot) {
        this.slot = slot;
    }
}
