/*
 * Runs one of many small coroutine bodies. These notify on non-empty lists, swap a running job,
 * compare store versions, read a blocking source with interruption on cancellation, wire lifecycle
 * observers and view controllers, edit preferences, and publish subscribe and import states to
 * flows. invoke always goes through create to get a fresh instance, then runs invokeSuspend
 * straight away with unit. create decides per variant whether the invocation argument becomes the
 * receiver. Only variant 16 checks for suspension, and it tracks its step in label so that a
 * resume skips the work it already started.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import com.client.podlp.R;
import com.client.podlp.activity.MainActivity;
import com.client.podlp.activity.OpmlImportActivity;
import com.client.podlp.activity.SubscribeActivity;
import com.client.podlp.data.db.SubscriptionDao;
import com.client.podlp.ui.components.PlayerViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

// One suspend block class shared by several coroutines; variant selects the body.
public final class SubscribeCoroutine extends TypedNode implements Function2 {
   /**
    * create keeps this value for variants 0 to 14 and 16, and rebuilds any other value as variant
    * 15.
    */
   public final int variant;
   /**
    * Not final because create assigns it after construction for variants 1, 2, 4, 5, 7, 10, 11 and
    * 12, whose bodies work on the invocation argument (a scope, a store state or preferences). The
    * other variants get it from the four-argument constructor.
    */
   public Object receiver;
   /**
    * The value the body works with, cast per variant: a flow to write, a job holder, a blocking
    * task, a lifecycle scope, a callback, an index, a key set or a target state.
    */
   public final Object captured;

   public SubscribeCoroutine(Object receiver, Object captured, Continuation completion, int variant) {
      // Passes 2 to the base class, the same count of arguments that invoke receives.
      super(2, completion);
      this.variant = variant;
      this.receiver = receiver;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      switch (variant) {
         case 0:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 1:
            {
               CoroutineScope scope = (CoroutineScope) value;
               return ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
         case 2:
            {
               // Variant 2 is invoked with a StoreState rather than a scope.
               StoreState state = (StoreState) value;
               return ((SubscribeCoroutine) create((Continuation) completion, state)).invokeSuspend(unit);
            }
         case 3:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 4:
            {
               CoroutineScope scope = (CoroutineScope) value;
               return ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
         case 5:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 6:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 7:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               throw null;
            }
         case 8:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 9:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 10:
            {
               CoroutineScope scope = (CoroutineScope) value;
               return ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
         case 11:
            {
               // Variants 11 and 12 are invoked with the preferences being edited.
               MutablePreferences preferences = (MutablePreferences) value;
               ((SubscribeCoroutine) create((Continuation) completion, preferences)).invokeSuspend(unit);
               return unit;
            }
         case 12:
            {
               MutablePreferences preferences = (MutablePreferences) value;
               return ((SubscribeCoroutine) create((Continuation) completion, preferences)).invokeSuspend(unit);
            }
         case 13:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 14:
            {
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         default:
            {
               // Variants 15 and 16 both arrive here.
               CoroutineScope scope = (CoroutineScope) value;
               ((SubscribeCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
               return unit;
            }
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      int variant = this.variant;
      Object captured = this.captured;
      switch (variant) {
         case 0:
            return new SubscribeCoroutine((List) this.receiver, (UpdateNotifier) captured, completion, 0);
         case 1:
            {
               SubscribeCoroutine coroutine = new SubscribeCoroutine((JobHolder) captured, completion, 1);
               coroutine.receiver = value;
               return coroutine;
            }
         case 2:
            {
               SubscribeCoroutine coroutine = new SubscribeCoroutine((StoreState) captured, completion, 2);
               coroutine.receiver = value;
               return coroutine;
            }
         case 3:
            return new SubscribeCoroutine((Mapper) this.receiver, (MutableStateFlow) captured, completion, 3);
         case 4:
            {
               SubscribeCoroutine coroutine = new SubscribeCoroutine((BlockingTask) captured, completion, 4);
               coroutine.receiver = value;
               return coroutine;
            }
         case 5:
            {
               SubscribeCoroutine coroutine = new SubscribeCoroutine((LifecycleScope) captured, completion, 5);
               coroutine.receiver = value;
               return coroutine;
            }
         case 6:
            return new SubscribeCoroutine((MainActivity) this.receiver, (DisplayOptions) captured, completion, 6);
         case 7:
            {
               SubscribeCoroutine coroutine = new SubscribeCoroutine((PendingTask) captured, completion, 7);
               coroutine.receiver = value;
               return coroutine;
            }
         case 8:
            return new SubscribeCoroutine((Exception) this.receiver, (MutableStateFlow) captured, completion, 8);
         case 9:
            return new SubscribeCoroutine((PlayerHandle) this.receiver, (PlayerViewModel) captured, completion, 9);
         case 10:
            {
               SubscribeCoroutine coroutine = new SubscribeCoroutine((Function2) captured, completion, 10);
               coroutine.receiver = value;
               return coroutine;
            }
         case 11:
            {
               SubscribeCoroutine coroutine = new SubscribeCoroutine((Integer) captured, completion, 11);
               coroutine.receiver = value;
               return coroutine;
            }
         case 12:
            {
               SubscribeCoroutine coroutine = new SubscribeCoroutine((Set) captured, completion, 12);
               coroutine.receiver = value;
               return coroutine;
            }
         case 13:
            return new SubscribeCoroutine((HostEntry) this.receiver, (MutableStateFlow) captured, completion, 13);
         case 14:
            return new SubscribeCoroutine((SubscribeActivity) this.receiver, (MutableStateFlow) captured, completion, 14);
         case 16:
            // Variant 16 carries its argument array and target state over unchanged.
            return new SubscribeCoroutine(this.receiver, captured, completion, 16);
         default:
            // Every variant not listed above, 15 included, is rebuilt as variant 15.
            return new SubscribeCoroutine((ThreeArgFunction) this.receiver, (MutableStateFlow) captured, completion, 15);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The whole dispatch sits in one try so that any throwable, checked ones included, leaves
      // through rethrow unchanged.
      try {
         int variant = this.variant;
         // The false result returned by the boolean variants 1, 2 and 12 when their condition does
         // not hold.
         boolean flag = false;
         UnitValue unit = UnitValue.INSTANCE;
         Object captured = this.captured;
         switch (variant) {
            case 0:
               // throwOnFailure throws if the resume value carries a failure; every branch does
               // this before its own work.
               ResultKt.throwOnFailure(result);
               // An empty list sends no notification.
               if (!((List) this.receiver).isEmpty()) {
                  UpdateNotifier.notifyChanged((UpdateNotifier) captured);
               }
               return unit;
            case 1:
               {
                  ResultKt.throwOnFailure(result);
                  CoroutineScope scope = (CoroutineScope) this.receiver;
                  JobHolder holder = (JobHolder) captured;
                  // Takes the previous job out of the holder, leaving null behind, and passes it
                  // to the TaskBlock that the new job runs.
                  Job previous = (Job) holder.current.getAndSet(null);
                  AtomicReference current = holder.current;
                  LaunchedJob job = CoroutineBuilders.launchDefault(scope, null, null, new TaskBlock(previous, holder, null, 22), 3);
                  // Publish the new job only if no other job was stored meanwhile.
                  while (true) {
                     if (current.compareAndSet(null, job)) {
                        flag = true;
                     } else if (current.get() == null) {
                        continue;
                     }
                     return flag;
                  }
               }
            case 2:
               {
                  ResultKt.throwOnFailure(result);
                  StoreState state = (StoreState) this.receiver;
                  // Returns true only when the new state is a StoreData whose version is not above
                  // the captured one. For example, 3 against 5 gives true, 6 against 5 gives
                  // false, and any state that is not a StoreData gives false.
                  return state instanceof StoreData && ((StoreData) state).version <= ((StoreData) (StoreState) captured).version ? true : flag;
               }
            case 3:
               {
                  ResultKt.throwOnFailure(result);
                  ((Mapper) this.receiver).apply(((MutableStateFlow) captured).getValue());
                  return unit;
               }
            case 4:
               {
                  ResultKt.throwOnFailure(result);
                  CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
                  BlockingTask task = (BlockingTask) captured;
                  try {
                     if (false) {
                        throw (InterruptedException) null;
                     }
                     // Interrupt the blocking call when the surrounding job is cancelled.
                     Interruptor interruptor = new Interruptor();
                     interruptor.handle = Jobs.invokeOnCompletion(Jobs.jobOf(context), true, interruptor);
                     AtomicIntegerFieldUpdater state = Interruptor.STATE;
                     while (true) {
                        // States 0, 2 and 3 let the read go ahead. State 0 is compare-and-set to
                        // itself, which retries if the field changed meanwhile. Any other value
                        // goes to invalidState.
                        int current = state.get(interruptor);
                        if (current != 0) {
                           if (current != 2 && current != 3) {
                              Interruptor.invalidState(current);
                              throw null;
                           }
                        } else if (!state.compareAndSet(interruptor, current, 0)) {
                           continue;
                        }
                        try {
                           return BlockingSource.read((BlockingSource) task.target);
                        } finally {
                           // clearInterrupt runs whether the read returns or throws.
                           interruptor.clearInterrupt();
                        }
                     }
                  } catch (InterruptedException e) {
                     // An interrupted read surfaces as a CancellationException, with the
                     // InterruptedException attached as its cause.
                     throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                           .initCause(e);
                  }
               }
            case 5:
               {
                  ResultKt.throwOnFailure(result);
                  CoroutineScope scope = (CoroutineScope) this.receiver;
                  LifecycleScope lifecycleScope = (LifecycleScope) captured;
                  LifecycleRegistry lifecycle = lifecycleScope.lifecycle;
                  // The observer is added only when the lifecycle state ranks at or above
                  // INITIALIZED in the enum's order; otherwise the scope's job is cancelled.
                  if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                     lifecycle.addObserver(lifecycleScope);
                  } else {
                     Jobs.cancel(scope.getCoroutineContext(), null);
                  }
                  return unit;
               }
            case 6:
               {
                  ResultKt.throwOnFailure(result);
                  MainActivity activity = (MainActivity) this.receiver;
                  ViewHost host = activity.viewHost;
                  ViewController controller;
                  // An existing viewHost always wins. Otherwise a content controller on
                  // android.R.id.content is used, unless the display is detached with no pending
                  // state or a restored state exists. In those cases DisplayOptions decide:
                  // enabled and not legacy gives the content controller, and anything else gives
                  // the default one.
                  if (host != null) {
                     controller = new HostedViewController(host, activity.getDisplayState(), ActivityScopes.scopeOf(activity));
                  } else if (!activity.getDisplayState().isAttached() && activity.pendingState == null || activity.restoredState != null) {
                     DisplayOptions options = (DisplayOptions) captured;
                     if (options.enabled && !options.legacy) {
                        controller = new ContentViewController(activity, Objects.requireNonNull(activity.findViewById(android.R.id.content)));
                     } else {
                        controller = new DefaultViewController(activity.getControllerSlot());
                     }
                  } else {
                     controller = new ContentViewController(activity, Objects.requireNonNull(activity.findViewById(android.R.id.content)));
                  }
                  // The activity and its controller slot both end up holding the same controller.
                  activity.viewController = controller;
                  activity.getControllerSlot().controller = controller;
                  return unit;
               }
            case 7:
               {
                  ResultKt.throwOnFailure(result);
                  CoroutineScope scope = (CoroutineScope) this.receiver;
                  throw null;
               }
            case 8:
               {
                  ResultKt.throwOnFailure(result);
                  MutableStateFlow state = (MutableStateFlow) captured;
                  String message;
                  // Uses the exception's message, or "Import failed" when the message is null.
                  ImportError error = new ImportError((message = ((Exception) this.receiver).getMessage()) == null ? "Import failed"
                        : message);
                  int stability = OpmlImportActivity.STABILITY;
                  state.setValue(error);
                  return unit;
               }
            case 9:
               {
                  ResultKt.throwOnFailure(result);
                  PlayerHandle player = (PlayerHandle) this.receiver;
                  // A null player handle skips listener registration.
                  if (player != null) {
                     player.addListener(new PlayerListener(1, (PlayerViewModel) captured));
                  }
                  return unit;
               }
            case 10:
               {
                  ResultKt.throwOnFailure(result);
                  // The scope's dispatcher drives both the launched block and every blocking wait
                  // below.
                  ContextElement element = ((CoroutineScope) this.receiver).getCoroutineContext().get(InterceptorKey.INSTANCE);
                  Dispatcher dispatcher = (Dispatcher) element;
                  Object value = dispatcher;
                  Deferred deferred = Deferreds.completable();
                  DeferredBlock block = new DeferredBlock(deferred, (Function2) captured, null, 1);
                  // The block starts on GlobalScope, outside the caller's job. UNDISPATCHED runs
                  // it in this thread up to its first suspension, so a block that finishes at once
                  // completes the deferred before the loop starts.
                  CoroutineBuilders.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, block);
                  // Block until the deferred result is available; interruptions retry the wait.
                  while (!deferred.isCompleted()) {
                     try {
                        if (false) {
                           throw (InterruptedException) null;
                        }
                        // An interrupted wait loops and waits again. The first wait that is not
                        // interrupted returns runBlocking's value, and a deferred that was already
                        // complete skips the loop and yields getCompleted.
                        value = CoroutineBuilders.runBlocking(dispatcher, new AwaitBlock(deferred, null, 25));
                     } catch (InterruptedException e) {
                        continue;
                     }
                     return value;
                  }
                  value = deferred.getCompleted();
                  return value;
               }
            case 11:
               {
                  MutablePreferences preferences = (MutablePreferences) this.receiver;
                  ResultKt.throwOnFailure(result);
                  Integer value = (Integer) captured;
                  // A null index removes the key instead of storing a value.
                  if (value != null) {
                     preferences.set(PreferenceKeys.STORED_INDEX, value);
                  } else {
                     preferences.remove(PreferenceKeys.STORED_INDEX);
                  }
                  return unit;
               }
            case 12:
               {
                  ResultKt.throwOnFailure(result);
                  // Gathers the names of every key currently held in the preferences.
                  Iterable keys = (Iterable) ((MutablePreferences) this.receiver).asMap().keySet();
                  ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(keys, 10));
                  for (PreferenceKey key : (Iterable<PreferenceKey>) keys) {
                     names.add(key.name);
                  }
                  Set required = (Set) captured;
                  // Returns true when the required set is ALL_KEYS (an identity check) or when at
                  // least one required name is missing. An empty required collection, or one fully
                  // present, gives false. For example, required {a, b} against stored {a} gives
                  // true.
                  if (required != KeySets.ALL_KEYS) {
                     Iterable requiredNames = (Iterable) required;
                     if (!(requiredNames instanceof Collection) || !((Collection) requiredNames).isEmpty()) {
                        Iterator iterator = requiredNames.iterator();
                        do {
                           if (!iterator.hasNext()) {
                              return flag;
                           }
                        } while (names.contains((String) iterator.next()));
                        flag = true;
                     }
                  } else {
                     flag = true;
                  }
                  return flag;
               }
            case 13:
               {
                  ResultKt.throwOnFailure(result);
                  MutableStateFlow state = (MutableStateFlow) captured;
                  HostEntry entry;
                  // Copies the entry's url, name and detail into a FoundState and publishes it on
                  // the flow.
                  FoundState found = new FoundState((entry = (HostEntry) this.receiver).url, entry.name, entry.detail);
                  int stability = SubscribeActivity.STABILITY;
                  state.setValue(found);
                  return unit;
               }
            case 16:
               {
                  Object[] args = (Object[]) this.receiver;
                  ResultKt.throwOnFailure(result);
                  // Label 0 means first entry: the label moves to 1 and subscribeWork is called.
                  // On suspension the marker is returned, and a later resume arrives with label 1,
                  // skips the call and uses the resume value as the result.
                  if (this.label == 0) {
                     this.label = 1;
                     result = SubscribeEffectKt.subscribeWork((SubscribeActivity) args[0], (SubscriptionDao) args[1],
                           (SubscribeContent) args[2], this);
                     if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                     }
                  }
                  ((SettableState) captured).setValue(result);
                  return unit;
               }
            case 14:
               ResultKt.throwOnFailure(result);
               ((MutableStateFlow) captured)
                     .setValue(new FailedState(Objects.requireNonNull(((SubscribeActivity) this.receiver)
                     .getString(R.string.subscribe_podcast_not_found))));
               return unit;
            default:
               {
                  ResultKt.throwOnFailure(result);
                  StateFlow state = (MutableStateFlow) captured;
                  int stability = SubscribeActivity.STABILITY;
                  SubscribeState value = (SubscribeState) state.getValue();
                  // Only a FoundState triggers the callback, with its url, name and detail; any
                  // other state does nothing.
                  if (value instanceof FoundState) {
                     ThreeArgFunction callback = (ThreeArgFunction) this.receiver;
                     FoundState found = (FoundState) value;
                     callback.invoke(found.url, found.name, found.detail);
                  }
                  return unit;
               }
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw is never reached; it only lets the method end
         // without a return.
         throw rethrow(thrown);
      }
   }

   /**
    * The subscribe flow that PodcastStateCoroutine's default branch launches (variant 16): the
    * source's subscribe work (subscribeWork), its resulting state set into stateFlow.
    */
   public SubscribeCoroutine(RemoteConfigManager prefs, ContextLocaleSource locale, SubscribeContent content,
         PodcastRepository repository, SubscriptionDao dao, SettableState stateFlow, SubscribeActivity activity,
         Continuation completion) {
      // Packs the activity, dao and content in the order that variant 16 reads them back from
      // args.
      this(new Object[]{activity, dao, content}, stateFlow, completion, 16);
   }

   /** Variant 16's step: 0 before the subscribe work, 1 once it has been called. */
   private int label;

   /**
    * Leaves receiver null, and create fills it in afterwards; label starts at 0.
    */
   public SubscribeCoroutine(Object captured, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.captured = captured;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
