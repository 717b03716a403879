package unnamed;

import android.graphics.Bitmap;

/** Bitmap configs that exist only from API 26. */
public final class ConfigHelper {
   public static Bitmap.Config rgbaF16Config() {
      return Bitmap.Config.RGBA_F16;
   }

   public static Bitmap.Config hardwareConfig() {
      return Bitmap.Config.HARDWARE;
   }
}
