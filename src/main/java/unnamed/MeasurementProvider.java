/*
 * Offers the platform measurement calls as methods that take a ContinuationAdapter and return
 * either the suspension marker or a result. The status, source and trigger calls go straight to
 * the stored manager. The input-storing call runs f30 through CoroutineScopeCalls.u instead. The
 * overrides y, E and F forward to the status, source and trigger implementations. The public
 * web-registration, deletion and input methods forward to their static counterparts, passing this
 * provider explicitly.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

/**
 * Turns MeasurementManager's callback API into suspending calls. Each call wraps the continuation
 * in an CancellableContinuationAdapter, passes lh(2) where the API takes its executor and mj0 as the outcome receiver, then
 * returns through u().
 */
public abstract class MeasurementProvider extends oj3 {
   /**
    * Every manager call goes to this object, which is supplied once in the constructor.
    */
   public final MeasurementManager measurement;

   public static Object getStatus$suspendImpl(MeasurementProvider provider, ContinuationAdapter continuation) {
      // The manager-based methods repeat the same steps in this order: build the wrapper from
      // d82.T of the continuation, call v(), hand mj0 over to the manager, then return u().
      CancellableContinuationAdapter call = new CancellableContinuationAdapter(1, d82.T(continuation));
      call.v();
      provider.measurement.getMeasurementApiStatus(new lh(2), new mj0(call));
      // Unlike the register calls, the status value from u() is returned unchanged.
      return call.u();
   }

   public static Object registerSource$suspendImpl(MeasurementProvider provider, Uri uri, InputEvent event, ContinuationAdapter continuation) {
      CancellableContinuationAdapter call = new CancellableContinuationAdapter(1, d82.T(continuation));
      call.v();
      provider.measurement.registerSource(uri, event, new lh(2), new mj0(call));
      Object result = call.u();
      // The suspension marker passes through. Any other result is replaced by UnitResult.a, so the
      // manager's value is never returned.
      return result == CoroutineIntrinsics.COROUTINE_SUSPENDED?result:UnitResult.a;
   }

   public static Object registerTrigger$suspendImpl(MeasurementProvider provider, Uri uri, ContinuationAdapter continuation) {
      CancellableContinuationAdapter call = new CancellableContinuationAdapter(1, d82.T(continuation));
      call.v();
      // Same shape as registerSource but without the input event. A finished result also becomes
      // UnitResult.a.
      provider.measurement.registerTrigger(uri, new lh(2), new mj0(call));
      Object result = call.u();
      return result == CoroutineIntrinsics.COROUTINE_SUSPENDED?result:UnitResult.a;
   }

   public static Object deleteRegistrations$suspendImpl(MeasurementProvider provider, DeletionRequest request, ContinuationAdapter continuation) {
      new CancellableContinuationAdapter(1, d82.T(continuation)).v();
      MeasurementManager manager = provider.measurement;
      throw null;
   }

   public static Object storeInput$suspendImpl(MeasurementProvider provider, SourceRegistrationRequest request, ContinuationAdapter continuation) {
      // Runs f30 through CoroutineScopeCalls.u. As with the register calls, a finished result becomes UnitResult.a.
      Object result = CoroutineScopeCalls.u(new f30(provider, null, 7), continuation);
      return result == CoroutineIntrinsics.COROUTINE_SUSPENDED?result:UnitResult.a;
   }

   @Override
   public Object y(ContinuationAdapter continuation) {
      // Forwards to the static status implementation with this provider.
      return getStatus$suspendImpl(this, continuation);
   }

   @Override
   public Object E(Uri uri, InputEvent event, ContinuationAdapter continuation) {
      return registerSource$suspendImpl(this, uri, event, continuation);
   }

   @Override
   public Object F(Uri uri, ContinuationAdapter continuation) {
      return registerTrigger$suspendImpl(this, uri, continuation);
   }

   public MeasurementProvider(MeasurementManager measurement) {
      this.measurement = measurement;
   }

   public Object registerWebSource(WebSourceRegistrationRequest request, ContinuationAdapter continuation) {
      return registerWebSource$suspendImpl(this, request, continuation);
   }

   public Object registerWebTrigger(WebTriggerRegistrationRequest request, ContinuationAdapter continuation) {
      return registerWebTrigger$suspendImpl(this, request, continuation);
   }

   public Object deleteRegistrations(DeletionRequest request, ContinuationAdapter continuation) {
      return deleteRegistrations$suspendImpl(this, request, continuation);
   }

   /**
    * Exposed as insertInput but backed by storeInput$suspendImpl.
    */
   public Object insertInput(SourceRegistrationRequest request, ContinuationAdapter continuation) {
      return storeInput$suspendImpl(this, request, continuation);
   }

   public static Object registerWebSource$suspendImpl(MeasurementProvider provider, WebSourceRegistrationRequest request, ContinuationAdapter continuation) {
      new CancellableContinuationAdapter(1, d82.T(continuation)).v();
      MeasurementManager manager = provider.measurement;
      throw null;
   }

   public static Object registerWebTrigger$suspendImpl(MeasurementProvider provider, WebTriggerRegistrationRequest request, ContinuationAdapter continuation) {
      new CancellableContinuationAdapter(1, d82.T(continuation)).v();
      MeasurementManager manager = provider.measurement;
      throw null;
   }
}
