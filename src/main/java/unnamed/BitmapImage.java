package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap image.
 */
public class BitmapImage {
    public Bitmap a;
}
