package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

/*
 * What CallbackLambda's kinds other than the player's (0-2) compile against: library internals
 * under invented names (Room inserts, a coroutine scheduler, lifecycle and back-press effects,
 * scrolling, drawing, transitions), each the real library's type where there is one, else with
 * just the members called. No job in this app starts those kinds.
 */

/** A database connection: Room's SQLiteConnection. */
interface DbConnection : SQLiteConnection {
    override fun prepare(sql: String): DbStatement
}

/** A prepared statement: Room's SQLiteStatement. */
interface DbStatement : SQLiteStatement

object CloseUtil {
    /** Closes the statement, adding a failure in closing to cause (Kotlin's closeFinally). */
    @JvmStatic
    fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close() else try {
            closeable.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}

object ExceptionUtil {
    @JvmStatic
    fun addSuppressed(error: Throwable, cause: Throwable) = error.addSuppressed(cause)
}

/** Binds a sponsor row to a statement. */
fun interface SponsorBinder {
    fun bind(statement: DbStatement, entity: Any?)
}

/** WorkManager's system-id table insert. */
class SystemIdStore(@JvmField val insertAdapter: EntityInsertAdapter<androidx.work.impl.model.SystemIdInfo>)

/** A continuation that takes a result. */
fun interface ResultSink {
    fun resume(value: Any?)
}

fun interface ResultObserver {
    fun observe(value: Any?)
}

/** A scheduler's run state. */
enum class RunState { ShutDown }

/** A scheduler: its lock, why it closed and its state. */
class Scheduler(@JvmField val state: ResultChannel) {
    @JvmField
    val lock = Any()

    @JvmField
    var closeCause: Throwable? = null
}

/** A value at one moment, and a change from one to the next. */
class ValueSnapshot(@JvmField val value: Any?)

class ValueChange(@JvmField val previous: ValueSnapshot?, @JvmField val current: ValueSnapshot?)

/** Something with a lifecycle. */
interface LifecycleHolder {
    fun getLifecycle(): HolderLifecycle
}

/** A real Lifecycle, with its current state under the name case 9 calls. */
class HolderLifecycle(private val lifecycle: Lifecycle) {
    fun addObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun removeObserver(observer: LifecycleObserver) = lifecycle.removeObserver(observer)

    fun currentState(): Lifecycle.State = lifecycle.currentState
}

/** The lifecycle state CallbackLambda case 9 compares with. */
object LifecycleStage {
    @JvmField
    val RESUMED: Lifecycle.State = Lifecycle.State.RESUMED
}

/** Sets state to whether the lifecycle is resumed, at each of its events. */
class ResumeObserver(private val kind: Int, private val state: MutableStateFlow) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state.value = source.lifecycle.currentState >= Lifecycle.State.RESUMED
    }
}

/** A scroll's delta, its sign and the scrolling axis. */
class ScrollDelta(@JvmField val offset: Long, @JvmField val reversed: Boolean)

class ScrollConfig(@JvmField val orientation: Indication)

fun interface ScrollDispatcher {
    fun dispatch(source: Int, offset: Long)
}

/** Offsets packed into a long as Compose's Offset packs them. */
object OffsetMath {
    /** The offset with x (mask 2) or y (mask 1) set to value, the other kept. */
    @JvmStatic
    fun copy(offset: Long, value: Float, mask: Int): Long {
        val o = Offset(offset)
        return (if (mask == 1) Offset(o.x, value) else Offset(value, o.y)).packedValue
    }

    @JvmStatic
    fun scale(factor: Float, offset: Long): Long = (Offset(offset) * factor).packedValue
}

/** A list that reloads; an item event. */
class ListRefresher {
    companion object {
        @JvmStatic
        fun refresh(refresher: ListRefresher): Unit = throw UnsupportedOperationException("ListRefresher.refresh")
    }
}

class ItemEvent

/** A toggle's job on its view model (the toggle itself is PrefToggleCoroutine). */
class ImportJob(
    private val context: SettingsViewModelBase, private val checked: Boolean, private val appContext: android.content.Context,
    private val completion: Any?, private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("ImportJob")
}

/** A size as two floats packed into a long. */
class PackedFloats(@JvmField val packed: Long)

/** A shape's outline drawn in a colour (cases 20 and 21). */
interface ShapeOutline

fun interface ColorSource {
    fun getColor(): Long
}

interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: Any?, density: Any?): ShapeOutline
}

class CacheParams(private val size: Long, private val layoutDirection: Any?) {
    fun getSize(): Long = size
    fun getLayoutDirection(): Any? = layoutDirection
}

abstract class NodeState {
    @JvmField
    var cacheParams: CacheParams = CacheParams(0L, null)

    abstract fun onDraw(block: TaggedLambda): Any?
}

class TaggedLambda(@JvmField val tag: Int, @JvmField val block: Any?)

object ModifierUtils {
    /** Modifier.clickable; enabled and the label take their defaults when their bits (1, 2) are set. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = label) { onClick.invoke() }

    @JvmStatic
    fun drawOutline(scope: DrawingScope, outline: ShapeOutline, color: Long): Unit =
        throw UnsupportedOperationException("ModifierUtils.drawOutline")
}

/** Something closed once an event is handled. */
fun interface ClosableHandle {
    fun close()
}

/** A coroutine scope a transition observes in; how a launched job starts. */
interface ScopeHandle : LaunchScope

object StartMode {
    @JvmField
    val UNDISPATCHED: Any = kotlinx.coroutines.CoroutineStart.UNDISPATCHED
}

class ObserveJob(private val state: StateMapBase, private val completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("ObserveJob")
}

class DisposeAction(private val kind: Int) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() = Unit
}

/** A transition's entries. */
class DeferredEntry

class AnimationEntry

class ScaleOwner

/** Scroll deltas summed between frames. */
class DeltaAccumulator {
    @JvmField
    var accumulated = 0f
}

/** Binds a view to a lifecycle. */
fun interface ViewLifecycleBinder {
    fun bind(view: View)
}

/** A back-press callback, its group and the owner of a dispatcher. */
class CallbackGroup {
    @JvmField
    val callbacks = mutableListOf<Any?>()
}

class CallbackHolder(@JvmField val callback: Any?, @JvmField val group: CallbackGroup)

class DeferredCallback(@JvmField val group: CallbackGroup, @JvmField val completion: Any?)

class GroupedCallback(@JvmField val group: CallbackGroup, @JvmField val deferred: DeferredCallback)

class DispatcherHost(@JvmField val dispatcher: Dispatcher)

interface DispatcherOwner {
    fun getHost(): DispatcherHost
}
