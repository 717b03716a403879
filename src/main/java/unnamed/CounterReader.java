/*
 * Coroutine body that reaches a native counter through the store. Variant 0 returns the counter's
 * current value; any other variant increments it and returns the new value, boxed as an Integer in
 * both cases. invoke builds a fresh instance with create and runs invokeSuspend at once with unit
 * as the resume value, so the native call happens synchronously inside invoke.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CounterReader extends TypedNode implements Function2 {
   /**
    * 0 reads and anything else increments; create turns any non-zero value into 1.
    */
   public final int variant;
   public final CounterStore store;

   public CounterReader(CounterStore store, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.store = store;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      CoroutineScope scope = (CoroutineScope) value;
      Continuation continuation = (Continuation) completion;
      switch (variant) {
         case 0:
            return ((CounterReader) create(continuation, scope)).invokeSuspend(unit);
         default:
            return ((CounterReader) create(continuation, scope)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      int variant = this.variant;
      CounterStore store = this.store;
      switch (variant) {
         case 0:
            return new CounterReader(store, completion, 0);
         default:
            return new CounterReader(store, completion, 1);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int variant = this.variant;
      CounterStore store = this.store;
      switch (variant) {
         case 0:
            {
               ResultKt.throwOnFailure(result);
               // Both branches fetch the counter from the store's holder again on every run.
               NativeCounter counter = (NativeCounter) store.counter.getValue();
               int value = counter.bridge.nativeGetCounterValue(counter.address);
               return new Integer(value);
            }
         default:
            {
               ResultKt.throwOnFailure(result);
               NativeCounter counter = (NativeCounter) store.counter.getValue();
               // Incrementing and reading are a single bridge call, which returns the value after
               // the increment.
               int value = counter.bridge.nativeIncrementAndGetCounterValue(counter.address);
               return new Integer(value);
            }
      }
   }
}
