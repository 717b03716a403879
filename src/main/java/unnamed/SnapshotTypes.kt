package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** A state value read by the compiled-form UI code: the read state ReadableState (a real Compose State). */
interface ObservableValue : ReadableState

/** A state value the code sets: the settable state SettableState (a real Compose MutableState). */
interface MutableValue : ObservableValue, SettableState

/** A MutableValue over a real Compose state. */
open class StateValue(private val state: MutableState<Any?>) : MutableValue, MutableState<Any?> by state {
    override var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }
}

/** A new MutableValue holding value. */
fun mutableValueOf(value: Any?): MutableValue = StateValue(androidx.compose.runtime.mutableStateOf(value))

/** Compose's state (real) whose value PodcastCoroutine kind 2 observes. */
typealias ObservedValue = State<Any?>

/** The scope kind 2 collects in. */
typealias CollectorScope = CoroutineScope

/** Reads the observed state inside a snapshot flow (kind 2). */
class SnapshotReader(private val kind: Int, private val observed: ObservedValue) : () -> Any? {
    override fun invoke(): Any? = observed.value
}

/** Kind 2's collector: each value the snapshot flow sends is set on target. */
class ValueCollector(
    private val scope: CollectorScope,
    private val observed: ObservedValue,
    private val target: MutableValue,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.value = value
    }
}

/** A float read when needed (kind 20's back progress). */
fun interface FloatValue {
    fun current(): Float
}

/** An int read when needed (kind 28's page). */
fun interface IntValue {
    fun current(): Int
}

/** Whether snapshot changes wait to be sent (kind 13 clears it before each check). */
object SnapshotManager {
    @JvmField
    val pending = AtomicBoolean(false)
}

/** Compose's global snapshot (real), as kind 13 checks and advances it. */
object SnapshotRegistry {
    @JvmField
    val lock = Any()

    val globalSnapshot = GlobalSnapshotView

    fun advance() = Snapshot.sendApplyNotifications()
}

/** The global snapshot's modified set: whether it holds changes is left to the real runtime. */
object GlobalSnapshotView {
    val modified: ModifiedSet? get() = ModifiedSet
}

object ModifiedSet {
    fun hasChanges(): Boolean = true
}
