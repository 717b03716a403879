package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Room's transaction and invalidation internals as compiled-form Kotlin names them, with the
// members that SwitchedSuspendLambda bodies 18 and 21 call.

/** A database with the thread-local that marks a running suspending transaction. */
class AppDatabaseBase(val database: RoomDatabase) {
    private val transactionContext = ThreadLocal<CoroutineContext>()

    fun getSuspendingTransactionContext(): ThreadLocal<CoroutineContext> = transactionContext
}

/** Marks a context as inside a transaction run on dispatcher. */
class TransactionContextElement(val dispatcher: CoroutineDispatcher) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TransactionContextElement>
}

/** Binds threadLocal to value while a coroutine of the context runs. */
fun ThreadLocalElement(value: CoroutineContext, threadLocal: ThreadLocal<CoroutineContext>): CoroutineContext.Element =
    threadLocal.asContextElement(value)

/** Observes tables for a flow: which tables are watched, and the invalidations. */
class TableObserver(val database: AppDatabaseBase, val tableTracker: TableTracker, val flowHelper: Flow<Any?>)

class TableTracker(private val tracker: InvalidationTracker, private val observer: InvalidationTracker.Observer) {
    private val watched = HashSet<Int>()

    fun onAdded(tableIds: IntArray): Boolean {
        val added = tableIds.any { watched.add(it) }
        if (added) tracker.addObserver(observer)
        return added
    }

    fun onRemoved(tableIds: IntArray) {
        tableIds.forEach { watched.remove(it) }
        if (watched.isEmpty()) tracker.removeObserver(observer)
    }
}

object TransactionContexts {
    @JvmStatic
    fun acquire(database: AppDatabaseBase, write: Boolean, continuation: Continuation): Any? =
        callSuspend(continuation) { database.getSuspendingTransactionContext().get() ?: kotlin.coroutines.EmptyCoroutineContext }
}

/** Kind 2: brings the observer's tables up to date. */
class SyncBlock(private val observer: TableObserver, completion: Continuation?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** Hands the names of invalidated tables on to sink. */
class InvalidationCollector(
    private val holder: ValueHolder,
    private val sink: FlowSink?,
    private val tableNames: Array<String>?,
    private val tableIds: IntArray
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
        sink?.emit(tableNames?.toSet())
    }
}
