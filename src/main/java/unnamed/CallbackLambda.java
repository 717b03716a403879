/*
 * Packs many small callbacks into one class. A constructor stores a case number and two captured
 * objects, and invoke picks its behaviour by that number, casting the captured objects and its
 * single argument to the types that case needs. Cases cover player and sleep-timer choices,
 * registering listeners or observers and returning a DisposeCallback that carries them, database
 * inserts on a given connection, scroll and size updates, and outline drawing. Case 20 creates a
 * nested instance with case 21 for its draw step. Each case number must be paired with objects of
 * matching types, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;

import com.client.podlp.data.db.Subscription;
import com.client.podlp.data.db.SubscriptionSettings;
import com.client.podlp.ui.components.PlayerViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;

public final class CallbackLambda implements Mapper {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes the case to 19, storing the scale entry as first and the state flow as second.
     */
    public CallbackLambda(ScaleOwner owner, AnimationEntry scale, MutableStateFlow state) {
        this.kind = 19;
        this.first = scale;
        this.second = state;
    }

    public CallbackLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The flow is the first argument here but is stored as second, so callers pass it in a
     * different position than with the general constructor.
     */
    public CallbackLambda(MutableStateFlow mutableStateFlow, Object first, int kind) {
        this.kind = kind;
        this.second = mutableStateFlow;
        this.first = first;
    }

    @Override // unnamed.Mapper
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean enabled = true;
        DisposeCallback callback = null;
        switch (kind) {
            // Hands the chosen value to the player handle first, then sets the captured flag flow
            // to false.
            case 0:
                PlayerHandle playerHandle = (PlayerHandle) this.first;
                MutableStateFlow sleepTimerValue = (MutableStateFlow) this.second;
                Float rearmMillis = (Float) obj;
                playerHandle.selectValue(rearmMillis);
                sleepTimerValue.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                PlayerViewModel playerViewModel = (PlayerViewModel) this.first;
                MutableStateFlow sleepTimerValue2 = (MutableStateFlow) this.second;
                SleepTimerOption sleepTimerState = (SleepTimerOption) obj;
                // getClass() on the argument throws NullPointerException for null before any state
                // is touched; the other cases use the same null check.
                sleepTimerState.getClass();
                playerViewModel.setSleepTimer(sleepTimerState);
                sleepTimerValue2.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Registers a listener that wraps the view model on the player handle, and returns a
            // kind-7 DisposeCallback that holds both the handle and the listener.
            case 2:
                PlayerHandle playerHandle2 = (PlayerHandle) this.first;
                PlayerViewModel playerViewModel2 = (PlayerViewModel) this.second;
                ((ObjectValue) obj).getClass();
                PlayerListener playerListener = new PlayerListener(0, playerViewModel2);
                playerHandle2.addListener(playerListener);
                return new DisposeCallback(playerHandle2, playerListener, 7);
            // Copies the selected option's value into the first flow before resetting the second
            // flow to SelectionMode.NONE.
            case 3:
                MutableStateFlow modeState = (MutableStateFlow) this.second;
                MutableStateFlow valueState = (MutableStateFlow) this.first;
                SelectedOption option = (SelectedOption) obj;
                option.getClass();
                valueState.setValue(option.value);
                modeState.setValue(SelectionMode.NONE);
                return UnitValue.INSTANCE;
            case 4:
                DispatcherHolder holder = (DispatcherHolder) this.first;
                CallbackHolder callbackHolder = (CallbackHolder) this.second;
                ObjectValue effectScope = (ObjectValue) obj;
                Dispatcher dispatcher = holder.dispatcher;
                // With a direct dispatcher the callback is added at once. Otherwise it is wrapped
                // in a GroupedCallback, recorded in the group's callback list and added to the
                // owner's host dispatcher.
                if (dispatcher != null) {
                    Dispatcher.addCallback(dispatcher, callbackHolder.callback);
                } else {
                    DispatcherOwner owner = holder.owner;
                    // With neither a dispatcher nor an owner, Logger.fail is called and null is
                    // returned, since callback is still null at this point.
                    if (owner == null) {
                        Logger.fail("Unreachable");
                        return callback;
                    }
                    CallbackGroup group = callbackHolder.group;
                    group.getClass();
                    DeferredCallback deferred = new DeferredCallback(group, null);
                    GroupedCallback grouped = new GroupedCallback(group, deferred);
                    group.callbacks.add(grouped);
                    Dispatcher.addCallback(owner.getHost().dispatcher, grouped);
                }
                // Both paths that register a callback return the same kind-9 DisposeCallback over
                // the holder and callback holder.
                callback = new DisposeCallback(holder, callbackHolder, 9);
                return callback;
            case 5:
                // Inserts the captured preference through the store's insert adapter on the
                // connection passed in; cases 16, 17 and 18 follow the same pattern for other
                // records.
                PreferenceStore preferenceStore = (PreferenceStore) this.first;
                Preference preference = (Preference) this.second;
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                preferenceStore.insertAdapter.insert(connection, preference);
                return UnitValue.INSTANCE;
            case 6:
                // Resumes the sink with the argument, then gives the same argument to the observer
                // if one was captured.
                ResultSink sink = (ResultSink) this.first;
                ResultObserver observer = (ResultObserver) this.second;
                sink.resume(obj);
                if (observer != null) {
                    observer.observe(obj);
                }
                return UnitValue.INSTANCE;
            case 7:
                Scheduler scheduler = (Scheduler) this.first;
                Throwable error = (Throwable) this.second;
                Throwable cause = (Throwable) obj;
                // Under the scheduler lock, sets the close cause and moves the state to ShutDown.
                // If the captured error is null, the cause becomes null. Otherwise a non-null
                // argument that is not a CancellationException is attached to the error as
                // suppressed.
                synchronized (scheduler.lock) {
                    if (error != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                ExceptionUtil.addSuppressed(error, cause);
                            }
                        }
                    } else {
                        error = null;
                    }
                    scheduler.closeCause = error;
                    ResultChannel resultChannel = scheduler.state;
                    RunState shutDown = RunState.ShutDown;
                    resultChannel.getClass();
                    // compareAndSet from null leaves a state that was already set untouched.
                    resultChannel.compareAndSet(null, shutDown);
                }
                return UnitValue.INSTANCE;
            case 8:
                StateHolder stateHolder = (StateHolder) this.first;
                ValueSnapshot previous = (ValueSnapshot) this.second;
                ValueSnapshot current = (ValueSnapshot) obj;
                // Publishes a ValueChange that pairs the captured previous snapshot with the
                // snapshot just received.
                ValueChange change = new ValueChange(previous, current);
                stateHolder.state.setValue(change);
                return UnitValue.INSTANCE;
            case 9:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) this.first;
                MutableStateFlow resumedState = (MutableStateFlow) this.second;
                ((ObjectValue) obj).getClass();
                ResumeObserver resumeObserver = new ResumeObserver(2, resumedState);
                // The observer is added before the flow is seeded, so the flow starts with the
                // current state instead of waiting for the next lifecycle event.
                lifecycleHolder.getLifecycle().addObserver(resumeObserver);
                // True when the current state is RESUMED or later, false for any earlier state.
                resumedState.setValue(Boolean.valueOf(lifecycleHolder.getLifecycle().currentState().compareTo(LifecycleStage.RESUMED) < 0 ? false : enabled));
                return new DisposeCallback(lifecycleHolder, resumeObserver, 10);
            case 10:
                ScrollDispatcher scrollDispatcher = (ScrollDispatcher) this.first;
                ScrollConfig scrollConfig = (ScrollConfig) this.second;
                ScrollDelta delta = (ScrollDelta) obj;
                // Sign is -1 when the delta is reversed and 1 otherwise.
                float sign = delta.reversed ? -1.0f : 1.0f;
                long offset = delta.offset;
                // OffsetMath.copy writes 0 into the packed offset, with the last argument set to 1
                // for horizontal orientation and 2 for any other. The result is scaled by the sign
                // and dispatched with source 1.
                if (scrollConfig.orientation == Indication.Horizontal) {
                    offset = OffsetMath.copy(offset, 0.0f, 1);
                } else {
                    offset = OffsetMath.copy(offset, 0.0f, 2);
                }
                scrollDispatcher.dispatch(1, OffsetMath.scale(sign, offset));
                return UnitValue.INSTANCE;
            case 11:
                ListRefresher refresher = (ListRefresher) this.first;
                StateValue itemsState = (MutableStateFlow) this.second;
                ((ItemEvent) obj).getClass();
                // Refreshes only when the current item list is non-empty; the event itself is only
                // null-checked.
                if (!((List) itemsState.getValue()).isEmpty()) {
                    ListRefresher.refresh(refresher);
                }
                return UnitValue.INSTANCE;
            case 12:
                Mapper mapper = (Mapper) this.first;
                // The argument is an index into the captured list. get throws if it is out of
                // range, and the item found is passed to the mapper.
                Object item = ((List) this.second).get((Integer) obj);
                mapper.invoke(item);
                return UnitValue.INSTANCE;
            case 13:
                SettingsViewModelBase importContext = (SettingsViewModelBase) this.first;
                Context context = (Context) this.second;
                boolean checked = ((Boolean) obj).booleanValue();
                context.getClass();
                // Launches an ImportJob in the view model's scope, carrying the checked flag and
                // the context.
                HtmlTextComposable.launch(ViewModelCoroutineScopes.getViewModelScope(importContext), null, null, new ImportJob(importContext, checked, context, null, 1), 3);
                return UnitValue.INSTANCE;
            case 14:
                Mapper onChanged = (Mapper) this.first;
                MutableStateFlow dialogState = (MutableStateFlow) this.second;
                SelectedOption selectedOption = (SelectedOption) obj;
                selectedOption.getClass();
                // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
                // option value, null included, reports false. The dialog flag is then cleared.
                onChanged.invoke(Boolean.valueOf(Boolean.parseBoolean(selectedOption.value)));
                dialogState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 15:
                SponsorStore sponsorStore = (SponsorStore) this.first;
                Iterable sponsors = (List) this.second;
                DbConnection connection2 = (DbConnection) obj;
                connection2.getClass();
                SponsorBinder binder = sponsorStore.binder;
                // A null list does nothing. Otherwise one prepared insert-or-replace statement is
                // reused for each non-null sponsor: bind, step, then reset so it can be bound
                // again. Null entries are skipped.
                if (sponsors != null) {
                    DbStatement statement = connection2.prepare("INSERT OR REPLACE INTO `sponsors` (`feedUrl`,`id`,`title`,`link`,`fundingLinkTitle`,`fundingLinkUrl`,`description`,`artist`,`category`,`imageUrl`,`localImageUri`,`addedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    try {
                        Iterator it = sponsors.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next != null) {
                                binder.bind(statement, next);
                                statement.step();
                                statement.reset();
                            }
                        }
                    } catch (Throwable e) {
                        // If any row fails, the statement is closed together with that error
                        // before the error propagates. On success it is closed below with no
                        // error.
                        try {
                            throw e;
                        } finally {
                            CloseUtil.closeFinally(statement, e);
                        }
                    }
                    CloseUtil.closeFinally(statement, null);
                }
                return UnitValue.INSTANCE;
            case 16:
                SubscriptionStore subscriptionStore = (SubscriptionStore) this.first;
                Subscription subscription = (Subscription) this.second;
                DbConnection connection3 = (DbConnection) obj;
                connection3.getClass();
                subscriptionStore.insertAdapter.insert(connection3, subscription);
                return UnitValue.INSTANCE;
            case 17:
                SubscriptionSettingsStore settingsStore = (SubscriptionSettingsStore) this.first;
                SubscriptionSettings subscriptionSettings = (SubscriptionSettings) this.second;
                DbConnection connection4 = (DbConnection) obj;
                connection4.getClass();
                settingsStore.insertAdapter.insert(connection4, subscriptionSettings);
                return UnitValue.INSTANCE;
            case 18:
                SystemIdStore systemIdStore = (SystemIdStore) this.first;
                SystemIdInfo systemIdInfo = (SystemIdInfo) this.second;
                DbConnection connection5 = (DbConnection) obj;
                connection5.getClass();
                systemIdStore.insertAdapter.insert(connection5, systemIdInfo);
                return UnitValue.INSTANCE;
            case 19:
                // The size is two floats packed into one long, x in the high 32 bits and y in the
                // low 32, and both are multiplied by the current scale.
                StateValue scaleState = (StateValue) this.first;
                MutableStateFlow sizeState = (MutableStateFlow) this.second;
                PackedFloats size = (PackedFloats) obj;
                float scale = ((Number) scaleState.getValue()).floatValue();
                long packed = size.packed;
                float scaledX = Float.intBitsToFloat((int) (packed >> 32)) * scale;
                float scaledY = Float.intBitsToFloat((int) (packed & 4294967295L)) * scale;
                // A new packed size is written only when either component differs, so an unchanged
                // size does not set the flow again. Example: size 100x50 at scale 2 becomes
                // 200x100, packed as bits(200) << 32 | bits(100).
                if (Float.intBitsToFloat((int) (((PackedFloats) sizeState.getValue()).packed >> 32)) != scaledX || Float.intBitsToFloat((int) (((PackedFloats) sizeState.getValue()).packed & 4294967295L)) != scaledY) {
                    sizeState.setValue(new PackedFloats((Float.floatToRawIntBits(scaledY) & 4294967295L) | (((long) Float.floatToRawIntBits(scaledX)) << 32)));
                }
                return UnitValue.INSTANCE;
            case 20:
                OutlineShape shape = (OutlineShape) this.first;
                ColorSource colorSource = (ColorSource) this.second;
                NodeState nodeState = (NodeState) obj;
                // Builds the outline from the node's cached size and layout direction, then
                // registers a draw step: a nested case-21 instance wrapped in TaggedLambda 9.
                ShapeOutline outline = shape.createOutline(nodeState.cacheParams.getSize(), nodeState.cacheParams.getLayoutDirection(), nodeState);
                CallbackLambda callbackLambda = new CallbackLambda(outline, colorSource, 21);
                return nodeState.onDraw(new TaggedLambda(9, callbackLambda));
            case 21:
                ShapeOutline outline2 = (ShapeOutline) this.first;
                ColorSource colorSource2 = (ColorSource) this.second;
                // The colour is read from the source on every draw rather than fixed when the
                // outline was made.
                ModifierUtils.drawOutline((DrawingScope) obj, outline2, colorSource2.getColor());
                return UnitValue.INSTANCE;
            case 22:
                MutableStateFlow state = (MutableStateFlow) this.second;
                ValueRef valueRef = (ValueRef) this.first;
                ObjectValue effectScope2 = (ObjectValue) obj;
                // Only builds a kind-12 DisposeCallback from the flow and reference; nothing else
                // happens on entry.
                return new DisposeCallback(state, valueRef, 12);
            case 23:
                Function0 onEvent = (Function0) this.first;
                Function0 shouldClose = (Function0) this.second;
                ClosableHandle handle = (ClosableHandle) obj;
                // The event always runs first. enabled starts as true, so the handle is closed
                // unless a shouldClose function is given and returns false.
                onEvent.invoke();
                if (shouldClose != null) {
                    enabled = ((Boolean) shouldClose.invoke()).booleanValue();
                }
                if (enabled) {
                    handle.close();
                }
                return UnitValue.INSTANCE;
            case 24:
                ScopeHandle scope = (ScopeHandle) this.first;
                StateMapBase stateMapBase = (StateMapBase) this.second;
                ObjectValue effectScope3 = (ObjectValue) obj;
                // Starts an ObserveJob for the state map in the captured scope with
                // StartMode.UNDISPATCHED, then returns a DisposeAction of kind 3.
                HtmlTextComposable.launch(scope, null, StartMode.UNDISPATCHED, new ObserveJob(stateMapBase, null), 1);
                return new DisposeAction(3);
            case 25:
                StateMapBase stateMapBase2 = (StateMapBase) this.first;
                StateMapBase stateMapBase3 = (StateMapBase) this.second;
                ObjectValue effectScope4 = (ObjectValue) obj;
                // Adds the child map to the parent's children on entry and returns a kind-13
                // DisposeCallback holding both maps.
                stateMapBase2.children.add(stateMapBase3);
                return new DisposeCallback(stateMapBase2, stateMapBase3, 13);
            case 26:
                StateMapBase stateMapBase4 = (StateMapBase) this.first;
                DeferredEntry deferredEntry = (DeferredEntry) this.second;
                ObjectValue effectScope5 = (ObjectValue) obj;
                // Nothing changes on entry; only a kind-14 DisposeCallback over the map and the
                // deferred entry is returned.
                return new DisposeCallback(stateMapBase4, deferredEntry, 14);
            case 27:
                StateMapBase stateMapBase5 = (StateMapBase) this.first;
                AnimationEntry animationEntry = (AnimationEntry) this.second;
                ObjectValue effectScope6 = (ObjectValue) obj;
                // Adds the animation entry to the map's animations on entry and returns a kind-15
                // DisposeCallback holding both.
                stateMapBase5.animations.add(animationEntry);
                return new DisposeCallback(stateMapBase5, animationEntry, 15);
            case 28:
                DeltaAccumulator accumulator = (DeltaAccumulator) this.first;
                Mapper onDelta = (Mapper) this.second;
                ((Long) obj).getClass();
                // Takes the accumulated delta and clears it before calling onDelta, so any delta
                // added during that call is kept for the next one. Example: 3.5 accumulated means
                // onDelta gets 3.5 and the accumulator is left at 0. The Long argument is only
                // null-checked.
                float accumulated = accumulator.accumulated;
                accumulator.accumulated = 0.0f;
                onDelta.invoke(Float.valueOf(accumulated));
                return UnitValue.INSTANCE;
            default:
                // Any case number not listed above lands here: binds the view and returns a
                // kind-16 DisposeCallback over the binder and the view.
                ViewLifecycleBinder viewBinder = (ViewLifecycleBinder) this.first;
                View view = (View) this.second;
                ObjectValue effectScope7 = (ObjectValue) obj;
                viewBinder.bind(view);
                return new DisposeCallback(viewBinder, view, 16);
        }
    }
}
