package unnamed;

import android.os.Build;

/** Platform version checks. */
public final class VersionCheck {
   public static boolean isAtLeastO() {
      return Build.VERSION.SDK_INT >= 26;
   }
}
