package unnamed;

import android.view.View;

public final class ViewRunnable implements rs1 {
   public final int mode;
   public final View target;

   public ViewRunnable(View view, int mode) {
      this.mode = mode;
      this.target = view;
   }

   @Override
   public final void a() {
      // Mode 0 passes target unchanged. Any other mode first casts target to o7, which throws
      // ClassCastException if it is not one.
      switch (mode) {
         case 0: {
            ki5.a(target, 9);
            break;
         }
         default: {
            ki5.a((o7)target, 9);
            break;
         }
      }
   }
}
