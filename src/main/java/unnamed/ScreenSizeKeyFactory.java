package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeKeyFactory implements SizedCacheFactory {
    public final Context context;

    public ScreenSizeKeyFactory(Context context) {
        this.context = context;
    }

    /**
     * equals and hashCode both depend only on context, so factories built on the same context
     * compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScreenSizeKeyFactory) && ValueChecks.equal(this.context, ((ScreenSizeKeyFactory) obj).context);
        }
        return true;
    }

    @Override
    public final SizedCache createSizedCache(SizeRequest sizeRequest) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The larger side is used, so 1080x2400 gives 2400 in either orientation.
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        SizeLimitedCache sizeLimitedCache = new SizeLimitedCache(max);
        // The same cache instance fills both slots.
        return new SizedCache(sizeLimitedCache, sizeLimitedCache);
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
