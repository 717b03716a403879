package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class ProcessTextLauncher implements ComposeLambda {
   public final int mode;

   public ProcessTextLauncher(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
      UnitValue unit = UnitValue.INSTANCE;
      switch (this.mode) {
         case 0: {
            RowScope scope = (RowScope) arg1;
            Modifier modifier = (Modifier) arg2;
            Function0 action = (Function0) arg3;
            Composer composer = (Composer) arg4;
            int changed = (Integer) arg5;
            // Compose change flags, two or three bits per parameter.
            int dirty;
            if ((changed & 6) == 0) {
               dirty = changed | (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2);
            } else {
               dirty = changed;
            }
            if ((changed & 0x30) == 0) {
               dirty |= ((changed & 0x40) == 0 ? composer.changed(modifier) : composer.changedInstance(modifier)) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
               dirty |= composer.changedInstance(action) ? 256 : 128;
            }
            if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
               ChipGroupKt.chipItem(scope, modifier, action, composer, dirty & 0x3fe);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            RowScope scope = (RowScope) arg1;
            Modifier modifier = (Modifier) arg2;
            Function0 action = (Function0) arg3;
            Composer composer = (Composer) arg4;
            int changed = (Integer) arg5;
            int dirty;
            if ((changed & 6) == 0) {
               dirty = changed | (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2);
            } else {
               dirty = changed;
            }
            if ((changed & 0x30) == 0) {
               dirty |= ((changed & 0x40) == 0 ? composer.changed(modifier) : composer.changedInstance(modifier)) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
               dirty |= composer.changedInstance(action) ? 256 : 128;
            }
            if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
               ChipGroupKt.chipItem(scope, modifier, action, composer, dirty & 0x3fe);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            Context context = (Context) arg1;
            ResolveInfo info = (ResolveInfo) arg2;
            boolean readOnly = (Boolean) arg3;
            CharSequence text = (CharSequence) arg4;
            long range = ((TextSelectionRange) arg5).packedValue;
            String selected = text.subSequence(TextSelectionRange.start(range), TextSelectionRange.end(range)).toString();
            Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                  .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
            ActivityInfo activityInfo = info.activityInfo;
            Intent target = intent.setClassName(activityInfo.packageName, activityInfo.name);
            target.putExtra("android.intent.extra.PROCESS_TEXT", selected);
            context.startActivity(target);
            return unit;
         }
      }
   }
}
