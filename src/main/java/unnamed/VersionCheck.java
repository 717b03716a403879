package unnamed;

import android.content.Context;
import android.os.Build;

/** Platform version checks. */
public final class VersionCheck {
    /** The modifier with its composed parts made (Compose's materialize), as the episode page calls it. */
    public static ModifierOf materialize(ComposerAdapter composer, androidx.compose.ui.Modifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

   /** The application context the subscribe effect is given this with. */
   public final Context context;

   public VersionCheck(Context context) {
      this.context = context;
   }

   public static boolean isAtLeastO() {
      return Build.VERSION.SDK_INT >= 26;
   }

   /** Sets an Android 3x3 matrix from a Compose 4x4 one (Compose's setFrom). */
   public static void setFrom(android.graphics.Matrix target, float[] values) {
      target.setValues(new float[]{values[0], values[4], values[12], values[1], values[5], values[13], values[3], values[7], values[15]});
   }
}
