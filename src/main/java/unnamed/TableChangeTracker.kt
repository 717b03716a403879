package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableSharedFlow

/** Room's invalidation tracker as PodcastCoroutine kind 17 uses it: the changed tables' flow and the observers. */
class TableChangeTracker {
    @JvmField
    val pendingTables = MutableSharedFlow<Set<String>>(extraBufferCapacity = 64)

    @JvmField
    val observerMap = TableObserverMap()
}

/** The observers by key, under lock. */
class TableObserverMap {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val observers = LinkedHashMap<Any, TableObserverEntry>()
}

/** An observer and the tables it watches (singleTableSet when it watches one). */
class TableObserverEntry(@JvmField val observer: ChangedTablesObserver, @JvmField val tableNames: Array<String>) {
    @JvmField
    val singleTableSet: Set<String> = if (tableNames.size == 1) setOf(tableNames[0]) else emptySet()
}

/** Told which of its tables changed. */
fun interface ChangedTablesObserver {
    fun onTablesChanged(tables: Set<String>)
}

/** An observer the tracker keeps for itself, skipped by kind 17. */
abstract class InternalTableObserver : ChangedTablesObserver
