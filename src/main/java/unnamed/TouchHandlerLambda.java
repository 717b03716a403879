package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

public final class TouchHandlerLambda extends LambdaBase implements Function0 {

   @Override
   public final Object invoke() {
      Object res;
      // Index picks the behaviour. Every index other than 0 and 1 uses the default branch.
      switch (index) {
         case 0: {
            return jh3.j(owner);
         }
         case 1: {
            final MotionEvent lastEvent = owner.lastEvent;
            if (lastEvent != null) {
               // Only hover move and enter record the time and post the pending task. A null event
               // or any other action just returns unit.
               switch (lastEvent.getActionMasked()) {
                  case MotionEvent.ACTION_HOVER_MOVE:
                  case MotionEvent.ACTION_HOVER_ENTER: {
                     owner.lastEventTime = SystemClock.uptimeMillis();
                     owner.post(owner.pendingTask);
                     break;
                  }
               }
            }

            res = UnitValue.INSTANCE;
            break;
         }
         default: {
            return MotionView.provideValue(owner);
         }
      }
      return res;
   }

   public final int index;

   public final MotionView owner;

   public TouchHandlerLambda(MotionView owner, int index) {
      super(0);
      this.index = index;
      this.owner = owner;
   }
}
