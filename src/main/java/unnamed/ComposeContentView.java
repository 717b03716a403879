package unnamed;

import androidx.activity.ComponentActivity;

public final class ComposeContentView extends AbstractComposeView {
   public boolean shouldCreate;
   public final MutableState content;

   public ComposeContentView(ComponentActivity context) {
      super(context);
      this.content = StateFactory.createState(null);
   }

   public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
   }

   @Override
   public final void Content(int changed, Composer composer) {
      composer.startRestartGroup(420213850);
      int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         SuspendFunction value = (SuspendFunction) this.content.getValue();
         if (value == null) {
            composer.startReplaceableGroup(-1238823553);
         } else {
            composer.startReplaceableGroup(98585282);
            value.invoke(composer, 0);
         }

         composer.endReplaceableGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope update = composer.endRestartGroup();
      if (update != null) {
         update.block = new ContentLambda(this, changed, 3);
      }
   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return ComposeContentView.class.getName();
   }

   @Override
   public boolean getShouldCreateCompositionOnAttachedToWindow() {
      return this.shouldCreate;
   }

   public final void setContent(SuspendFunction content) {
      this.shouldCreate = true;
      this.content.setValue(content);
      if (this.isAttachedToWindow()) {
         if (this.parentContext == null && !this.isAttachedToWindow()) {
            Logger.illegalState("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
            return;
         }

         this.createComposition();
      }
   }
}
