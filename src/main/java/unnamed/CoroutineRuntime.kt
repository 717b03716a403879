package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A continuation as compiled-form Kotlin names it: the runtime's, of any value. */
typealias Continuation = kotlin.coroutines.Continuation<Any?>

/** The runtime's marker for a call that suspended. */
object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Runs block as a suspending call made with continuation: its value, or the suspension marker. */
fun callSuspend(continuation: Continuation, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

/**
 * The receiver a compiled-form suspend block runs on: a coroutine scope (also as CoroutineScopeAdapter). Blocks
 * start through [launchTask], which hands them their scope as one.
 */
interface TaskScope : unnamed.CoroutineScope {
    fun context(): CoroutineContext = coroutineContext

    companion object {
        @JvmStatic
        fun of(scope: CoroutineScope): TaskScope =
            scope as? TaskScope ?: object : TaskScope {
                override val coroutineContext: CoroutineContext get() = scope.coroutineContext
            }
    }
}

/** A coroutine scope as the key handlers name it; every [TaskScope] is one. */
interface LaunchScope : CoroutineScopeAdapter

/** Launches a compiled-form suspend block (receiver, continuation) in this scope. */
fun CoroutineScope.launchTask(block: (Any?, Any?) -> Any?): Job =
    launch {
        val scope = TaskScope.of(this)
        suspendCoroutineUninterceptedOrReturn<Any?> { block(scope, ContinuationAdapter.of(it)) }
    }

object ScopeUtils {
    @JvmStatic
    fun isActive(scope: TaskScope?): Boolean = scope?.isActive ?: false

    /** Runs block in a child scope of the caller's: it ends when every child has ended. */
    @JvmStatic
    fun runInScope(block: (Any?, Any?) -> Any?, continuation: Continuation): Any? =
        callSuspend(continuation) {
            kotlinx.coroutines.coroutineScope {
                suspendCoroutineUninterceptedOrReturn<Any?> { block(TaskScope.of(this), it) }
            }
        }
}

object Preconditions {
    /** Throws the failure a resumed call carries, if any. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = ResultBoxes.throwOnFailure(result)

    @JvmStatic
    fun checkResult(result: Any?) = throwOnFailure(result)

    @JvmStatic
    fun plusContext(element: ContextElementBase, other: CoroutineContext): CoroutineContext = element + other

    /** The speed row's action icon. */
    @JvmField
    val defaultContent: ComposableContent = SpeedRowAdapters.iconContent

    /** Material's IconButton drawing [content]. */
    @JvmStatic
    fun iconButton(onClick: () -> Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?, content: ComposableContent, composer: ComposerAdapter, changed: Int, defaults: Int) =
        SpeedRowAdapters.iconButton(onClick, content, composer)
}

object Failures {
    @JvmStatic
    fun noSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun unreachable(): Nothing = throw IllegalStateException("This code should be unreachable")

    /** Fails a requirement on a value: the value and the message. */
    @JvmStatic
    fun raise(value: Any?, message: String): Nothing = throw IllegalArgumentException("$value$message")
}

object Checks {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object WhenErrors {
    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()
}

object ContextKeys {
    @JvmField
    val INTERCEPTOR: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}

typealias ContextElementBase = CoroutineContext.Element

object ContextSwitch {
    /** Runs block (receiver, continuation) on context and resumes with its value. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: (Any?, Any?) -> Any?, continuation: Continuation): Any? =
        callSuspend(continuation) {
            withContext(context) { suspendCoroutineUninterceptedOrReturn<Any?> { block(TaskScope.of(this), it) } }
        }
}

typealias ContextRunner = ContextSwitch

fun ContextSwitch.runWith(context: CoroutineContext, block: SuspendBlock?, continuation: Continuation): Any? =
    ContextSwitch.withContext(context, block ?: { _, _ -> Unit }, continuation)

/** A suspend block as compiled-form code passes it: receiver and continuation. */
typealias SuspendBlock = (Any?, Any?) -> Any?

/** A continuation that is handed a plain value. */
typealias ResultContinuation = Continuation

fun Continuation.resumeWith(value: Any?) = resumeWith(Result.success(value))

object JobUtils {
    @JvmStatic
    fun job(context: CoroutineContext): Job = context[Job]!!
}

/** A run of a block in its own job, with the value the block works on. */
class RunningTask(@JvmField val job: TaskJob, @JvmField val value: Any?) {
    constructor(job: Job, value: Any?) : this(TaskJob(job), value)
}

class TaskJob(private val job: Job) {
    fun cancel(cause: Throwable?) = job.cancel(cause?.let { kotlinx.coroutines.CancellationException(it.message, it) })

    fun join(continuation: Continuation): Any? = callSuspend(continuation) { job.join() }
}

/** A Delegate called as compiled-form Kotlin calls it. */
fun Delegate.call(value: Any?): Any? = invoke(value)
