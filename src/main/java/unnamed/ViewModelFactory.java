package unnamed;

import android.content.Context;

/**
 * A view model factory.
 */
public final class ViewModelFactory {
    public ViewModelFactory(int variant, Context context) {
    }
}
