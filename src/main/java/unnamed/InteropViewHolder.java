package unnamed;

import android.view.View;

/**
 * An interop view holder.
 */
public interface InteropViewHolder {
    View getInteropView();
}
