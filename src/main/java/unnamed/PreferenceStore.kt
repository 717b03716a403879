package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A data store's inside as PodcastCoroutine kinds 5 and 6 read it (the app's settings go through
 * the real DataStore, ContextLocaleSource): the scope it runs in, its state and its write actor.
 */
class PreferenceStore(@JvmField val scope: CoroutineScope) {
    private var preferences: SharedPreferences? = null

    /** A store over shared preferences, as PositionClock reads and writes its value there. */
    constructor(preferences: SharedPreferences) : this(CoroutineScope(EmptyCoroutineContext)) {
        this.preferences = preferences
    }

    fun getPreferences(): SharedPreferences = preferences!!

    /** WorkManager's preference row insert, as CallbackLambda case 5 calls it. */
    @JvmField
    val insertAdapter = object : androidx.room.EntityInsertAdapter<androidx.work.impl.model.Preference>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: androidx.work.impl.model.Preference) {
            statement.bindText(1, entity.key)
            entity.value?.let { statement.bindLong(2, it) } ?: statement.bindNull(2)
        }
    }

    @JvmField
    val stateHolder = StoreStateHolder()

    @JvmField
    val writeActor = WriteActor(scope)
}

/** The store's current state and the flow of its states. */
class StoreStateHolder {
    @JvmField
    val flow: Any = MutableStateFlow<StoreState>(UninitializedState)

    @Suppress("UNCHECKED_CAST")
    fun currentState(): StoreState = (flow as MutableStateFlow<StoreState>).value
}

/** Read data and its version. */
class DataState(@JvmField val value: Any?, @JvmField val version: Int) : StoreState()

/** Nothing read yet. */
object UninitializedState : StoreState()

/** The read failed with exception. */
class ReadFailedState(@JvmField val exception: Throwable) : StoreState()

/** The store is closed. */
object FinalState : StoreState()

/** Data of version that must be read again. */
class StaleState(@JvmField val version: Int) : StoreState()

/** A queued update: the transform, the ack completed with its result, the state it saw, the caller's context. */
class UpdateMessage(
    @JvmField val transform: suspend (Any?) -> Any?,
    @JvmField val ack: kotlinx.coroutines.CompletableDeferred<Any?>,
    @JvmField val lastState: StoreState,
    @JvmField val callerContext: CoroutineContext,
)

/** The store's writer: its message queue, the count of messages left, its scope. */
class WriteActor(@JvmField val scope: Any) {
    @JvmField
    val messageQueue: Any = QueueChannel()

    @JvmField
    val remainingMessages: Any = CounterHolder()
}

/** Holds the actor's message count (an AtomicInteger). */
class CounterHolder {
    @JvmField
    val counter: Any = AtomicInteger()
}

/** An unlimited channel (real) whose trySend answers with ClosedResult, FailedResult or the value sent. */
class QueueChannel private constructor(private val channel: Channel<Any?>) : ReceiveChannel<Any?> by channel {
    constructor() : this(Channel(Channel.UNLIMITED))

    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return when {
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            result.isFailure -> FailedResult()
            else -> Unit
        }
    }
}

/** trySend on a closed channel, with its cause (null when closed normally). */
class ClosedResult(@JvmField val cause: Throwable?)

/** trySend that could not send now. */
class FailedResult

/** Sending to a channel closed normally. */
class ClosedSendException(message: String, kind: Int) : IllegalStateException(message)

/** The store's suspend steps (kind 2 reads its state); R is what the caller takes. */
class StoreLambda(private val store: PreferenceStore, private val value: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store.stateHolder.currentState()
}

/** A flow step over an upstream flow (kind 0: the state flow; kind 3: the filtered one). */
class FlowOperator(private val first: Any?, private val second: Any?, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val upstream = (if (kind == 0) second else first) as Flow<Any?>
        upstream.collect { value ->
            if (kind != 3 || (second as PredicateLambda).test(value)) collector.emit(value)
        }
    }
}

/** Kind 3's predicate: passes every state but the uninitialized one. */
class PredicateLambda(private val kind: Int, private val value: Any?, private val variant: Int) {
    fun test(state: Any?): Boolean = state !== UninitializedState
}

/** Sends the data of each data state newer than the one first read; a failed read rethrows. */
class StateFilterLambda(private val first: StoreState, private val value: Any?, private val kind: Int) : StepTransform {
    override suspend fun transform(collector: FlowCollector<Any?>, value: Any?) {
        when (value) {
            is ReadFailedState -> throw value.exception
            is DataState -> if (first !is DataState || value.version > first.version) collector.emit(value.value)
        }
    }
}

/** Sends the upstream's values on. */
class ChainedFlow(private val kind: Int, private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}

/** Sends the upstream's values on, then runs the completion. */
class CompletingFlow(private val upstream: Flow<Any?>, private val completion: CompletionLambda) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } finally {
            completion.invoke()
        }
    }
}

/** What the store does when a collector of its data ends. */
class CompletionLambda(private val store: PreferenceStore, private val value: Any?) {
    fun invoke() {}
}
