/*
 * Shrinks a bitmap so that neither side exceeds the configured maximum while keeping its aspect
 * ratio. The result comes back as an already-completed future, and a bitmap already within bounds
 * is returned unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDownscaler implements ApplyFunction {
    public final BitmapConfig config;

    public BitmapDownscaler(BitmapConfig config) {
        this.config = config;
    }

    @Override // unnamed.ApplyFunction
    public final Object apply(Object input) {
        Bitmap bitmap = (Bitmap) input;
        if (bitmap.getWidth() > this.config.maxSize || bitmap.getHeight() > this.config.maxSize) {
            // The smaller of the two ratios makes the longer side land on the limit. Example:
            // 4000x3000 with maxSize 1000 gives min(0.25, 0.333) = 0.25, so the result is
            // 1000x750.
            float scale = Math.min((float) this.config.maxSize / bitmap.getWidth(), (float) this.config.maxSize / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        return FutureUtils.immediate(bitmap);
    }
}
