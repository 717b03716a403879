package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// The coroutine runtime's parts under the names SponsorSyncJob gives them.

/** A continuation handed to a compiled-form block. */
typealias Resumable = Continuation

/** A suspend block (receiver, continuation) or any two-argument function. */
typealias BiCallable = TwoArgFunction

/** A suspend action taking only its continuation, or a one-argument callback. */
typealias SuspendAction = (Any?) -> Any?

/** The receiver of a launched block. */
typealias Scope = CoroutineScope

fun CoroutineScope.getContext(): CoroutineContext = coroutineContext

/** A flow's collector, that a flow block emits to. */
typealias Emitter = FlowCollector<Any?>

/** Emits value with an explicit continuation. */
fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation): Any? = callSuspend(continuation) { emit(value) }

/** Awaits the deferred value with an explicit continuation. */
fun Deferred<*>.await(continuation: Continuation): Any? = callSuspend(continuation) { await() }

/** The value a block that returns nothing returns. */
class NoResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit
    }
}

object Results {
    /** Throws the failure a resumed call carries, if any. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = ResultBoxes.throwOnFailure(result)
}

object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

typealias Flows = FlowOps

object Coroutines {
    /** launch with the default-argument mask (see CoroutineBuilders.launch$default). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: (Any?, Any?) -> Any?, mask: Int): LaunchedJob =
        CoroutineBuilders.launchDefault(scope, context, start, block, mask)

    /** Runs block (receiver, continuation) on context and resumes with its value. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: (Any?, Any?) -> Any?, continuation: Continuation): Any? =
        ContextSwitch.withContext(context, block, continuation)

    /**
     * Runs block (a two-argument function: receiver, continuation; also a suspend lambda) in a new
     * coroutine scope and resumes with its value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: Any, continuation: Continuation): Any? = callSuspend(continuation) {
        kotlinx.coroutines.coroutineScope {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Any?, Any?) -> Any?)(TaskScope.of(this), it) }
        }
    }
}

object Frames {
    /** The continuation as its dispatcher resumes it. */
    @JvmStatic
    fun intercept(continuation: Continuation): Continuation = continuation.intercepted()
}

object DispatcherProvider {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO
}

class BackgroundDispatcher private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineDispatcher = Dispatchers.IO
    }
}
