package unnamed;

import android.view.View;

/**
 * An interop view holder.
 */
public interface xc {
    View getInteropView();
}
