package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// kotlinx.coroutines' flow sharing (shareIn/stateIn) as compiled-form Kotlin names its parts;
// SwitchedSuspendLambda bodies 7 and 8 are its sharing coroutine.

/** A flow collected with an explicit continuation. */
class DataFlow(private val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation): Any? =
        callSuspend(continuation) { flow.collect(collector) }
}

/** The shared flow a sharing coroutine fills. */
class MutableFlowState(private val shared: MutableSharedFlow<Any?>) : FlowCollector<Any?> by shared {
    fun tryEmit(value: Any?): Boolean = shared.tryEmit(value)

    fun subscriptionCount(): StateFlow<Int> = shared.subscriptionCount
}

/** When sharing starts and stops (SharingStarted). */
class StartPolicy(private val started: SharingStarted) {
    fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = started.command(subscriptionCount)
}

object StartPolicies {
    @JvmField
    val eagerly = StartPolicy(SharingStarted.Eagerly)

    @JvmField
    val lazily = StartPolicy(SharingStarted.Lazily)
}

object FlowSentinels {
    /** Stands for "no initial value" in a sharing coroutine's captured value. */
    @JvmField
    val NO_VALUE = Any()
}

object FlowDefaults {
    @JvmField
    val marker = Any()
}

object FlowOps {
    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    fun <T> bufferDefault(flow: Flow<T>, capacity: Int, mask: Int): Flow<T> = flow.buffer(capacity)

    /** The flow's first value that predicate (value, continuation) holds for. */
    @JvmStatic
    fun firstMatching(flow: Flow<Any?>, predicate: (Any?, Any?) -> Any?, continuation: Continuation): Any? =
        callSuspend(continuation) {
            flow.first { value -> suspendCoroutineUninterceptedOrReturn<Any?> { predicate(value, it) } as Boolean }
        }

    @JvmStatic
    fun first(flow: Flow<Any?>, continuation: Continuation): Any? = callSuspend(continuation) { flow.first() }

    @JvmStatic
    fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}

/** Runs block (value, continuation) for each value, cancelling the run for an older value. */
class TransformBlock(private val block: (Any?, Any?) -> Any?, completion: Continuation?, private val kind: Int) {
    suspend fun run(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { block(value, it) }
    }
}

class LatestTransformFlow(
    private val transform: TransformBlock,
    private val upstream: Flow<Any?>,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val overflow: BufferOverflow
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collectLatest { transform.run(it) }
    }
}

fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation): Any? =
    callSuspend(continuation) { collect(collector) }

class NoOpCollector private constructor() : FlowCollector<Any?> {
    companion object {
        @JvmField
        val INSTANCE = NoOpCollector()
    }

    override suspend fun emit(value: Any?) {}
}

/** Holds while a subscription count is positive. */
class PositiveCountCheck(private val arity: Int, completion: Continuation?) : (Any?, Any?) -> Any? {
    override fun invoke(count: Any?, continuation: Any?): Any? = (count as Int) > 0
}

/** The collector that a flow's values go to. */
typealias FlowSink = FlowCollector<Any?>

/** Ends a flow's collection from inside it. */
class FlowAbort(val owner: Any?) : kotlinx.coroutines.CancellationException("Flow was aborted, no more elements needed")
