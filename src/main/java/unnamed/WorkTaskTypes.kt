package unnamed

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

// WorkManager's worker internals as compiled-form Kotlin names them, with the members that
// SwitchedSuspendLambda bodies 3, 4 and 22 call.

object ConstraintsHelper {
    /** Waits until spec's constraints stop being met; the stop reason. */
    @JvmStatic
    fun awaitStopReason(tracker: WorkConstraintsTracker?, spec: WorkSpec?, continuation: Continuation): Any? =
        callSuspend(continuation) { kotlinx.coroutines.awaitCancellation() }
}

/** A worker run under another (the delegate of a constraint-tracking worker). */
class BackgroundWorker(private val worker: ListenableWorker) {
    val params: Params get() = Params(worker.id)

    fun foregroundInfoFuture(): ListenableFuture<ForegroundInfo> = worker.foregroundInfoAsync

    class Params(@JvmField val id: UUID)
}

/** The constraint-tracking worker's run of its delegate, as body 4 calls it. */
class ConstraintTrackingWorker {
    companion object {
        @JvmStatic
        fun d(worker: ConstraintTrackingWorker?, delegate: BackgroundWorker?, tracker: WorkConstraintsTracker?, spec: WorkSpec?, continuation: Continuation): Any? =
            callSuspend(continuation) { ListenableWorker.Result.retry() }
    }
}

/** Where a worker's foreground notice goes, with the executor it runs on. */
class ForegroundUpdater(val real: WorkForegroundUpdater, val taskExecutor: TaskExecutors)

class TaskExecutors(val serialExecutor: Executor)

object ForegroundTags {
    @JvmField
    val marker = Any()
}

object WorkerAwait {
    @JvmStatic
    fun await(future: ListenableFuture<*>, worker: BackgroundWorker, continuation: Continuation): Any? =
        callSuspend(continuation) { future.await() }
}

/** Kind 6: sets the worker's foreground notice. */
class ForegroundTask(
    private val updater: ForegroundUpdater,
    private val workerId: UUID,
    private val info: ForegroundInfo,
    private val context: Context?,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? = updater.real.setForegroundAsync(context!!, workerId, info).get()
}

/** Kind 5: runs task on executor. */
class ExecutorCallback(val executor: Executor, val task: Callable<Any?>, private val kind: Int)

object FutureBuilder {
    @JvmStatic
    fun submit(callback: ExecutorCallback): ListenableFuture<Any> {
        val future = com.google.common.util.concurrent.SettableFuture.create<Any>()
        callback.executor.execute {
            try {
                future.set(callback.task.call() ?: Unit)
            } catch (e: Exception) {
                future.setException(e)
            }
        }
        return future
    }
}

object FutureAwait {
    @JvmStatic
    fun await(future: ListenableFuture<*>, continuation: Continuation): Any? = callSuspend(continuation) { future.await() }
}

/** The future's value once it completes, or its failure. */
suspend fun ListenableFuture<*>.await(): Any? = suspendCancellableCoroutine { continuation ->
    addListener({
        try {
            continuation.resumeWith(Result.success(get()))
        } catch (e: java.util.concurrent.ExecutionException) {
            continuation.resumeWith(Result.failure(e.cause ?: e))
        }
    }, com.google.common.util.concurrent.MoreExecutors.directExecutor())
}
