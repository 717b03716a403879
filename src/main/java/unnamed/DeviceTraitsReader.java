/*
 * Builds DeviceTraits from whether the system reports a touchscreen and whether the configured
 * keyboard has keys.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/** Reads [DeviceTraits] from the package manager's features and the configuration's keyboard. */
public final class DeviceTraitsReader {
    public static DeviceTraits read(Context context) {
        boolean touch = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
        int keyboard = context.getResources().getConfiguration().keyboard;
        // Only 12-key and QWERTY keyboards count; KEYBOARD_NOKEYS or KEYBOARD_UNDEFINED give
        // false.
        boolean keypad = keyboard == Configuration.KEYBOARD_12KEY || keyboard == Configuration.KEYBOARD_QWERTY;
        return new DeviceTraits(touch, keypad);
    }

    private DeviceTraitsReader() {
    }
}
