package unnamed;

/** Whether the device has a touch screen and a keypad. */
public final class DeviceTraits {
    public final boolean touchEnabled;
    public final boolean hasKeypad;

    public DeviceTraits(boolean touchEnabled, boolean hasKeypad) {
        this.touchEnabled = touchEnabled;
        this.hasKeypad = hasKeypad;
    }
}
