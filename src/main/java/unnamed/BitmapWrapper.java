package unnamed;

import android.graphics.Bitmap;

/** An image held as an Android bitmap. */
public final class BitmapWrapper {
   public final Bitmap bitmap;

   public BitmapWrapper(Bitmap bitmap) {
      this.bitmap = bitmap;
   }
}
