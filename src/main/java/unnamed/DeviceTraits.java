package unnamed;

/** Whether the device has a touch screen and a keypad. */
public final class DeviceTraits {
    public final boolean touchEnabled;
    public final boolean hasKeypad;

    /** The same, as the episode page reads them: a touch screen, and keys that make it unneeded. */
    public final boolean supported;
    public final boolean disabled;

    public DeviceTraits(boolean touchEnabled, boolean hasKeypad) {
        this.touchEnabled = touchEnabled;
        this.hasKeypad = hasKeypad;
        this.supported = touchEnabled;
        this.disabled = hasKeypad;
    }
}
