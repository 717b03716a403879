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
 * in an o20, passes lh(2) where the API takes its executor and mj0 as the outcome receiver, then
 * returns through u().
 */
public abstract class MeasurementProvider extends oj3 {
   public final MeasurementManager measurement;

   public static Object getStatus$suspendImpl(MeasurementProvider provider, jj0 continuation) {
      o20 call = new o20(1, d82.T(continuation));
      call.v();
      provider.measurement.getMeasurementApiStatus(new lh(2), new mj0(call));
      // Returns the status result unchanged, unlike the register calls.
      return call.u();
   }

   public static Object registerSource$suspendImpl(MeasurementProvider provider, Uri uri, InputEvent event, jj0 continuation) {
      o20 call = new o20(1, d82.T(continuation));
      call.v();
      provider.measurement.registerSource(uri, event, new lh(2), new mj0(call));
      Object result = call.u();
      // The suspension marker passes through. Any other result is replaced by tc5.a, so the
      // manager's value is never returned.
      return result == yk0.COROUTINE_SUSPENDED?result:tc5.a;
   }

   public static Object registerTrigger$suspendImpl(MeasurementProvider provider, Uri uri, jj0 continuation) {
      o20 call = new o20(1, d82.T(continuation));
      call.v();
      provider.measurement.registerTrigger(uri, new lh(2), new mj0(call));
      Object result = call.u();
      return result == yk0.COROUTINE_SUSPENDED?result:tc5.a;
   }

   public static Object deleteRegistrations$suspendImpl(MeasurementProvider provider, DeletionRequest request, jj0 continuation) {
      new o20(1, d82.T(continuation)).v();
      MeasurementManager manager = provider.measurement;
      throw null;
   }

   public static Object storeInput$suspendImpl(MeasurementProvider provider, SourceRegistrationRequest request, jj0 continuation) {
      // Runs f30 through or5.u. As with the register calls, a finished result becomes tc5.a.
      Object result = or5.u(new f30(provider, null, 7), continuation);
      return result == yk0.COROUTINE_SUSPENDED?result:tc5.a;
   }

   /**
    * y, E and F are the inherited entry points and only forward to the static implementations.
    */
   @Override
   public Object y(jj0 continuation) {
      return getStatus$suspendImpl(this, continuation);
   }

   @Override
   public Object E(Uri uri, InputEvent event, jj0 continuation) {
      return registerSource$suspendImpl(this, uri, event, continuation);
   }

   @Override
   public Object F(Uri uri, jj0 continuation) {
      return registerTrigger$suspendImpl(this, uri, continuation);
   }

   public MeasurementProvider(MeasurementManager measurement) {
      this.measurement = measurement;
   }

   public Object registerWebSource(WebSourceRegistrationRequest request, jj0 continuation) {
      return registerWebSource$suspendImpl(this, request, continuation);
   }

   public Object registerWebTrigger(WebTriggerRegistrationRequest request, jj0 continuation) {
      return registerWebTrigger$suspendImpl(this, request, continuation);
   }

   public Object deleteRegistrations(DeletionRequest request, jj0 continuation) {
      return deleteRegistrations$suspendImpl(this, request, continuation);
   }

   public Object insertInput(SourceRegistrationRequest request, jj0 continuation) {
      return storeInput$suspendImpl(this, request, continuation);
   }

   public static Object registerWebSource$suspendImpl(MeasurementProvider provider, WebSourceRegistrationRequest request, jj0 continuation) {
      new o20(1, d82.T(continuation)).v();
      MeasurementManager manager = provider.measurement;
      throw null;
   }

   public static Object registerWebTrigger$suspendImpl(MeasurementProvider provider, WebTriggerRegistrationRequest request, jj0 continuation) {
      new o20(1, d82.T(continuation)).v();
      MeasurementManager manager = provider.measurement;
      throw null;
   }
}
