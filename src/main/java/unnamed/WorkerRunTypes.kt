package unnamed

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import com.google.common.util.concurrent.ListenableFuture

// WorkManager's run of one worker (its future awaited while a child watches for a stop), as
// SponsorSyncJob variant 1 calls it.

/** The worker that variant 1 starts. */
class WorkerTask(private val worker: ListenableWorker) {
    fun start(): ListenableFuture<ListenableWorker.Result> = worker.startWork()
}

/** What stops a running work (its constraints no longer met): the stop reason, once it comes. */
fun interface WorkExecution {
    suspend fun awaitStop(spec: WorkSpec): Int
}

typealias WorkResult = ListenableWorker.Result

typealias WorkerStoppedException = androidx.work.impl.WorkerStoppedException

object WorkerLogging {
    @JvmField
    val LOG_LEVEL = android.util.Log.DEBUG
}

object LogSink {
    @JvmStatic
    fun get(): Logger = Logger.get()
}
