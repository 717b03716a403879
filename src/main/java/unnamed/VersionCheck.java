package unnamed;

import android.content.Context;
import android.os.Build;

/** Platform version checks. */
public final class VersionCheck {
   /** The application context the subscribe effect is given this with. */
   public final Context context;

   public VersionCheck(Context context) {
      this.context = context;
   }

   public static boolean isAtLeastO() {
      return Build.VERSION.SDK_INT >= 26;
   }
}
