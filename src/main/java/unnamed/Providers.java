package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Compose's restart flags and a completion signal, under the names the fragments call. */
public final class Providers {
   private Providers() {
   }

   /** The changed flags a restarted group passes on, as Compose derives them. */
   public static int updateFlags(int changed) {
      return RecomposeScopeImplKt.updateChangedFlags(changed);
   }

   /** A signal that waiters await until it completes. */
   public static CompletableDeferred<Unit> newSignal() {
      return CompletableDeferredKt.CompletableDeferred(null);
   }

   /** Draws a recorded layer into a draw scope (ScrollIndicatorNode). */
   public static void drawLayer(NodeDrawScope scope, GraphicsLayerHandle layer) {
      throw new UnsupportedOperationException("not in the build");
   }
}
