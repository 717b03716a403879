/*
 * Lazily creates one coroutine scope per ViewModelHolder and stores it under JOB_KEY, so later
 * calls return the same scope. The lookup and creation both run under scopeLock, so concurrent
 * first calls cannot create two scopes.
 */
package unnamed;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ViewModelCoroutineScopes {
   public static final ScopeLock scopeLock = new ScopeLock(18);
   public static final String JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";

   public static final ViewModelScope getViewModelScope(ViewModelHolder holder) {
      holder.getClass();
      ViewModelScope scope;
      synchronized(scopeLock) {
         scope = (ViewModelScope)holder.getCloseable(JOB_KEY);
         if (scope == null) {
            // falls back to the empty context when no main dispatcher is available
            CoroutineContext context = EmptyCoroutineContext.INSTANCE;
            try {
               CoroutineDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
               // Only these two error types keep EmptyCoroutineContext; any other exception
               // propagates out of the method and releases the lock.
               context = MainDispatcherHolder.dispatcher.immediate;
            } catch (NotImplementedError | IllegalStateException e) {
            }
            // The chosen context is combined with the job from SerialKind.newSupervisorJob before
            // the scope is built and stored.
            scope = new ViewModelScope(context.plus(SerialKind.newSupervisorJob()));
            holder.addCloseable(JOB_KEY, scope);
         }
      }

      return scope;
   }
}
