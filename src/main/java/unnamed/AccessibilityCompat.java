package unnamed;

import android.app.Notification;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

public abstract class AccessibilityCompat {
   public static final BackEventCompat toBackEventCompat(BackEvent event) {
      float touchX = event.getTouchX();
      float touchY = event.getTouchY();
      float progress = event.getProgress();
      int swipeEdge = event.getSwipeEdge();
      long frameTimeMillis;
      if (Build.VERSION.SDK_INT >= 36) {
         frameTimeMillis = event.getFrameTimeMillis();
      } else {
         frameTimeMillis = 0L;
      }

      return new BackEventCompat(swipeEdge, progress, touchX, touchY, frameTimeMillis);
   }

   public static int isChecked(AccessibilityNodeInfo info) {
      return info.getChecked();
   }

   public static int getExpandedState(AccessibilityNodeInfo info) {
      return info.getExpandedState();
   }

   public static CharSequence getSupplementalDescription(AccessibilityNodeInfo info) {
      return info.getSupplementalDescription();
   }

   public static boolean isFieldRequired(AccessibilityNodeInfo info) {
      return info.isFieldRequired();
   }

   public static void setShortCriticalText(Notification.Builder builder) {
      builder.setShortCriticalText(null);
   }
}
