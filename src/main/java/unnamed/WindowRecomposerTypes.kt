package unnamed

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// A window's recomposer run (SponsorSyncJob variant 7): the animation scale followed while the
// recomposer runs, the lifecycle watcher removed at the end.

/** Holds the motion-duration scale the window's animations read, when there is one. */
class TargetHolder(@JvmField var target: Any?)

/** The window's motion-duration scale, set from the system's animation scale. */
class ScaleTarget : MotionDurationScale {
    @JvmField
    val level: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float
        get() = level.floatValue
}

fun MutableFloatState.update(value: Float) {
    floatValue = value
}

object ScaleSource {
    /** The system's animator duration scale. */
    @JvmStatic
    fun observe(context: Context): StateFlow<Float> =
        MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
}

/** Kind 9: sets target's scale to each scale observed. */
class ScaleWatchTask(
    private val observed: StateFlow<Float>,
    private val target: ScaleTarget,
    completion: Continuation?,
    private val kind: Int
) : TwoArgFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        callSuspend(continuation as Continuation) { observed.collect { target.level.update(it) } }
}

/** The recomposer that the window's compositions run on. */
class Runner(@JvmField val recomposer: Recomposer) {
    val context get() = recomposer.effectCoroutineContext
}

/** The recomposer's run: recomposes and applies changes until it is cancelled. */
class RunnerBlock(private val runner: Runner, completion: Continuation?) : TwoArgFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        callSuspend(continuation as Continuation) { runner.recomposer.runRecomposeAndApplyChanges() }
}

/** Runs block in the runner's context for the caller (its intercepted continuation). */
class RunnerTask(
    private val runner: Runner,
    private val block: RunnerBlock,
    private val caller: Continuation,
    completion: Continuation?
) : TwoArgFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = block.invoke(scope, continuation)
}

fun LifecycleOwner.lifecycle(): Lifecycle = lifecycle

