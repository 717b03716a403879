package unnamed;

import android.net.Uri;
import android.view.InputEvent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * Compose's restart flags and a completion signal, under the names the fragments call; and the
 * ad-services measurement manager (real MeasurementManager) that MeasurementManagerFutures holds,
 * whose compiled-form implementations (oj3, MeasurementProvider) answer through y, E and F.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Providers extends MeasurementManager {
   protected Providers() {
   }

   /** getMeasurementApiStatus. */
   public abstract Object y(ContinuationAdapter continuation);

   /** registerSource. */
   public abstract Object E(Uri uri, InputEvent event, ContinuationAdapter continuation);

   /** registerTrigger. */
   public abstract Object F(Uri uri, ContinuationAdapter continuation);

   @Override
   public Object getMeasurementApiStatus(Continuation continuation) {
      return y(ContinuationAdapter.of(continuation));
   }

   @Override
   public Object registerSource(Uri uri, InputEvent event, Continuation continuation) {
      return E(uri, event, ContinuationAdapter.of(continuation));
   }

   @Override
   public Object registerTrigger(Uri uri, Continuation continuation) {
      return F(uri, ContinuationAdapter.of(continuation));
   }

   /** The deferred's outcome as a future (the library's own adapter). */
   public static ListenableFuture toListenableFuture(Deferred deferred) {
      return CoroutineAdapterKt.asListenableFuture(deferred, "Deferred.asListenableFuture");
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
