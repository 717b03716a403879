/*
 * Wraps platform window insets that carry a display cutout, reading and consuming the cutout
 * through the native WindowInsets that the superclass holds as platformInsets. Equality compares
 * the native insets, visibleInsets and visibility, while hashing uses only the native insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends ConsumableInsetsImpl {

    public DisplayCutoutWindowInsets(WindowInsetsWrapper insets, WindowInsets nativeInsets) {
        super(insets, nativeInsets);
    }

    public DisplayCutoutWindowInsets(WindowInsetsWrapper insets, DisplayCutoutWindowInsets sourceWrapper) {
        super(insets, sourceWrapper);
    }

    @Override
    public WindowInsetsWrapper consumeDisplayCutoutInsets() {
        // Consuming returns a new wrapper around the native result, with null as the second
        // argument, and leaves this instance unchanged.
        return WindowInsetsWrapper.wrap(platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayCutoutWindowInsets)) return false;

        DisplayCutoutWindowInsets cutoutInsets = (DisplayCutoutWindowInsets) other;
        return Objects.equals(platformInsets, cutoutInsets.platformInsets) &&
                Objects.equals(visibleInsets, cutoutInsets.visibleInsets) &&
                PlatformInsetsImpl.sameVisibility(visibility, cutoutInsets.visibility);
    }

    @Override
    public CutoutInfo getDisplayCutout() {
        DisplayCutout nativeCutout = platformInsets.getDisplayCutout();
        // Returns null when the platform reports no cutout, so callers must handle a missing
        // cutout.
        return nativeCutout == null ? null : new CutoutInfo(nativeCutout);
    }

    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }
}
