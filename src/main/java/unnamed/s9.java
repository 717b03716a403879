package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap image.
 */
public class s9 {
    public Bitmap a;
}
