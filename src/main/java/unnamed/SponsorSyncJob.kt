/*
 * Runs one of eight suspend blocks, chosen by variant, as a resumable state machine in which label
 * records the suspension point to continue from. A constructor stores the captured values in the
 * untyped slots and in input. invoke then calls create, which copies those values into a fresh
 * instance bound to the given completion and receiver value, and runs invokeSuspend on that copy.
 * Before each suspending call a block writes its live locals into primary, secondary, tertiary,
 * quaternary and receiver and sets label, so that the next invokeSuspend can reload them. A label
 * with no matching branch fails with an error. The blocks forward channel items to child tasks,
 * await a worker future, run preference migrations, run mutex-guarded mutations, load sponsors in
 * stages, show an option picker, and track a scale value while a runner works.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.model.WorkSpec
import com.client.podlp.data.db.Sponsor
import com.client.podlp.data.db.Subscription
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job

/**
 * Coroutine body shared by several suspend blocks; [variant] selects the block that runs.
 * The untyped slots keep a block's locals across suspensions.
 */
class SponsorSyncJob private constructor(
    val variant: Int,
    val input: Any?,
    completion: Resumable?
) : SuspendJob(2, completion), BiCallable {
    /**
     * Holds the presenter for variant 6 and the holder for variant 7. In the other variants it
     * saves the iterator, future, lock gate or feed connection across a suspension.
     */
    var primary: Any? = null
    /**
     * Holds the channel, runner or text captured at construction. During a suspension it holds the
     * launched job, current migration, mutex or subscription list, depending on variant.
     */
    var secondary: Any? = null
    /**
     * For variants 2, 3 and 4 this slot first receives the value passed to create: the starting
     * data or the scope. After that it is reused for the collected list or mutation entry. In the
     * other variants it holds a captured handler, worker, option list, owner or the local host
     * list.
     */
    var tertiary: Any? = null
    /**
     * Holds the second captured object (state, execution, migration list, mutex, dismiss action or
     * watcher). Variant 5 instead uses it for the missing-host list while the save runs.
     */
    var quaternary: Any? = null
    /**
     * For variants 0, 1, 5 and 7 this slot receives the value passed to create, which is the scope
     * or emitter. Variant 6 keeps its Context here. Other variants reuse it to save a local across
     * a suspension.
     */
    var receiver: Any? = null
    /**
     * Resume point: 0 on first entry, then the number set just before the last suspending call.
     * Variant 6 never suspends and never reads it as a resume point, so there it carries count.
     */
    var label: Int = 0

    /**
     * Builds the option-picker block. onSelected goes to input and count is stored in label, which
     * is safe only because this block finishes without suspending.
     */
    constructor(
        presenter: Presenter,
        context: Context,
        text: String,
        options: List<*>,
        count: Int,
        onDismiss: Action,
        onSelected: SuspendAction,
        completion: Resumable
    ) : this(6, onSelected, completion) {
        primary = presenter
        receiver = context
        secondary = text
        tertiary = options
        label = count
        quaternary = onDismiss
    }

    /**
     * Builds the worker-await block. The spec is kept in input; the scope arrives later through
     * create and lands in receiver.
     */
    constructor(worker: WorkerTask, execution: WorkExecution, spec: WorkSpec, completion: Resumable) :
        this(1, spec, completion) {
        tertiary = worker
        quaternary = execution
    }

    /**
     * Builds the channel-forwarding block. otherState is kept in input and later handed to every
     * launched child task as its last state.
     */
    constructor(
        channel: EventChannel,
        handler: ItemHandler,
        state: StateHolder,
        otherState: StateHolder,
        completion: Resumable
    ) : this(0, otherState, completion) {
        secondary = channel
        tertiary = handler
        quaternary = state
    }

    /**
     * Builds the sponsor-loading block. The repository is the only captured value, and the emitter
     * arrives through create.
     */
    constructor(repo: HostSource, completion: Resumable) : this(5, repo, completion)

    /**
     * Builds the scale-tracking block. The view is kept in input so that its application context
     * can be reached when the block starts.
     */
    constructor(
        holder: TargetHolder,
        runner: Runner,
        owner: LifecycleOwner,
        watcher: LifecycleEventObserver,
        view: View,
        completion: Resumable
    ) : this(7, view, completion) {
        primary = holder
        secondary = runner
        tertiary = owner
        quaternary = watcher
    }

    /**
     * Shared constructor for variants 2, 3 and 4. source goes to quaternary and extra to input,
     * while create later places the invoke argument into tertiary.
     */
    constructor(source: Any?, extra: Any?, completion: Resumable, variant: Int) : this(variant, extra, completion) {
        quaternary = source
    }

    /**
     * Entry point for the two-argument call: first is the receiver value and second is the
     * completion. Each call builds a new instance through create and starts it at label 0, so the
     * instance it is called on is only read and can be invoked again.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = NoResult.INSTANCE
        when (variant) {
            // Variant 2 passes first through unchanged as the migration's starting data rather
            // than casting it to a scope.
            2 -> return (create(second as Resumable, first) as SponsorSyncJob).invokeSuspend(unit)
            5 -> {
                val emitter = first as Emitter
                return (create(second as Resumable, emitter) as SponsorSyncJob).invokeSuspend(unit)
            }
            6 -> {
                val scope = first as Scope
                (create(second as Resumable, scope) as SponsorSyncJob).invokeSuspend(unit)
                // Variant 6 finishes without suspending and its invokeSuspend returns the same
                // unit value, so returning unit directly gives the same result.
                return unit
            }
            else -> {
                val scope = first as Scope
                return (create(second as Resumable, scope) as SponsorSyncJob).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the captured slots of this instance into a new one of the same variant. value is
     * placed in receiver for variants 0, 1, 5 and 7, and in tertiary for variants 2, 3 and 4.
     * Variant 6 ignores it because its context was captured at construction.
     */
    override fun create(completion: Resumable, value: Any?): Resumable {
        val extra = input
        return when (variant) {
            0 -> SponsorSyncJob(
                secondary as EventChannel,
                tertiary as ItemHandler,
                quaternary as StateHolder,
                extra as StateHolder,
                completion
            ).also { it.receiver = value }
            1 -> SponsorSyncJob(tertiary as WorkerTask, quaternary as WorkExecution, extra as WorkSpec, completion)
                .also { it.receiver = value }
            // For variants 2, 3 and 4 the value from invoke is stored in tertiary, which their
            // label-0 branch reads as the starting data or scope.
            2 -> SponsorSyncJob(quaternary as List<*>, extra as ArrayList<*>, completion, 2)
                .also { it.tertiary = value }
            3 -> SponsorSyncJob(quaternary as StateMutex, extra as SuspendAction, completion, 3)
                .also { it.tertiary = value }
            4 -> SponsorSyncJob(quaternary as PriorityMutex, extra as SuspendAction, completion, 4)
                .also { it.tertiary = value }
            5 -> SponsorSyncJob(extra as HostSource, completion).also { it.receiver = value }
            6 -> SponsorSyncJob(
                primary as Presenter,
                receiver as Context,
                secondary as String,
                tertiary as List<*>,
                label,
                quaternary as Action,
                extra as SuspendAction,
                completion
            )
            else -> SponsorSyncJob(
                primary as TargetHolder,
                secondary as Runner,
                tertiary as LifecycleOwner,
                quaternary as LifecycleEventObserver,
                extra as View,
                completion
            ).also { it.receiver = value }
        }
    }

    /**
     * Continues the block selected by variant from the point stored in label. result is the
     * outcome of the last suspending call; Results.throwOnFailure rethrows it when it holds a
     * failure. The method returns COROUTINE_SUSPENDED whenever a nested call suspended, and
     * otherwise returns the block's final value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = NoResult.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val extra = input
        when (variant) {
            0 -> {
                // hands every received item (or the channel's latest value) to a child task
                val channel = secondary as EventChannel
                val iterator: ChannelCursor
                val scope: Scope
                var hasNextResult: Any? = null
                var resumed: Boolean
                // Label 0 starts iterating from scratch. Label 1 means hasNext suspended earlier,
                // so result holds its Boolean answer and the loop resumes with that answer in
                // hand.
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        scope = receiver as Scope
                        iterator = channel.iterator()
                        resumed = false
                    }
                    1 -> {
                        iterator = primary as ChannelCursor
                        scope = receiver as Scope
                        Results.throwOnFailure(result)
                        hasNextResult = result
                        resumed = true
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (resumed) {
                        // A false answer means the channel has no more items, which ends the loop
                        // and completes the block with unit.
                        if (hasNextResult as Boolean) {
                            val item = iterator.next()
                            // If the channel reports a latest value, it replaces the item just
                            // taken. For example, if item A is received while latest holds B, the
                            // child task gets B; with no latest value it gets A.
                            val latest = ChannelResults.valueOrNull(channel.latestResult())
                            val value = latest ?: item
                            Coroutines.launch(
                                scope,
                                null,
                                null,
                                ChildTask(value, tertiary as ItemHandler, quaternary as StateHolder, extra as StateHolder, null, 1),
                                3
                            )
                            // Clearing resumed makes the next iteration ask hasNext again instead
                            // of reusing the old answer.
                            resumed = false
                            continue
                        }
                        break
                    }
                    // The scope and iterator are saved and label set to 1 before hasNext, because
                    // a suspension there resumes through the label-1 branch, which reads them
                    // back.
                    receiver = scope
                    primary = iterator
                    label = 1
                    hasNextResult = iterator.hasNext(this)
                    if (hasNextResult === suspended) {
                        return suspended
                    }
                    resumed = true
                }
                return unit
            }
            1 -> {
                // awaits the worker's future while a child task watches the work execution
                val worker = tertiary as WorkerTask
                val job: Job
                val future: ListenableFuture<*>
                val stopReason: AtomicInteger
                var awaited: Any? = null
                var cancellation: CancellationException? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = receiver as Scope
                        // -256 marks that no stop reason has been recorded. The child task
                        // receives this counter, and the cancellation path below treats any other
                        // value as a recorded stop reason.
                        stopReason = AtomicInteger(-256)
                        // The worker is started before the watcher task is launched, and the task
                        // receives the returned future, the execution, the spec and the
                        // stop-reason counter.
                        val started = worker.start()
                        val block = ChildTask(quaternary as WorkExecution, extra as WorkSpec, stopReason, started, null, 3)
                        future = started
                        job = Coroutines.launch(scope, null, null, block, 3)
                        // Any failure or cancellation from await is caught here rather than
                        // thrown, so that the shared handling below can cancel the watcher job
                        // first.
                        try {
                            receiver = stopReason
                            primary = future
                            secondary = job
                            label = 1
                            awaited = FutureAwait.await(future, this)
                            if (awaited === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            cancellation = e
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // The future, job and counter are restored from the slots. The awaited value,
                    // or its failure, arrives in result and is sorted into the same three outcomes
                    // as on first entry.
                    1 -> {
                        job = secondary as LaunchedJob
                        future = primary as ListenableFuture<*>
                        stopReason = receiver as AtomicInteger
                        try {
                            Results.throwOnFailure(result)
                            awaited = result
                        } catch (e: CancellationException) {
                            cancellation = e
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Success path: the watcher job is cancelled and the work result, which may be
                // null, is returned. A value of the wrong type makes the cast throw and is handled
                // as a failure.
                if (cancellation == null && failure == null) {
                    var workResult: WorkResult? = null
                    try {
                        workResult = awaited as WorkResult?
                    } catch (e: CancellationException) {
                        cancellation = e
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (cancellation == null && failure == null) {
                        job.cancel(null)
                        return workResult
                    }
                }
                // A non-cancellation failure is rethrown unchanged after the watcher job is
                // cancelled.
                if (failure != null) {
                    try {
                        WorkerLogging.LOG_LEVEL
                        LogSink.get()
                        worker.javaClass.toString()
                        throw failure
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // Cancellation path: the exception to throw is chosen first and thrown only after
                // the job is cancelled. For example, if the future was cancelled and the counter
                // holds 3, WorkerStoppedException(3) is thrown; if the counter still holds -256,
                // the original cancellation is rethrown.
                val thrown = try {
                    WorkerLogging.LOG_LEVEL
                    LogSink.get()
                    worker.javaClass.toString()
                    val stopped = stopReason.get() != -256
                    // a cancelled future with a recorded stop reason reports that reason
                    if (future.isCancelled && stopped) {
                        throw WorkerStoppedException(stopReason.get())
                    }
                    throw cancellation!!
                } catch (e: Throwable) {
                    e
                }
                // The watcher job is cancelled on each of the three non-suspending exits (success,
                // failure and cancellation), so it never outlives this block.
                job.cancel(null)
                throw thrown
            }
            2 -> {
                // runs each preference migration that asks to, collecting its cleanup step
                val collected: MutableList<Any?>
                val iterator: Iterator<*>
                var data: Any?
                var migration: PrefsMigration? = null
                var decision: Any? = null
                var resumed: Boolean
                // Label 0 starts with the data from tertiary. Label 1 resumes after shouldMigrate,
                // with the decision in result and data in receiver. Label 2 resumes after migrate,
                // with the new data in result.
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        data = tertiary
                        val migrations = quaternary as List<*>
                        // The cleanup list comes from input and is filled in place, so whoever
                        // supplied it sees the collected steps; only the final data is returned.
                        collected = extra as ArrayList<Any?>
                        iterator = migrations.iterator()
                        resumed = false
                    }
                    1 -> {
                        data = receiver
                        migration = secondary as PrefsMigration
                        iterator = primary as Iterator<*>
                        collected = tertiary as MutableList<Any?>
                        Results.throwOnFailure(result)
                        decision = result
                        resumed = true
                    }
                    2 -> {
                        iterator = primary as Iterator<*>
                        collected = tertiary as MutableList<Any?>
                        Results.throwOnFailure(result)
                        data = result
                        resumed = false
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (resumed) {
                        if (decision as Boolean) {
                            // The cleanup entry is added before migrate runs, so it stays in the
                            // list even if that migration then throws.
                            collected.add(MigrationCleanup(migration, null, 0))
                            tertiary = collected
                            primary = iterator
                            secondary = null
                            receiver = null
                            label = 2
                            // The migration gets a snapshot of its preferences and keys plus the
                            // current data, and its result becomes the data passed to the next
                            // migration. For example, if the first migration declines and the
                            // second accepts, the final result is the second one's output.
                            data = migration!!.migrate.invoke(
                                PrefsSnapshot(migration.prefs.value as SharedPreferences, migration.keys),
                                data,
                                this
                            )
                            // Breaking out of the loop reaches the shared return of
                            // COROUTINE_SUSPENDED below.
                            if (data === suspended) {
                                break
                            }
                        }
                        // Whether or not the migration ran, the next iteration moves on to the
                        // following migration.
                        resumed = false
                    } else {
                        if (!iterator.hasNext()) {
                            // When the migrations are exhausted the current data is returned. An
                            // empty list returns the starting data unchanged.
                            return data
                        }
                        migration = iterator.next() as PrefsMigration
                        tertiary = collected
                        primary = iterator
                        secondary = migration
                        receiver = data
                        label = 1
                        // The decision is requested with the data produced so far, so each
                        // migration sees the output of the ones before it.
                        decision = migration.shouldMigrate(data, this)
                        if (decision === suspended) {
                            break
                        }
                        resumed = true
                    }
                }
                return suspended
            }
            3 -> {
                // runs the action while holding the mutex as the current mutation
                var mutex = quaternary as StateMutex
                val lock: MutexLock
                val entry: MutationEntry
                var action: SuspendAction? = null
                var outcome: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = tertiary as Scope
                        // The scope's context must contain a Job, because a missing element fails
                        // the cast. The job is recorded in the entry that marks this mutation as
                        // current.
                        val element = scope.getContext().get(Jobs.KEY)
                        val job = element as Job
                        entry = MutationEntry(MutationPriority.Default, job)
                        StateMutex.claim(mutex, entry)
                        val gate = mutex.gate
                        action = extra as SuspendAction
                        tertiary = entry
                        primary = gate
                        receiver = action
                        secondary = mutex
                        label = 1
                        // label 1 is set before lock, so if acquiring the lock suspends, the
                        // resume reloads the entry, gate, action and mutex saved just above.
                        if (gate.lock(this) === suspended) {
                            return suspended
                        }
                        lock = gate
                    }
                    1 -> {
                        mutex = secondary as StateMutex
                        action = receiver as SuspendAction
                        lock = primary as MutexLock
                        entry = tertiary as MutationEntry
                        Results.throwOnFailure(result)
                    }
                    // Label 2 resumes after the action itself suspended. action stays null here,
                    // so the action is not run a second time and control goes straight to release.
                    2 -> {
                        mutex = receiver as StateMutex
                        lock = primary as MutexLock
                        entry = tertiary as MutationEntry
                        try {
                            Results.throwOnFailure(result)
                            outcome = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The action runs only once the lock is held. A throw or failed result is kept in
                // failure so that the lock is released before it is rethrown.
                if (action != null) {
                    try {
                        tertiary = entry
                        primary = lock
                        receiver = mutex
                        secondary = null
                        label = 2
                        outcome = action.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                try {
                    val current = mutex.current
                    // current is cleared only while it still holds this entry. If another mutation
                    // has replaced it, the loop ends and leaves that one in place.
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } catch (e: Throwable) {
                    // The lock is released on the failure path before rethrowing, so the gate is
                    // not left held after a failed action.
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return outcome
            }
            4 -> {
                // replaces and interrupts the running mutation, then runs the action under the lock
                var mutex = quaternary as PriorityMutex
                val lock: MutexLock
                val entry: PriorityMutation
                var action: SuspendAction? = null
                var outcome: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = tertiary as Scope
                        val element = scope.getContext().get(Jobs.KEY)
                        entry = PriorityMutation(element as Job)
                        val current = mutex.current
                        // Installs this entry as current with compare-and-set. The inner loop
                        // retries while the stored value is unchanged; if another mutation got in
                        // first, the outer loop reads the new value and tries again.
                        while (true) {
                            val previous = current.get() as PriorityMutation?
                            if (previous != null) {
                                val priority = LockPriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            var claimed = false
                            do {
                                if (current.compareAndSet(previous, entry)) {
                                    claimed = true
                                    break
                                }
                            } while (current.get() === previous)
                            if (claimed) {
                                if (previous != null) {
                                    // Once this entry is installed, the job of the mutation it
                                    // displaced is cancelled with a MutationInterruptedException,
                                    // while this block goes on to wait for the lock.
                                    previous.job.cancel(MutationInterruptedException("Mutation interrupted"))
                                }
                                break
                            }
                        }
                        val gate = mutex.gate
                        action = extra as SuspendAction
                        tertiary = entry
                        primary = gate
                        receiver = action
                        secondary = mutex
                        label = 1
                        // As in variant 3, label 1 and the saved slots let a suspended lock call
                        // resume in the label-1 branch.
                        if (gate.lock(this) === suspended) {
                            return suspended
                        }
                        lock = gate
                    }
                    1 -> {
                        mutex = secondary as PriorityMutex
                        action = receiver as SuspendAction
                        lock = primary as MutexLock
                        entry = tertiary as PriorityMutation
                        Results.throwOnFailure(result)
                    }
                    // Resuming after the action suspended leaves action null, so the action is
                    // skipped and the code goes straight to clearing the entry and unlocking.
                    2 -> {
                        mutex = receiver as PriorityMutex
                        lock = primary as MutexLock
                        entry = tertiary as PriorityMutation
                        try {
                            Results.throwOnFailure(result)
                            outcome = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (action != null) {
                    try {
                        tertiary = entry
                        primary = lock
                        receiver = mutex
                        secondary = null
                        label = 2
                        outcome = action.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                try {
                    val current = mutex.current
                    // The entry is removed only if it is still current, so a newer mutation that
                    // displaced this one keeps its place.
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return outcome
            }
            5 -> {
                // emits local sponsors, collects remote updates, stores cached entries that are
                // not subscribed and finally signals completion
                val repo = extra as HostSource
                val emitter = receiver as Emitter
                var remote: FeedConnection? = null
                var subscriptions: List<*>? = null
                var localHosts: List<*>? = null
                var missing: ArrayList<Any?>? = null
                var value: Any? = null
                // the label of the finished suspension, i.e. the step to continue with; 8 leads to the final emission
                var step: Int
                // Each label maps to the step that follows the call which suspended. Failures from
                // the steps before the remote collection propagate. A failure in the remote
                // collection, the cache read or the save becomes step 8, which goes straight to
                // the final emission.
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        receiver = emitter
                        label = 1
                        value = repo.openFeed(this)
                        if (value === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        value = result
                        step = 1
                    }
                    2 -> {
                        remote = primary as FeedConnection?
                        Results.throwOnFailure(result)
                        value = result
                        step = 2
                    }
                    3 -> {
                        subscriptions = secondary as List<*>?
                        remote = primary as FeedConnection?
                        Results.throwOnFailure(result)
                        value = result
                        step = 3
                    }
                    4 -> {
                        localHosts = tertiary as List<*>?
                        subscriptions = secondary as List<*>?
                        remote = primary as FeedConnection?
                        Results.throwOnFailure(result)
                        // The emit of the first SponsorsLoaded has finished, and only its failure
                        // matters, so result is checked and then discarded.
                        step = 4
                    }
                    5 -> {
                        localHosts = tertiary as List<*>?
                        subscriptions = secondary as List<*>?
                        step = try {
                            Results.throwOnFailure(result)
                            5
                        } catch (e: Exception) {
                            8
                        }
                    }
                    6 -> {
                        localHosts = tertiary as List<*>?
                        subscriptions = secondary as List<*>?
                        step = try {
                            Results.throwOnFailure(result)
                            value = result
                            6
                        } catch (e: Exception) {
                            8
                        }
                    }
                    7 -> {
                        missing = quaternary as ArrayList<Any?>?
                        localHosts = tertiary as List<*>?
                        step = try {
                            Results.throwOnFailure(result)
                            7
                        } catch (e: Exception) {
                            8
                        }
                    }
                    // A failure from the second SponsorsLoaded emit is swallowed, so the
                    // LoadFinished emission still follows.
                    8 -> {
                        try {
                            Results.throwOnFailure(result)
                        } catch (e: Exception) {
                        }
                        step = 8
                    }
                    // Label 9 means the final LoadFinished emit suspended and has now completed,
                    // so nothing is left to do.
                    9 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 1) {
                    remote = value as FeedConnection?
                    val allSubscriptions = repo.subscriptionDao.getAllSubscriptions()
                    receiver = emitter
                    primary = remote
                    label = 2
                    value = Flows.first(allSubscriptions, this)
                    if (value === suspended) {
                        return suspended
                    }
                    step = 2
                }
                if (step == 2) {
                    subscriptions = value as List<*>?
                    val allSponsors = repo.sponsorDao.getAllSponsors()
                    receiver = emitter
                    primary = remote
                    secondary = subscriptions
                    label = 3
                    value = Flows.first(allSponsors, this)
                    if (value === suspended) {
                        return suspended
                    }
                    step = 3
                }
                if (step == 3) {
                    val sponsors = value as List<*>
                    // Every stored sponsor becomes a HostEntry. The local image path is carried
                    // over only while its file exists.
                    val hostList = ArrayList<Any?>(CollectionSizes.sizeOrDefault(sponsors, 10))
                    for (item in sponsors) {
                        val sponsor = item as Sponsor
                        var localImageUri = sponsor.localImageUri
                        // a cached image only counts while its file still exists
                        if (localImageUri != null && !File(localImageUri).exists()) {
                            localImageUri = null
                        }
                        hostList.add(
                            HostEntry(
                                sponsor.id,
                                sponsor.feedUrl,
                                sponsor.title,
                                sponsor.imageUrl,
                                sponsor.artist,
                                sponsor.category,
                                true,
                                localImageUri
                            )
                        )
                    }
                    // An entry is kept if its feed URL is not blank, or else if its id is non-null
                    // and not blank. For example, an entry with a blank URL and a null id is
                    // dropped.
                    val usable = ArrayList<Any?>()
                    for (candidate in hostList) {
                        val host = candidate as HostEntry
                        if (TextChecks.isBlank(host.feedUrl)) {
                            val id = host.id
                            if (id == null || TextChecks.isBlank(id)) {
                                continue
                            }
                        }
                        usable.add(candidate)
                    }
                    // Entries are deduplicated by feed URL, or by id when the URL is blank, and
                    // the first occurrence wins. Two sponsors sharing one feed URL produce a
                    // single emitted entry.
                    val seen = HashSet<Any?>()
                    val distinctHostList = ArrayList<Any?>()
                    for (candidate in usable) {
                        val host = candidate as HostEntry
                        var key: String? = host.feedUrl
                        if (TextChecks.isBlank(key)) {
                            key = host.id
                        }
                        if (seen.add(key)) {
                            distinctHostList.add(candidate)
                        }
                    }
                    // Nothing is emitted when no entry survives. Even then the full,
                    // undeduplicated hostList is kept as localHosts for the later comparison.
                    if (distinctHostList.isNotEmpty()) {
                        receiver = emitter
                        primary = remote
                        secondary = subscriptions
                        tertiary = hostList
                        label = 4
                        if (emitter.emit(SponsorsLoaded(distinctHostList), this) === suspended) {
                            return suspended
                        }
                    }
                    localHosts = hostList
                    step = 4
                }
                if (step == 4) {
                    step = try {
                        val collected = ArrayList<Any?>()
                        // A null feed connection throws a NullPointerException here, which the
                        // catch turns into step 8.
                        val updates = remote!!.updates()
                        // The collector receives the emitter, a fresh list and the subscriptions,
                        // so remote updates are handled while the flow is collected. The next step
                        // does not read that list.
                        val collector = RemoteEntryCollector(emitter, collected, subscriptions, 4)
                        receiver = emitter
                        primary = null
                        secondary = subscriptions
                        tertiary = localHosts
                        label = 5
                        if (updates.collect(collector, this) === suspended) {
                            return suspended
                        }
                        5
                    } catch (e: Exception) {
                        8
                    }
                }
                if (step == 5) {
                    step = try {
                        val cachedHosts = repo.cachedHosts
                        receiver = emitter
                        primary = null
                        secondary = subscriptions
                        tertiary = localHosts
                        label = 6
                        // The cached hosts are awaited after the remote collection has finished,
                        // and a failure while reading them skips to the final emission.
                        value = cachedHosts.await(this)
                        if (value === suspended) {
                            return suspended
                        }
                        6
                    } catch (e: Exception) {
                        8
                    }
                }
                if (step == 6) {
                    step = try {
                        val cached = value as Iterable<*>
                        val missingHostList = ArrayList<Any?>()
                        for (candidate in cached) {
                            val host = candidate as HostEntry
                            // A cached host counts as missing when no subscription has the same
                            // feed URL. For example, a cached URL u with subscriptions [u] is left
                            // out, while one with no match is kept.
                            if (subscriptions!!.none { Equality.areEqual((it as Subscription).feedUrl, host.feedUrl) }) {
                                missingHostList.add(candidate)
                            }
                        }
                        // With nothing missing, the save and the second emission are skipped.
                        if (missingHostList.isEmpty()) {
                            8
                        } else {
                            DispatcherProvider.IO
                            // The missing hosts are saved through withContext on the background
                            // dispatcher, and this block waits for the save before continuing.
                            val dispatcher = BackgroundDispatcher.INSTANCE
                            val saveTask = SponsorSaveTask(repo, missingHostList, null, 0)
                            receiver = emitter
                            primary = null
                            secondary = null
                            tertiary = localHosts
                            quaternary = missingHostList
                            label = 7
                            if (Coroutines.withContext(dispatcher, saveTask, this) === suspended) {
                                return suspended
                            }
                            missing = missingHostList
                            7
                        }
                    } catch (e: Exception) {
                        8
                    }
                }
                if (step == 7) {
                    // failures here are ignored; completion is still signalled below
                    try {
                        val fresh = ArrayList<Any?>()
                        // Only missing hosts whose feed URL does not appear among the locally
                        // built entries are emitted, so hosts already sent in the first
                        // SponsorsLoaded are not sent again.
                        for (candidate in missing!!) {
                            val host = candidate as HostEntry
                            if (localHosts!!.none { Equality.areEqual((it as HostEntry).feedUrl, host.feedUrl) }) {
                                fresh.add(candidate)
                            }
                        }
                        if (fresh.isNotEmpty()) {
                            receiver = emitter
                            primary = null
                            secondary = null
                            tertiary = null
                            quaternary = null
                            label = 8
                            if (emitter.emit(SponsorsLoaded(fresh), this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // The slots are cleared before the final emit, so the suspended state no longer
                // refers to the lists or the connection.
                receiver = null
                primary = null
                secondary = null
                tertiary = null
                quaternary = null
                label = 9
                // LoadFinished is emitted on every route that reaches this point, including routes
                // where a later stage failed.
                if (emitter.emit(LoadFinished.INSTANCE, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            6 -> {
                Results.throwOnFailure(result)
                val presenter = primary as Presenter
                val context = receiver as Context
                val text = secondary as String
                val options = tertiary as List<*>
                // The presenter receives only each option's value for display. The full option
                // list and onSelected go to the SelectionCallback, and the dismiss action is
                // passed separately.
                val values = ArrayList<Any?>(CollectionSizes.sizeOrDefault(options, 10))
                for (option in options) {
                    values.add((option as Option).value)
                }
                // count was stored in label by the constructor, since this block never suspends.
                val count = label
                val onSelected = extra as SuspendAction
                presenter.show(context, text, values, count, SelectionCallback(onSelected, options, 12), quaternary as Action)
                return unit
            }
            else -> {
                // follows the observed scale while the runner works, then detaches the watcher
                val watcher = quaternary as LifecycleEventObserver
                val owner = tertiary as LifecycleOwner
                var job: Job? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = receiver as Scope
                        try {
                            // Scale tracking is set up only when the holder has a target. The
                            // target's level is set to the current value first, so it is correct
                            // before the launched task runs.
                            val target = (primary as TargetHolder).target as ScaleTarget?
                            if (target != null) {
                                val observed = ScaleSource.observe((extra as View).context.applicationContext)
                                val current = (observed.value as Number).toFloat()
                                target.level.update(current)
                                job = Coroutines.launch(scope, null, null, ScaleWatchTask(observed, target, null, 9), 3)
                            }
                        } catch (e: Throwable) {
                            // A failure while setting up tracking skips the runner, but still
                            // reaches the cleanup below before it is rethrown.
                            failure = e
                            job = null
                        }
                        if (failure == null) {
                            var outcome: Any? = null
                            try {
                                val runner = secondary as Runner
                                // The tracking job is saved before the runner is started, so a
                                // resume can still cancel it.
                                receiver = job
                                label = 1
                                val block = RunnerBlock(runner, null)
                                val intercepted = Frames.intercept(caller)
                                // The runner's block is run in the runner's own context, and this
                                // block waits for it to finish.
                                outcome = Coroutines.withContext(runner.context, RunnerTask(runner, block, intercepted, null), this)
                            } catch (e: Throwable) {
                                failure = e
                            }
                            if (failure == null && outcome === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        // Resuming after the runner finished or failed. A failure is kept so that
                        // the cleanup still runs.
                        job = receiver as Job?
                        try {
                            Results.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cleanup runs on both success and failure: the tracking job, if one was launched,
                // is cancelled and the watcher is removed from the owner's lifecycle before any
                // failure is rethrown.
                job?.cancel(null)
                owner.lifecycle().removeObserver(watcher)
                if (failure != null) {
                    throw failure
                }
                return unit
            }
        }
    }
}
