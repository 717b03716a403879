package unnamed;

import android.content.Context;

/**
 * A view model factory.
 */
public final class i91 {
    public i91(int variant, Context context) {
    }
}
