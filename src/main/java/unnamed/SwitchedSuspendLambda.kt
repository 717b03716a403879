/*
 * Runs many unrelated coroutine bodies through one class. A constructor fixes stateId and the
 * captured values; invoke builds a fresh copy through create, bound to the caller's continuation,
 * and starts its body once with Unit. invokeSuspend then runs the body for that stateId as a state
 * machine keyed by label. Before each suspending call with this as continuation, a body saves the
 * values it needs later into owner or firstArg, because locals do not survive a suspension.
 * SuspendLambda.resumeWith later re-enters invokeSuspend with the resumed value or a failure box,
 * and hands any value other than the suspension marker to completion.
 */
package unnamed

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.Environment
import android.view.ScrollCaptureSession
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.work.ForegroundInfo
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import com.client.podlp.R
import com.client.podlp.data.db.EpisodeUserData
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.ui.components.PlayerViewModel
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLConnection
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharingCommand
import org.json.JSONObject

/**
 * One suspend lambda class shared by many call sites: [stateId] selects the body run by
 * [invokeSuspend], [label] records where a suspended body resumes.
 */
class SwitchedSuspendLambda : SuspendLambda, TwoArgFunction {

    /**
     * Picks the body in invoke, create and invokeSuspend. create passes it to the copy it builds,
     * so a copy runs the same body as the template.
     */
    @JvmField
    val stateId: Int

    /** Resume point; the body for stateId 16 reads a captured number from it instead. */
    @JvmField
    var label: Int = 0

    /**
     * A var, unlike secondArg and thirdArg, because some bodies reuse it across a suspension: 9
     * keeps its progress box here, and 13 keeps its DownloadManager.Request here.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Captured values stay fixed for the instance's life. Most bodies read secondArg and thirdArg
     * once at the top of invokeSuspend, on every resumption.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    var owner: Any? = null

    /**
     * Only stateId 16 uses this constructor. label carries a captured number, not a resume point.
     * Body 16 never suspends and never writes label, so the number is still there when the body
     * reads it as the stored code.
     */
    constructor(value: Int, first: String?, second: String?, third: String?, completion: Continuation?) : super(2, completion) {
        this.stateId = 16
        this.label = value
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
    }

    /**
     * For stateId 20 the slots are filled out of parameter order: delegate goes to firstArg and
     * gestureScope to secondArg. create passes them back in this constructor's order, so the
     * mapping holds from copy to copy.
     */
    constructor(gestureScope: GestureScope?, callback: GestureCallback?, delegate: Delegate?, completion: Continuation?) : super(2, completion) {
        this.stateId = 20
        this.secondArg = gestureScope
        this.thirdArg = callback
        this.firstArg = delegate
    }

    /**
     * For stateId 8, initialValue goes into owner. Body 8 hands it to each stateId 7 command task
     * as that task's thirdArg, and body 7 emits it on a reset command.
     */
    constructor(policy: StartPolicy?, upstream: DataFlow?, sharedState: MutableFlowState?, initialValue: Any?, completion: Continuation?) : super(2, completion) {
        this.stateId = 8
        this.firstArg = policy
        this.secondArg = upstream
        this.thirdArg = sharedState
        this.owner = initialValue
    }

    /**
     * Leaves firstArg and owner null; stateIds 9 and 13 are built this way. For 9, create sets
     * owner afterwards to the scope passed to invoke, and body 9 later reuses firstArg for its
     * progress box.
     */
    constructor(second: Any?, third: Any?, completion: Continuation?, stateId: Int) : super(2, completion) {
        this.stateId = stateId
        this.secondArg = second
        this.thirdArg = third
    }

    /**
     * Leaves owner null. For stateIds such as 0, 7, 10, 11, 18, 19 and 21, create fills owner
     * afterwards with the argument passed to invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation?, stateId: Int) : super(2, completion) {
        this.stateId = stateId
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
    }

    /**
     * The fullest form, taking owner from the caller. It serves bodies whose owner is captured up
     * front and not supplied at invoke time, such as 1 to 5, 12, 14, 15, 17 and 22.
     */
    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, completion: Continuation?, stateId: Int) : super(2, completion) {
        this.stateId = stateId
        this.owner = owner
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
    }

    /**
     * obj is the receiver that the body's caller passes (a scope, a sharing command, a state map
     * or a flow sink). obj2 is the caller's continuation. Each branch builds a fresh copy so the
     * template's fields are never changed by a run.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        // For 0, 9 and 21, invoke returns the suspension marker whatever the first run returns.
        // None of those bodies finishes with a value of its own on a normal path: 9 loops until it
        // suspends, and 21 ends in a collect that returns the marker.
        return when (this.stateId) {
            0 -> {
                val scope = obj as LaunchScope?
                (create(obj2 as Continuation?, scope) as SwitchedSuspendLambda).invokeSuspend(unit)
                suspended
            }
            7 -> {
                val command = obj as SharingCommand?
                (create(obj2 as Continuation?, command) as SwitchedSuspendLambda).invokeSuspend(unit)
            }
            9 -> {
                val scope = obj as TaskScope?
                (create(obj2 as Continuation?, scope) as SwitchedSuspendLambda).invokeSuspend(unit)
                suspended
            }
            // Body 16 never suspends, so its first run already did all the work, and Unit is the
            // only result it can give.
            16 -> {
                val stateMap = obj as StateMapBase?
                (create(obj2 as Continuation?, stateMap) as SwitchedSuspendLambda).invokeSuspend(unit)
                unit
            }
            21 -> {
                val sink = obj as FlowSink?
                (create(obj2 as Continuation?, sink) as SwitchedSuspendLambda).invokeSuspend(unit)
                suspended
            }
            else -> {
                val scope = obj as TaskScope?
                (create(obj2 as Continuation?, scope) as SwitchedSuspendLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the captured values into a new instance with label 0 and the given continuation as
     * completion. For 0, 7, 9, 10, 11, 16, 18, 19, 20 and 21 it also stores obj in owner. The
     * other kinds keep the owner they captured. Any stateId not listed becomes 22.
     */
    override fun create(continuation: Continuation?, obj: Any?): Continuation {
        return when (this.stateId) {
            // The scope passed to invoke becomes owner, and body 0 reads it from there on its
            // first run.
            0 -> SwitchedSuspendLambda(
                this.firstArg as Delegate?,
                this.secondArg as LaunchSettings?,
                this.thirdArg as LaunchState?,
                continuation,
                0
            ).also {
                it.owner = obj
            }

            // These kinds already hold their owner, so the invoke argument is not kept.
            1 -> SwitchedSuspendLambda(
                this.owner,
                this.firstArg as AnimatableValue?,
                this.secondArg as MutableStateHolder?,
                this.thirdArg as MutableStateHolder?,
                continuation,
                1
            )
            2 -> SwitchedSuspendLambda(
                this.owner as ScrollCaptureDelegate?,
                this.firstArg as ScrollCaptureSession?,
                this.secondArg as Rect?,
                this.thirdArg as Consumer<*>?,
                continuation,
                2
            )
            3 -> SwitchedSuspendLambda(
                this.owner as WorkConstraintsTracker?,
                this.firstArg as WorkSpec?,
                this.secondArg as AtomicInteger?,
                this.thirdArg as ListenableFuture<*>?,
                continuation,
                3
            )
            4 -> SwitchedSuspendLambda(
                this.owner as ConstraintTrackingWorker?,
                this.firstArg as BackgroundWorker?,
                this.secondArg as WorkConstraintsTracker?,
                this.thirdArg as WorkSpec?,
                continuation,
                4
            )
            5 -> SwitchedSuspendLambda(
                this.owner as ListScrollState?,
                this.firstArg as List<*>?,
                this.secondArg as MutableStateHolder?,
                this.thirdArg as MutableIntHolder?,
                continuation,
                5
            )
            6 -> SwitchedSuspendLambda(
                this.firstArg as Context?,
                this.secondArg as PodcastEpisode?,
                this.thirdArg as MutableStateHolder?,
                continuation,
                6
            )
            // For 7, owner becomes the SharingCommand, and body 7 switches on its ordinal.
            7 -> SwitchedSuspendLambda(
                this.firstArg as DataFlow?, this.secondArg as MutableFlowState?, this.thirdArg, continuation, 7
            ).also { it.owner = obj }
            // Passes owner through as the initial value, so each copy of body 8 still has it for
            // the command tasks it builds.
            8 -> SwitchedSuspendLambda(
                this.firstArg as StartPolicy?,
                this.secondArg as DataFlow?,
                this.thirdArg as MutableFlowState?,
                this.owner,
                continuation
            )
            // firstArg is left null here; body 9 creates its own progress box on its first run.
            9 -> SwitchedSuspendLambda(this.secondArg as MutableStateHolder?, this.thirdArg as TickState?, continuation, 9)
                .also { it.owner = obj }
            10 -> SwitchedSuspendLambda(this.firstArg as AnimatedSwitcher?, this.secondArg as SwitchTarget?, this.thirdArg as TransitionState?, continuation, 10)
                .also { it.owner = obj }
            11 -> SwitchedSuspendLambda(this.firstArg as Player?, this.secondArg as PlayerViewModel?, this.thirdArg as StateHolder?, continuation, 11)
                .also { it.owner = obj }
            12 -> SwitchedSuspendLambda(
                this.owner as PlayerViewModel?,
                this.firstArg as MediaItem?,
                this.secondArg as Player?,
                this.thirdArg as String?,
                continuation,
                12
            )
            13 -> SwitchedSuspendLambda(
                this.secondArg as PlayerViewModel?,
                this.thirdArg as PodcastEpisode?,
                continuation,
                13
            )
            14 -> SwitchedSuspendLambda(
                this.owner as SuspendTaskLambda?,
                this.firstArg as String?,
                this.secondArg as String?,
                this.thirdArg as String?,
                continuation,
                14
            )
            15 -> SwitchedSuspendLambda(
                this.owner as EpisodeUserDataDao?,
                this.firstArg as PodcastEpisode?,
                this.secondArg as String?,
                this.thirdArg as String?,
                continuation,
                15
            )
            // Passes label on as the captured number, not as a resume point, so a copy of 16
            // writes the same code.
            16 -> SwitchedSuspendLambda(
                this.label, this.firstArg as String?, this.secondArg as String?, this.thirdArg as String?, continuation
            ).also {
                it.owner = obj
            }
            17 -> SwitchedSuspendLambda(
                this.owner as JsonFetcher?,
                this.firstArg as Map<*, *>?,
                this.secondArg as JsonHandler?,
                this.thirdArg as ErrorHandler?,
                continuation, 17
            )
            18 -> SwitchedSuspendLambda(
                this.firstArg as AppDatabaseBase?, this.secondArg as ResultContinuation?, this.thirdArg as SuspendBlock?, continuation, 18
            ).also { it.owner = obj }
            19 -> SwitchedSuspendLambda(
                this.firstArg as Delegate?,
                this.secondArg as AtomicReference<*>?,
                this.thirdArg as TwoArgFunction?,
                continuation,
                19
            ).also { it.owner = obj }
            // Swaps the arguments back into the stateId 20 constructor's order so that secondArg
            // stays the gesture scope.
            20 -> SwitchedSuspendLambda(this.secondArg as GestureScope?, this.thirdArg as GestureCallback?, this.firstArg as Delegate?, continuation)
                .also { it.owner = obj }
            21 -> SwitchedSuspendLambda(this.firstArg as TableObserver?, this.secondArg as IntArray?, this.thirdArg as Array<String>?, continuation, 21)
                .also { it.owner = obj }
            else -> SwitchedSuspendLambda(
                this.owner as BackgroundWorker?,
                this.firstArg as WorkSpec?,
                this.secondArg as ForegroundUpdater?,
                this.thirdArg as Context?,
                continuation,
                22
            )
        }
    }

    /**
     * Every body follows one pattern. Label 0 is the first run. Preconditions.throwOnFailure turns
     * a failure box from resumeWith into a throw. label is set before each suspending call so that
     * the resumption enters the right branch. Any unknown label reaches Logger.illegalState, and
     * the body gives null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = UnitValue.INSTANCE
        var suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        // secondArg and thirdArg never change, so reading them once is valid for every resumption.
        val third = this.thirdArg
        val second = this.secondArg
        when (this.stateId) {
            // Hands a LaunchStateTask to ScopeUtils.runInScope. Both a resumption at label 1 and a
            // first run that does not suspend reach Failures.unreachable, so the body returns only
            // the suspension marker or null.
            0 -> {
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    // The scope comes from owner, which create filled with the invoke argument.
                    val scope = this.owner as LaunchScope?
                    val task = LaunchStateTask(scope, this.firstArg as Delegate?, second as LaunchSettings?, third as LaunchState?, null, 0)
                    this.label = 1
                    if (ScopeUtils.runInScope(task, this) === suspended) {
                        return suspended
                    }
                }
                Failures.unreachable()
                return null
            }
            // Animates toward the target kept in owner, then reports the reached value to the
            // callback held in thirdArg's state.
            1 -> {
                val animatable = this.firstArg as AnimatableValue
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    // If the animation's target already equals owner, the body returns at once and
                    // does not call the callback.
                    if (Checks.areEqual(this.owner, animatable.targetState.getValue())) {
                        return unit
                    }
                    val target = this.owner
                    val specState = second as MutableStateHolder
                    val marker = AnimationSpecs.marker
                    val spec = specState.getValue() as AnimationSpec?
                    this.label = 1
                    // Uses the spec read from state at this moment; a later change to the spec
                    // state does not affect this run.
                    if (AnimatableValue.animateToDefault(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read from its state after the animation, not before it, so the
                // newest callback gets the current value.
                val callbackState = third as MutableStateHolder
                val marker = AnimationSpecs.marker
                val callback = callbackState.getValue() as Delegate?
                callback?.call(animatable.currentValue())
                return unit
            }
            // Turns the requested Android Rect into a PixelRect, asks the delegate to capture
            // within it, and hands the captured area back to the Consumer as an Android Rect.
            2 -> {
                val step = this.label
                val captured: Any?
                if (step != 0) {
                    if (step != 1) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                    captured = result
                } else {
                    Preconditions.throwOnFailure(result)
                    val delegate = this.owner as ScrollCaptureDelegate?
                    val session = this.firstArg as ScrollCaptureSession?
                    val rect = second as Rect
                    // Copies the four edges in order. For example, Rect(0, 0, 100, 200) becomes
                    // PixelRect(0, 0, 100, 200).
                    val bounds = PixelRect(rect.left, rect.top, rect.right, rect.bottom)
                    this.label = 1
                    captured = ScrollCaptureDelegate.capture(delegate, session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                // On a resumption, result is the captured area; on a first run that did not
                // suspend, it is capture's return value. Both paths converge here.
                val area = captured as PixelRect?
                (third as Consumer<Any?>).accept(RectConverters.toAndroidRect(area))
                return unit
            }
            // Waits for a stop reason from the constraints tracker for the WorkSpec, records it,
            // and cancels the future.
            3 -> {
                val step = this.label
                val stopReason: Any?
                if (step != 0) {
                    if (step != 1) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                    stopReason = result
                } else {
                    Preconditions.throwOnFailure(result)
                    val tracker = this.owner as WorkConstraintsTracker?
                    val spec = this.firstArg as WorkSpec?
                    this.label = 1
                    // Suspends until the tracker yields a reason; the value resumed with is a
                    // Number.
                    stopReason = ConstraintsHelper.awaitStopReason(tracker, spec, this)
                    if (stopReason === suspended) {
                        return suspended
                    }
                }
                // The reason is stored before the cancel, so anything that reacts to the
                // cancellation can already read it from the AtomicInteger.
                val intValue = (stopReason as Number).toInt()
                (second as AtomicInteger).set(intValue)
                (third as ListenableFuture<*>).cancel(true)
                return unit
            }
            // Delegates all the work to ConstraintTrackingWorker.d and returns its result. The
            // suspended variable is reused to carry either that result or the marker.
            4 -> {
                val step = this.label
                if (step != 0) {
                    if (step == 1) {
                        Preconditions.throwOnFailure(result)
                        suspended = result
                    } else {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspended = null
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val worker = this.owner as ConstraintTrackingWorker?
                    val delegateWorker = this.firstArg as BackgroundWorker?
                    val tracker = second as WorkConstraintsTracker?
                    val spec = third as WorkSpec?
                    this.label = 1
                    // If d suspends, the marker itself is returned. When resumed at label 1, its
                    // result becomes this body's result.
                    val outcome = ConstraintTrackingWorker.d(worker, delegateWorker, tracker, spec, this)
                    if (outcome !== suspended) {
                        suspended = outcome
                    }
                }
                return suspended
            }
            // Scrolls a list to its last item and then focuses that item. With 5 items, for
            // example, the int holder gets 4, the list scrolls to index 4, and firstArg[4] is
            // asked for focus.
            5 -> {
                val itemsState = second as MutableStateHolder
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    // The holder is set before scrolling starts, so readers see the new target
                    // index while the scroll is still running.
                    Preconditions.throwOnFailure(result)
                    (third as MutableIntHolder).setIntValue((itemsState.getValue() as List<*>).size - 1)
                    val scrollState = this.owner as ListScrollState?
                    val index = (itemsState.getValue() as List<*>).size - 1
                    this.label = 1
                    if (ListScrollState.scrollToItem(scrollState, index, this) === suspended) {
                        return suspended
                    }
                }
                // The size is read again after the scroll, so the focused index follows the list
                // as it is when scrolling ends, not as it was when it began.
                FocusTarget.requestFocus((this.firstArg as List<*>)[(itemsState.getValue() as List<*>).size - 1] as FocusTarget?)
                return unit
            }
            // Formats the episode's published value with a Context and writes the text into the
            // state from thirdArg.
            6 -> {
                val step = this.label
                val dateState: MutableStateHolder
                val formatted: Any?
                if (step != 0) {
                    if (step != 1) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the state comes from owner, where the first run saved it
                    // before suspending.
                    dateState = this.owner as MutableStateHolder
                    Preconditions.throwOnFailure(result)
                    formatted = result
                } else {
                    Preconditions.throwOnFailure(result)
                    dateState = third as MutableStateHolder
                    val context = this.firstArg as Context?
                    val published = (second as PodcastEpisode).getPublished()
                    // Saved so that the resumed run at label 1 has the state to write to.
                    this.owner = dateState
                    this.label = 1
                    formatted = DateFormatting.formatPublished(context, published, this)
                    if (formatted === suspended) {
                        return suspended
                    }
                }
                dateState.setValue(formatted as String?)
                return unit
            }
            // Runs one sharing command for a shared state. The ordinals follow kotlinx's
            // SharingCommand order: START, STOP, STOP_AND_RESET_REPLAY_CACHE.
            7 -> {
                val sharedState = second as MutableFlowState
                val step = this.label
                if (step != 0) {
                    if (step == 1) {
                        Preconditions.throwOnFailure(result)
                        return unit
                    }
                    Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    Preconditions.throwOnFailure(result)
                    // owner holds the command that create stored from invoke.
                    val ordinal = (this.owner as SharingCommand).ordinal
                    if (ordinal == 0) {
                        val upstream = this.firstArg as DataFlow
                        this.label = 1
                        if (upstream.collect(sharedState, this) === suspended) {
                            unit = suspended
                        }
                        return unit
                    }
                    // STOP does nothing here. The running collection ends because the
                    // latest-transform in body 8 cancels the previous command's run when a new
                    // command arrives.
                    if (ordinal == 1) {
                        return unit
                    }
                    // On reset, thirdArg is the initial value. The NO_VALUE sentinel means there
                    // is nothing to reset to, so the body throws.
                    if (ordinal == 2) {
                        if (third === FlowSentinels.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        // Puts the state back to its initial value.
                        sharedState.tryEmit(third)
                        return unit
                    }
                    WhenErrors.noBranch()
                }
                return null
            }
            // Starts sharing the upstream flow into the shared state according to the start
            // policy. eagerly collects at once (label 1). lazily waits for the first subscriber
            // (label 2), then collects (label 3). Any other policy is driven by its commands
            // (label 4).
            8 -> {
                val upstream = second as DataFlow
                val sharedState = third as MutableFlowState
                val step = this.label
                if (step != 0) {
                    if (step == 1) {
                        Preconditions.throwOnFailure(result)
                        return unit
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Preconditions.throwOnFailure(result)
                        return unit
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val policy = this.firstArg as StartPolicy
                    // Policies are compared by identity with the two well-known instances.
                    if (policy === StartPolicies.eagerly) {
                        this.label = 1
                        if (upstream.collect(sharedState, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // A custom policy turns the live subscriber count into commands. Repeats are
                    // dropped, and each new command runs a stateId 7 task that replaces the
                    // previous one.
                    if (policy !== StartPolicies.lazily) {
                        val commands = FlowOps.distinctUntilChanged(policy.command(sharedState.subscriptionCount()))
                        // Passes owner, the initial value, as the command task's thirdArg for the
                        // reset case.
                        val commandTask = SwitchedSuspendLambda(upstream, sharedState, this.owner, null, 7)
                        this.label = 4
                        val marker = FlowDefaults.marker
                        val transform = TransformBlock(commandTask, null, 2)
                        val overflow = BufferOverflow.SUSPEND
                        var collected: Any? = FlowOps.bufferDefault(
                            LatestTransformFlow(transform, commands, EmptyContext.INSTANCE, -2, overflow), 0, 2
                        ).collect(NoOpCollector.INSTANCE, this)
                        if (collected !== suspended) {
                            collected = unit
                        }
                        // collected is now either Unit or the marker, so this test returns the
                        // marker only when the collect suspended.
                        if ((if (collected !== suspended) unit else collected) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // lazily waits until the subscriber count first passes PositiveCountCheck.
                    val count = sharedState.subscriptionCount()
                    val check = PositiveCountCheck(2, null)
                    this.label = 2
                    if (FlowOps.firstMatching(count, check, this) === suspended) {
                        return suspended
                    }
                }
                // Reached on a first run whose wait did not suspend, or on a resumption at label
                // 2. Either way the first subscriber has arrived, so collection starts now.
                this.label = 3
                if (upstream.collect(sharedState, this) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            // Loops for as long as the coroutine runs. Each frame is handled by a FrameCallback
            // sharing the progress box. Whenever progress reads 0, the body waits for the snapshot
            // value to pass IdleCheck before going on.
            9 -> {
                val step = this.label
                val scope: TaskScope?
                val progress: FloatBox
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resumed after the idle wait: progress and scope are restored from the
                        // fields they were saved in, and the body goes straight back into the
                        // frame loop.
                        progress = this.firstArg as FloatBox
                        scope = this.owner as TaskScope?
                        Preconditions.throwOnFailure(result)
                    } else {
                        progress = this.firstArg as FloatBox
                        scope = this.owner as TaskScope?
                        Preconditions.throwOnFailure(result)
                        // Resumed after a frame: the idle check for that frame runs here, the same
                        // as at the end of each loop pass.
                        if (progress.value == 0.0f) {
                            val values = SnapshotFlows.snapshotFlow(ValueProvider(16, scope))
                            val check = IdleCheck(2, null)
                            this.owner = scope
                            this.firstArg = progress
                            this.label = 2
                            if (FlowOps.firstMatching(values, check, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    scope = this.owner as TaskScope?
                    progress = FloatBox()
                    progress.value = 1.0f
                }
                // Leaves the loop only when a call suspends, so the body returns nothing but the
                // marker; the next resumption re-enters through its label.
                while (true) {
                    val state = second as MutableStateHolder?
                    val tick = third as TickState?
                    val callback = FrameCallback(state, tick, progress, scope, 6)
                    this.owner = scope
                    this.firstArg = progress
                    this.label = 1
                    if (FrameClock.awaitFrame(callback, this) === suspended) {
                        break
                    }
                    // The FrameCallback holds the same box, so a change it makes to progress is
                    // seen here.
                    if (progress.value == 0.0f) {
                        val values = SnapshotFlows.snapshotFlow(ValueProvider(16, scope))
                        val check = IdleCheck(2, null)
                        this.owner = scope
                        this.firstArg = progress
                        this.label = 2
                        if (FlowOps.firstMatching(values, check, this) === suspended) {
                            break
                        }
                    }
                }
                // Reached only through a break on a suspension.
                return suspended
            }
            // Moves an animated switcher toward target. If the current target differs, it switches
            // under the mutator mutex (label 1). If the target is already current, it animates
            // progress back to 0 (label 2). Both labels end with Unit.
            10 -> {
                val target = second as SwitchTarget?
                val switcher = this.firstArg as AnimatedSwitcher
                val step = this.label
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    } else {
                        Preconditions.throwOnFailure(result)
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = this.owner as TaskScope?
                    val current = switcher.currentTarget
                    val progress = switcher.progress
                    // With no transition, the differing case finishes at once without switching.
                    if (!Checks.areEqual(current.getValue(), target)) {
                        this.label = 1
                        val transition = switcher.transition
                        var switched: Any? = unit
                        if (transition != null) {
                            switched = MutexHelper.mutate(switcher.mutatorMutex, SwitchBlock(transition, switcher, target, null, 0), this)
                            if (switched !== suspended) {
                                switched = unit
                            }
                        }
                        if (switched !== suspended) {
                            return unit
                        }
                    } else {
                        // Converts nanoseconds to milliseconds; for example, 300000000 ns gives
                        // 300 ms.
                        val durationMs = ((third as TransitionState).durationNanos.getValue() as Number).toLong() / 1000000L
                        val from = progress.floatValue()
                        // The tween's length scales with the progress left: at progress 0.5 with
                        // 300 ms, it runs 150 ms, and the result is truncated to an Int.
                        val spec = AnimationBuilders.tween((progress.floatValue() * durationMs).toInt(), 6, null)
                        val callback = ProgressCallback(scope, switcher, target, 4)
                        this.label = 2
                        if (FloatAnimations.animate(from, 0.0f, spec, callback, this, 4) !== suspended) {
                            return unit
                        }
                    }
                    unit = suspended
                }
                return unit
            }
            // For as long as the scope is active, builds a PositionUpdater for each frame from the
            // player, the view model and the state, then awaits the frame.
            11 -> {
                val scope = this.owner as TaskScope?
                val step = this.label
                // Labels 0 and 1 share one path. The do-while resumes the loop after each frame,
                // and the body returns Unit once the scope stops being active.
                if (step == 0 || step == 1) {
                    Preconditions.throwOnFailure(result)
                    var updater: PositionUpdater
                    do {
                        if (!ScopeUtils.isActive(scope)) {
                            return unit
                        }
                        val player = this.firstArg as Player?
                        val model = second as PlayerViewModel?
                        val state = third as StateHolder?
                        updater = PositionUpdater(player, model, state, 1)
                        this.owner = scope
                        this.label = 1
                    } while (FrameClock.awaitFrame(updater, this) !== suspended)
                    return suspended
                }
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Restores a media item's saved playback position, then refreshes its episode from its
            // feed on the repository's IO context (label 2).
            12 -> {
                val item = this.firstArg as MediaItem
                val model = this.owner as PlayerViewModel
                val step = this.label
                val loaded: Any?
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            Preconditions.throwOnFailure(result)
                            return unit
                        }
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                    loaded = result
                } else {
                    Preconditions.throwOnFailure(result)
                    val dao = model.episodeUserDataDao
                    val mediaId = item.mediaId
                    // Reads the item's user data by its media id, taking the first value the flow
                    // emits (label 1).
                    val episodeUserData = dao.getEpisodeUserData(mediaId)
                    this.label = 1
                    loaded = FlowOps.first(episodeUserData, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Seeks to the saved position unless there is no data or the episode is completed.
                // For example, 42000 ms not completed seeks to 42000; completed or no data seeks
                // to 0.
                val data = loaded as EpisodeUserData?
                val position = if (data != null && !data.isCompleted()) data.getPlaybackPositionMs() else 0L
                (second as Player).seekTo(position)
                // The feed URL and podcast id come from the media metadata's extras; with no
                // extras, both are null.
                val bundle: BaseBundle? = item.metadata.extras
                val feedUrl: String? = if (bundle != null) bundle.getString("feedUrl") else null
                val podcastId = bundle?.getString("podcastId")
                // Without a feed URL the refresh step is skipped, and the seek alone is the
                // result.
                if (feedUrl == null) {
                    return unit
                }
                val repository = model.repository
                val episodeId = third as String?
                this.label = 2
                // Runs the refresh on repository.ioContext with the episode id from thirdArg, the
                // feed URL and the podcast id.
                val refreshed = ContextSwitch.withContext(repository.ioContext, EpisodeRefreshTask(episodeId, feedUrl, podcastId, null, 2), this)
                if ((if (refreshed !== suspended) unit else refreshed) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            // Enqueues an episode download in three suspending steps. It upserts the episode's
            // user data (label 1), reads the download location setting (label 2), and records the
            // download id as in progress (label 3).
            13 -> {
                val model = second as PlayerViewModel
                val episode = third as PodcastEpisode
                val step = this.label
                var request: DownloadManager.Request
                var uri: Uri
                var location: Any?
                prepare@ do {
                    // The labelled do-while lets a resumption at label 2 jump past the
                    // request-building code with uri and request restored from owner and firstArg.
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step == 3) {
                                    Preconditions.throwOnFailure(result)
                                    return unit
                                }
                                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            request = this.firstArg as DownloadManager.Request
                            uri = this.owner as Uri
                            Preconditions.throwOnFailure(result)
                            location = result
                            break@prepare
                        }
                        Preconditions.throwOnFailure(result)
                    } else {
                        // The first run creates or updates the user-data row from guid, feed URL
                        // and podcast id, passing null for the other fields.
                        Preconditions.throwOnFailure(result)
                        val dao = model.episodeUserDataDao
                        val guid = episode.getGuid()
                        val feedUrl = episode.getFeedUrl()
                        val podcastId = episode.getPodcastId()
                        this.label = 1
                        if (CommonHelpers.upsertEpisodeUserData(dao, guid, feedUrl, podcastId, null, null, null, null, null, this, 248) === suspended) {
                            return suspended
                        }
                    }
                    val cache: LinkedHashMap<*, *>? = EpisodeUrls.cache
                    // The resolved URL may be replaced by the rewriter's output, but only when
                    // that output parses.
                    uri = Uri.parse(EpisodeUrls.resolveUrl(episode))
                    val rewritten = UriRewriter.rewrite(uri)
                    if (rewritten != null) {
                        val parsed = Uri.parse(rewritten)
                        if (parsed != null) {
                            uri = parsed
                        }
                    }
                    // The request carries the episode's title.
                    request = DownloadManager.Request(uri).setAllowedNetworkTypes(3)
                        .setTitle(episode.getTitle())
                    val setting = model.repository.downloadLocation
                    // Saved because the location read may suspend and the request is needed
                    // afterwards.
                    this.owner = uri
                    this.firstArg = request
                    this.label = 2
                    location = FlowOps.first(setting, this)
                    if (location === suspended) {
                        return suspended
                    }
                } while (false)
                val storage = location as String?
                var lastPathSegment = uri.getLastPathSegment()
                // Falls back to the guid as the file name; for example, guid abc gives abc.mp3.
                if (lastPathSegment == null) {
                    lastPathSegment = episode.getGuid() + ".mp3"
                }
                // "internal" saves into the app's external files Podcasts directory and "external"
                // into the public Podcasts directory. Any other value sets no destination, so
                // DownloadManager's own default applies.
                if (Checks.areEqual(storage, "internal")) {
                    val app: Application = model.app
                    request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_PODCASTS, lastPathSegment)
                } else if (Checks.areEqual(storage, "external")) {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PODCASTS, lastPathSegment)
                }
                // enqueue returns the download's id, which is stored with the episode's guid.
                val enqueue = (model.downloadManager.getValue() as DownloadManager).enqueue(request)
                val dao = model.episodeUserDataDao
                val guid = episode.getGuid()
                // Cleared before the last suspension, so the finished request and uri are not kept
                // alive.
                this.owner = null
                this.firstArg = null
                this.label = 3
                if (dao.markEpisodeDownloadInProgress(guid, enqueue, this) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            // Unsubscribes by firstArg, posts the success message, and logs an analytics event
            // with the title and content.
            14 -> {
                var title = this.firstArg as String?
                val viewModel = this.owner as SuspendTaskLambda
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val repository = viewModel.subscriptionRepository
                    this.label = 1
                    // Suspends until the repository finishes; a failure is rethrown when the body
                    // resumes at label 1.
                    if (repository.unsubscribe(title, this) === suspended) {
                        return suspended
                    }
                }
                val messages = viewModel.messageState
                val message: Any = R.string.successfully_unsubscribed
                // Sets the message only when none is pending, so a message not yet shown is kept.
                messages.compareAndSet(null, message)
                // The analytics title is secondArg when it is present, and otherwise the value
                // used to unsubscribe.
                val str = second as String?
                if (str != null) {
                    title = str
                }
                val content = third as String?
                StringDecoder.decode(-1442610241198882774L)
                StringDecoder.decode(-1442610284148555734L)
                // The bundle keys and the event name come from StringDecoder. The event is logged
                // only when FeatureFlags holds an analytics instance.
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(-1442610335688163286L), title)
                bundle.putString(StringDecoder.decode(-1442610370047901654L), content)
                val analytics: FirebaseAnalytics? = FeatureFlags.analytics
                if (analytics != null) {
                    analytics.logEvent(StringDecoder.decode(-1442610412997574614L), bundle)
                }
                return unit
            }
            // Marks an episode as completed in its user data, storing its duration converted to
            // milliseconds along with the feed URL and podcast id.
            15 -> {
                val episode = this.firstArg as PodcastEpisode
                val step = this.label
                if (step != 0) {
                    if (step == 1) {
                        Preconditions.throwOnFailure(result)
                    } else {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val dao = this.owner as EpisodeUserDataDao?
                    val guid = episode.getGuid()
                    val feedUrl = second as String?
                    val podcastId = third as String?
                    val durationMs = DurationUtil.toMillis(episode.getDuration_UwyO8pc())
                    val duration: Long? = durationMs
                    val completed: Boolean? = true
                    this.label = 1
                    // Whether this call suspends or returns, the body finishes with Unit or the
                    // marker; label 1 covers the resumption.
                    if (CommonHelpers.upsertEpisodeUserData(dao, guid, feedUrl, podcastId, duration, completed, null, null, null, this, 224) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Writes a message record into the state map in one synchronous pass: code, title,
            // message, link, an active flag of "true", and the current time in milliseconds.
            16 -> {
                val stateMapBase = this.owner as StateMapBase
                Preconditions.throwOnFailure(result)
                val codeKey = RemoteConfigManager.codeKey
                // label carries the code captured by the stateId 16 constructor, not a resume
                // point.
                val code: Int = this.label
                stateMapBase.set(codeKey, code)
                stateMapBase.set(RemoteConfigManager.titleKey, this.firstArg as String?)
                stateMapBase.set(RemoteConfigManager.messageKey, second as String?)
                stateMapBase.set(RemoteConfigManager.linkKey, third as String?)
                stateMapBase.set(RemoteConfigManager.activeKey, "true")
                val updatedAtKey = RemoteConfigManager.updatedAtKey
                val currentTimeMillis: Long = System.currentTimeMillis()
                stateMapBase.set(updatedAtKey, currentTimeMillis)
                return unit
            }
            // Fetches JSON over HTTPS and reports the outcome to a handler. A 200 response goes to
            // the JSON handler (label 1). Another code goes to the error handler as text (label
            // 2). An exception goes to the error handler with its message (label 3).
            17 -> {
                val errorHandler = third as ErrorHandler
                val step = this.label
                fetch@ do {
                    val error: Throwable
                    if (step != 0) {
                        if (step != 1 && step != 2) {
                            if (step == 3) {
                                Preconditions.throwOnFailure(result)
                                return unit
                            }
                            Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // A failure that resumes the handler calls at labels 1 or 2 is rethrown
                        // here and caught, so it too reaches the error handler.
                        try {
                            Preconditions.throwOnFailure(result)
                            return unit
                        } catch (e: Exception) {
                            error = e
                        }
                    } else {
                        Preconditions.throwOnFailure(result)
                        try {
                            // A URL whose connection is not an HttpsURLConnection fails this cast;
                            // the ClassCastException is caught below and reported to the error
                            // handler.
                            val connection: URLConnection = JsonFetcher.getUrl(this.owner as JsonFetcher?).openConnection()
                            val httpsConnection = connection as HttpsURLConnection
                            httpsConnection.setRequestMethod("GET")
                            httpsConnection.setRequestProperty("Accept", "application/json")
                            // Each entry of firstArg becomes a request header, on top of Accept:
                            // application/json.
                            for (entry in (this.firstArg as Map<*, *>).entries) {
                                httpsConnection.setRequestProperty(entry.key as String?, entry.value as String?)
                            }
                            val responseCode = httpsConnection.getResponseCode()
                            if (responseCode == 200) {
                                val inputStream: InputStream = httpsConnection.getInputStream()
                                val reader = BufferedReader(InputStreamReader(inputStream))
                                val builder = StringBuilder()
                                // readLine drops line endings, so lines are joined without
                                // newlines; for JSON, newlines only separate tokens.
                                try {
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        builder.append(line)
                                    }
                                } finally {
                                    reader.close()
                                    inputStream.close()
                                }
                                // A body that is not a JSON object throws here and goes to the
                                // error handler.
                                val json = JSONObject(builder.toString())
                                val handler = second as JsonHandler
                                this.label = 1
                                if (handler.invoke(json, this) === suspended) {
                                    break@fetch
                                }
                                return unit
                            }
                            // For example, a 404 response gives the text "Bad response code: 404".
                            val message = "Bad response code: $responseCode"
                            this.label = 2
                            if (errorHandler.invoke(message, this) === suspended) {
                                break@fetch
                            }
                            return unit
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    // Falls back to toString when the exception has no message, so the handler
                    // never gets null.
                    var message = error.message
                    if (message == null) {
                        message = error.toString()
                    }
                    // A failure on resumption at label 3 is not caught again and propagates to
                    // completion.
                    this.label = 3
                    if (errorHandler.invoke(message, this) !== suspended) {
                        return unit
                    }
                } while (false)
                unit = suspended
                return unit
            }
            // Runs a block inside a database transaction context, then resumes the receiver from
            // secondArg with the block's outcome. This body itself finishes with Unit.
            18 -> {
                val step = this.label
                val receiver: Continuation
                val outcome: Any?
                if (step != 0) {
                    if (step != 1) {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    receiver = this.owner as Continuation
                    Preconditions.throwOnFailure(result)
                    outcome = result
                } else {
                    Preconditions.throwOnFailure(result)
                    // The scope must carry a CoroutineDispatcher as its interceptor, or this cast
                    // fails.
                    val element = (this.owner as TaskScope).context().get(ContextKeys.INTERCEPTOR)
                    // The transaction context is built from this dispatcher, a
                    // TransactionContextElement and a ThreadLocalElement for the database's
                    // suspending transaction context.
                    val dispatcher = element as CoroutineDispatcher
                    val database = this.firstArg as AppDatabaseBase
                    val transaction = TransactionContextElement(dispatcher)
                    val context = Preconditions.plusContext(dispatcher as ContextElementBase, transaction)
                    val suspendingTransactionContext: ThreadLocal<CoroutineContext> = database.getSuspendingTransactionContext()
                    val fullContext = context.plus(ThreadLocalElement(context, suspendingTransactionContext))
                    receiver = second as ResultContinuation
                    val block = third as SuspendBlock?
                    this.owner = receiver
                    // The receiver was saved in owner first, so the resumed run at label 1 can
                    // hand the outcome to it.
                    this.label = 1
                    outcome = ContextRunner.runWith(fullContext, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The block's outcome goes to the receiver, not to this lambda's completion.
                receiver.resumeWith(outcome)
                return unit
            }
            // Lets only the latest run proceed. Each run records a RunningTask in the shared
            // reference, cancels and joins any earlier run, then runs the block with its value. It
            // clears the slot afterwards only if the slot still names this run.
            19 -> {
                val reference = second as AtomicReference<Any?>
                val step = this.label
                var running: RunningTask
                var error: Throwable
                failed@ do {
                    var outcome: Any?
                    completed@ do {
                        if (step != 0) {
                            if (step != 1) {
                                if (step == 2) {
                                    running = this.owner as RunningTask
                                    try {
                                        Preconditions.throwOnFailure(result)
                                        outcome = result
                                        break@completed
                                    } catch (e: Throwable) {
                                        error = e
                                        break@failed
                                    }
                                }
                                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            running = this.owner as RunningTask
                            Preconditions.throwOnFailure(result)
                        } else {
                            Preconditions.throwOnFailure(result)
                            val scope = this.owner as TaskScope
                            // Pairs the scope's job with the value the delegate computes from the
                            // scope.
                            running = RunningTask(JobUtils.job(scope.context()), (this.firstArg as Delegate).call(scope))
                            // The new run takes the slot before the older one is cancelled, so the
                            // older run's cleanup finds the slot changed and leaves it alone.
                            val previous = reference.getAndSet(running) as RunningTask?
                            if (previous != null) {
                                val job = previous.job
                                this.owner = running
                                this.label = 1
                                job.cancel(null)
                                val joined = job.join(this)
                                if ((if (joined === suspended) joined else unit) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        // The block gets running.value; its outcome becomes this body's result
                        // (label 2).
                        try {
                            val block = third as TwoArgFunction
                            val value = running.value
                            this.owner = running
                            this.label = 2
                            outcome = block.invoke(value, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            error = e
                            break@failed
                        }
                    } while (false)
                    // Clear the slot only if it still holds this run.
                    while (!reference.compareAndSet(running, null) && reference.get() === running) {
                    }
                    // Returns the block's outcome once the slot is released.
                    return outcome
                } while (false)
                // A failure releases the slot the same way and is then rethrown.
                while (!reference.compareAndSet(running, null) && reference.get() === running) {
                }
                throw error
            }
            // Builds a GestureTracker for the gesture scope and a GestureBlock from the scope,
            // callback and delegate, then awaits gestures until that call finishes (label 1).
            20 -> {
                val gestureScope = second as GestureScope?
                val step = this.label
                if (step != 0) {
                    if (step == 1) {
                        Preconditions.throwOnFailure(result)
                    } else {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = this.owner as TaskScope?
                    val tracker = GestureTracker(gestureScope)
                    val block = GestureBlock(scope, third as GestureCallback?, this.firstArg as Delegate?, tracker, null)
                    this.label = 1
                    if (GestureDetection.awaitGestures(gestureScope, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Feeds table invalidations into a flow sink. The body registers the table ids, and on
            // a first registration syncs inside a transaction context (labels 1 and 2). It then
            // collects the observer's flow (label 3) until that ends, which always leads to
            // removing the ids and rethrowing.
            21 -> {
                val tableIds = second as IntArray
                val observer = this.firstArg as TableObserver
                val step = this.label
                var sink: FlowSink?
                var error: Throwable
                synced@ do {
                    val context: Any?
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step != 3) {
                                    Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                // A resumption at label 3 throws either the resumed failure or a
                                // FlowAbort. Each path unregisters the table ids before the throw.
                                try {
                                    Preconditions.throwOnFailure(result)
                                    throw FlowAbort(4)
                                } catch (e: Throwable) {
                                    error = e
                                    observer.tableTracker.onRemoved(tableIds)
                                    throw error
                                }
                            }
                            sink = this.owner as FlowSink?
                            Preconditions.throwOnFailure(result)
                            break@synced
                        }
                        sink = this.owner as FlowSink?
                        Preconditions.throwOnFailure(result)
                        context = result
                    } else {
                        Preconditions.throwOnFailure(result)
                        // When onAdded reports false, the transaction and sync steps are skipped
                        // and the body goes straight to collecting.
                        sink = this.owner as FlowSink?
                        if (!observer.tableTracker.onAdded(tableIds)) {
                            break@synced
                        }
                        val database = observer.database
                        this.owner = sink
                        this.label = 1
                        // Acquires a transaction context from the database without a write lock;
                        // the sink is kept in owner across the wait.
                        context = TransactionContexts.acquire(database, false, this)
                        if (context === suspended) {
                            return suspended
                        }
                    }
                    val taskContext = context as CoroutineContext
                    val syncBlock = SyncBlock(observer, null, 2)
                    this.owner = sink
                    this.label = 2
                    if (ContextRunner.runWith(taskContext, syncBlock, this) === suspended) {
                        return suspended
                    }
                } while (false)
                try {
                    val holder = ValueHolder()
                    val channel = observer.flowHelper
                    // The collector gets the sink, the table names and ids, and a fresh
                    // ValueHolder.
                    val collector = InvalidationCollector(holder, sink, third as Array<String>?, tableIds)
                    this.owner = null
                    this.label = 3
                    channel.collect(collector, this)
                    // After collect is called, only the marker is returned here; the body ends
                    // later through the label 3 branch.
                    return suspended
                } catch (e: Throwable) {
                    error = e
                }
                // Any throw while starting the collect also unregisters the tables before it
                // propagates.
                observer.tableTracker.onRemoved(tableIds)
                throw error
            }
            else -> {
                // Gets a worker's foreground info and applies it: it awaits the info (label 1),
                // then awaits a ForegroundTask run on the updater's serial executor (label 2),
                // whose result is returned.
                val workSpec = this.firstArg as WorkSpec
                val worker = this.owner as BackgroundWorker
                val step = this.label
                var workResult: Any? = null
                val info: Any?
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            Preconditions.throwOnFailure(result)
                            return result
                        }
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return workResult
                    }
                    Preconditions.throwOnFailure(result)
                    info = result
                } else {
                    Preconditions.throwOnFailure(result)
                    val future = worker.foregroundInfoFuture()
                    this.label = 1
                    info = WorkerAwait.await(future, worker, this)
                    if (info === suspended) {
                        return suspended
                    }
                }
                val foregroundInfo = info as ForegroundInfo?
                if (foregroundInfo == null) {
                    // A null ForegroundInfo is reported with the worker class name in the message,
                    // and the body returns null.
                    Logger.illegalState(
                        CommonHelpers.appendAll(
                            StringBuilder("Worker was marked important ("), workSpec.workerClassName,
                            ") but did not provide ForegroundInfo"
                        )
                    )
                    return workResult
                }
                val marker = ForegroundTags.marker
                WorkLogger.get()
                val updater = second as ForegroundUpdater
                val context = third as Context?
                val workerId: UUID = worker.params.id
                // The task is submitted through the updater's serial executor, so foreground
                // updates run one after another.
                val executor = updater.taskExecutor.serialExecutor as SerialExecutor
                val task = ForegroundTask(updater, workerId, foregroundInfo, context, 6)
                val future = FutureBuilder.submit(ExecutorCallback(executor, task, 5))
                this.label = 2
                // A resumption at label 2 returns the awaited result straight away.
                workResult = FutureAwait.await(future, this)
                if (workResult !== suspended) {
                    return workResult
                }
                workResult = suspended
                return workResult
            }
        }
    }
}
