/*
 * Packs many small suspend routines into one callable. Each instance holds a kind number and up to
 * three slots, and invoke dispatches on the kind to a private routine, casting the slots and the
 * receiver passed to invoke to the types that routine expects. The routines are independent of
 * each other: interaction events, a play report over HTTP, bring-into-view queueing, preference
 * store reads and updates, scroll and drag handling, byte copying, snapshot and table-change
 * notification, file and network watching, and podcast tasks. The kind must be paired with slots
 * of the matching types, since a mismatch fails only at the cast when invoked.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.view.InputEvent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.media3.common.MediaItem
import com.client.podlp.data.db.EpisodeUserData
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.data.db.SubscriptionSettings
import com.client.podlp.data.db.SubscriptionSettingsDao
import com.client.podlp.models.Podcast
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.services.PlaybackService
import com.client.podlp.ui.components.PlayerViewModel
import io.ktor.utils.io.ByteReadChannel
import java.io.File
import com.client.podlp.services.deleteDownloadedFile
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The slots are fixed at construction. Which of them are read, and as what type, depends only on
 * kind, so a given kind may leave some slots unused.
 */
class PodcastCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (Any?) -> Any? {
    /**
     * Read only by publishImportProgress and set only by the ImportCounter constructor, so it
     * stays 0 for every other kind.
     */
    private var total = 0

    /**
     * Fixes kind 22 and puts counter, items and target into first, second and third for
     * publishImportProgress.
     */
    constructor(counter: ImportCounter, total: Int, items: List<*>, target: MutableValue) : this(22, counter, items, target) {
        this.total = total
    }

    /**
     * Puts the value in third and leaves first and second null, for kinds that read only third or
     * the receiver.
     */
    constructor(value: Any?, kind: Int) : this(kind, null, null, value)

    /**
     * Leaves first null, for routines that use two slots plus the receiver; scrollWithPriority
     * builds its kind 7 instance this way.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, second, third)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /** The four slots' constructor with a completion, which is not kept (DefaultScrollableState's kind 8). */
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * The receiver argument serves as the scope, collector or value for the kinds that read it,
     * and the other kinds ignore it. Any kind outside 0 to 28 falls through to storeResult.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> emitPress(first as MutableInteractionSource, second as PressInteraction, third as CompletionCallback?)
            1 -> reportPlay(first as PodcastEpisode, second as String, third as String)
            2 -> observeValue(receiver as CollectorScope, second as ObservedValue, third as MutableValue)
            3 -> bringIntoView(first as ScrollIntoViewNode, second as TargetLayout, third as RectSupplier)
            4 -> forwardChannel(receiver as CoroutineScope, second as FlowCollector<Any?>, third as ChannelFlowSource)
            5 -> streamStoreData(receiver as FlowCollector<Any?>, third as PreferenceStore)
            6 -> updateStoreData(receiver as CoroutineScope, second as PreferenceStore, third as suspend (Any?) -> Any?)
            7 -> runWhileScrolling(receiver, second as ScrollingState, third as suspend (Any?) -> Any?)
            8 -> scrollWithPriority(first as ScrollingState, second as MutatePriority, third)
            9 -> copyBytes(receiver as WriterScope, second as ByteReadChannel, third as Job)
            10 -> forwardDrags(receiver, second as DragEventSource, third as DraggableNode)
            11 -> settleDrag(receiver as CoroutineScope, second as DraggableNode, third as DragVelocity)
            12 -> emitHover(first as MutableInteractionSource, second as HoverInteraction, third as CompletionCallback?)
            13 -> applySnapshotChanges(third as QueueChannel)
            14 -> completeFuture(receiver as CoroutineScope, second as suspend (Any?) -> Any?, third as FutureCompleter)
            15 -> animateScroll(receiver as Float?, third as ScrollingTextNode)
            16 -> registerSource(first as MeasurementClient, second as Uri, third as InputEvent)
            17 -> notifyTableObservers(second as Array<String>, third as TableChangeTracker)
            18 -> awaitFileChange(receiver as ProducerScope<Unit>, third as File)
            19 -> pumpChannel(receiver as WriterScope, second as PumpSource, third as PumpContext)
            20 -> seekBack(first as BackTransition, second as MutableValue, third as FloatValue)
            21 -> watchNetwork(receiver as ProducerScope<Any?>, second as ConstraintSpec, third as NetworkMonitor)
            22 -> publishImportProgress()
            23 -> deleteFinishedDownload(second as PlaybackService, third as MediaItem)
            24 -> loadArtwork(first as Context, second as String, third as PlayerViewModel)
            25 -> refreshPodcast(receiver as FlowCollector<Any?>, second as Podcast?, third as EpisodeListViewModel)
            26 -> collectUpdates(receiver as FlowCollector<Any?>, second as RepositoryProvider, third as String)
            27 -> saveSettings(first as SubscriptionSettingsDao, second as String, third as Int?)
            28 -> advanceQueue(first as List<*>, second as PagerController, third as IntValue)
            else -> storeResult(second as ResultRef, third as ResultSource)
        }
    }

    /**
     * Emits the press before signalling the callback, so onComplete runs only after emit returns;
     * if emit throws, the callback is skipped.
     */
    private suspend fun emitPress(sink: MutableInteractionSource, event: PressInteraction, callback: CompletionCallback?) {
        sink.emit(event)
        callback?.onComplete()
    }

    /**
     * Same order as emitPress, applied to hover events.
     */
    private suspend fun emitHover(sink: MutableInteractionSource, event: HoverInteraction, callback: CompletionCallback?) {
        sink.emit(event)
        callback?.onComplete()
    }

    /**
     * Builds a GET request with the podcast and episode ids as query parameters and executes it.
     * The response is not read, and any Exception is caught, so a failed report never reaches the
     * caller.
     */
    private suspend fun reportPlay(episode: PodcastEpisode, podcastId: String, episodeId: String) {
        try {
            val builder = UrlParser.parse("https://api.player.example")
            builder.pathSegments = arrayOf("play.mp3").map { UrlCodec.encode(3, it) }
            builder.parameters.append("p", podcastId)
            builder.parameters.append("e", episodeId)
            builder.parameters.append("df", "true")
            val url = builder.build()
            val client = HttpClients.shared.client()
            val request = RequestBuilder()
            val verb = HttpVerb.GET
            request.withMethod(verb)
            UrlParser.takeFrom(request.url, url)
            request.method = verb
            HttpCall(request, client, 20).execute()
        } catch (e: Exception) {
            episode.title
        }
    }

    /**
     * Turns reads of the observed value into a flow and hands each emission to a ValueCollector
     * bound to the scope and target; this suspends for as long as collection runs.
     */
    private suspend fun observeValue(scope: CollectorScope, observed: ObservedValue, target: MutableValue) {
        val flow = SnapshotFlows.observe(SnapshotReader(2, observed))
        flow.collect(ValueCollector(scope, observed, target, 0))
    }

    /**
     * Returns at once when the bounds are unknown or already fully visible. Otherwise it suspends
     * until the queued request is resumed or cancelled, and starts the responder's animation if
     * none is running.
     */
    private suspend fun bringIntoView(node: ScrollIntoViewNode, layout: TargetLayout, supplier: RectSupplier) {
        val responder = node.responder
        val provider = BoundsProvider(node, layout, supplier)
        val initial = provider.currentBounds()
        if (initial == null || responder.isFullyVisible(initial)) {
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = ScrollRequest(provider, continuation)
            val queue = responder.requestQueue
            val requests = queue.requests
            // Bounds are read again inside the suspension block; if they are null by now, the call
            // resumes immediately without being queued.
            val target = provider.currentBounds()
            if (target == null) {
                continuation.resume(Unit)
            } else {
                continuation.invokeOnCancellation(LambdaAdapter(queue, request, 4))
                // Requests are kept ordered so that each one contains the requests after it.
                run enqueue@{
                    // Walks the queue from the last entry back to the first, looking for the
                    // innermost existing request that fully contains the target.
                    val range = 0 until requests.size
                    val start = range.first
                    var index = range.last
                    if (start <= index) {
                        while (true) {
                            val existing = (requests.content[index] as ScrollRequest).bounds.currentBounds()
                            if (existing != null) {
                                val overlap = target.intersect(existing)
                                // Example: a target of (10,10)-(20,20) and an existing request at
                                // (0,0)-(50,50) intersect to the target itself, so the new request
                                // is inserted right after the existing one and the walk stops.
                                if (overlap == target) {
                                    requests.add(index + 1, request)
                                    return@enqueue
                                }
                                // An overlap equal to the existing rect means the existing rect
                                // lies inside the target, so the walk goes on; any other overlap
                                // means a partial or empty overlap. Entries whose bounds are null
                                // are skipped.
                                if (overlap != existing) {
                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                    // The requests after this one lie inside it and can't share a view with the target: each
                                    // is cancelled, from the last, as cancelling takes it off the queue.
                                    for (j in requests.size - 1 downTo index + 1) {
                                        (requests.content[j] as ScrollRequest).continuation.cancel(cause)
                                    }
                                }
                            }
                            if (index == start) {
                                break
                            }
                            index--
                        }
                    }
                    // Reached only when no entry contains the target, so the request becomes the
                    // outermost one at the front of the queue.
                    requests.add(0, request)
                }
                if (!responder.isAnimating) {
                    responder.launchAnimation(0L)
                }
            }
        }
    }

    /**
     * Opens the source's channel in the given scope and re-emits everything it delivers until the
     * channel closes.
     */
    private suspend fun forwardChannel(scope: CoroutineScope, collector: FlowCollector<Any?>, source: ChannelFlowSource) {
        collector.emitAll(source.openChannel(scope))
    }

    /**
     * Reads the current state on the store's own context first and emits its value when data is
     * present, then emits the store's later states.
     */
    private suspend fun streamStoreData(collector: FlowCollector<Any?>, store: PreferenceStore) {
        val state = withContext(store.scope.coroutineContext, StoreLambda(store, null, 2)) as StoreState
        // A read failure is rethrown, and a final state ends the stream with nothing emitted. An
        // uninitialized or stale state at this point is treated as an internal error.
        when (state) {
            is DataState -> collector.emit(state.value)
            is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is ReadFailedState -> throw state.exception
            is FinalState -> return
            is StaleState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            else -> throw NoWhenBranchMatchedException()
        }
        // Later values come from the state holder's flow, passed through the store's operators and
        // a transform built from the state just read, and finished by a completion lambda tied to
        // the store.
        val stateFlow = store.stateHolder.flow as MutableStateFlow<*>
        val started = FlowOperator(StoreLambda(store, null, 0), stateFlow, 0)
        val filtered = FlowOperator(started, PredicateLambda(2, null, 1), 3)
        val transformed = TransformingFlow(filtered, StateFilterLambda(state, null, 2), 0)
        val chained = ChainedFlow(1, transformed)
        val completing = CompletingFlow(chained, CompletionLambda(store, null))
        collector.emitAll(completing)
    }

    /**
     * Queues an update message for the store's write actor and suspends until the actor completes
     * the ack, then returns that result.
     */
    private suspend fun updateStoreData(scope: CoroutineScope, store: PreferenceStore, transform: suspend (Any?) -> Any?): Any? {
        val ack = CompletableDeferred<Any?>()
        val current = store.stateHolder.currentState()
        // A data state is replaced by a StaleState with the same version before it goes into the
        // message; any other state is passed unchanged.
        val state = if (current is DataState) StaleState(current.version) else current
        val message = UpdateMessage(transform, ack, state, scope.coroutineContext)
        val actor = store.writeActor
        val result = (actor.messageQueue as QueueChannel).trySend(message)
        // A closed queue rethrows its cause, or a ClosedSendException when it closed without one;
        // any other failed send trips the check.
        if (result is ClosedResult) {
            val cause = result.cause
            throw cause ?: ClosedSendException("Channel was closed normally", 1)
        }
        check(result !is FailedResult)
        // The first queued message starts the consumer loop.
        if (((actor.remainingMessages as CounterHolder).counter as AtomicInteger).getAndIncrement() == 0) {
            (actor.scope as CoroutineScope).launch(block = WorkLambda(actor, null, 28))
        }
        return ack.await()
    }

    /**
     * Holds isScrolling true for exactly the duration of the block. The finally resets it even
     * when the block throws or is cancelled.
     */
    private suspend fun runWhileScrolling(receiver: Any?, state: ScrollingState, block: suspend (Any?) -> Any?) {
        val scrolling = state.isScrolling
        scrolling.value = true
        try {
            block(receiver)
        } finally {
            scrolling.value = false
        }
    }

    /**
     * Wraps the block in a kind 7 instance so scrolling is flagged while it runs, then runs it
     * through MutateLambda with the state's mutex and the given priority.
     */
    private suspend fun scrollWithPriority(state: ScrollingState, priority: MutatePriority, block: Any?) {
        val mutex = state.mutex
        val scrollScope = state.scrollScope
        val scrollBlock = PodcastCoroutine(state, block, 7)
        coroutineScope(MutateLambda(priority, mutex, scrollBlock, scrollScope, null))
    }

    /**
     * Copies with no byte limit until the source ends. On cancellation the transfer job is
     * cancelled with the same exception; on any other failure it is cancelled with a "Receive
     * failed" cancellation wrapping the error. Both cases rethrow.
     */
    private suspend fun copyBytes(scope: WriterScope, source: ByteReadChannel, transfer: Job) {
        try {
            ByteChannels.copyTo(source, scope.channel, Long.MAX_VALUE)
        } catch (e: CancellationException) {
            transfer.cancel(e)
            throw e
        } catch (e: Throwable) {
            transfer.cancel(CancellationException("Receive failed", e))
            throw e
        }
    }

    /**
     * Hands the drag source an adapter over the receiver and node, and suspends while the source
     * drives the drag.
     */
    private suspend fun forwardDrags(receiver: Any?, source: DragEventSource, node: DraggableNode) {
        source.drag(LambdaAdapter(receiver, node, 8))
    }

    /**
     * Flips the velocity's sign when the node is reversed, then keeps only the component along its
     * orientation. Example: a velocity of (3, -8) on a reversed vertical node scales to (-3, 8),
     * so 8 is passed to onDragStopped.
     */
    private suspend fun settleDrag(scope: CoroutineScope, node: DraggableNode, velocity: DragVelocity) {
        val onStopped = node.onDragStopped
        val packed = velocity.packedValue
        val scaled = PackedOffsets.scale(if (node.reverseDirection) -1.0f else 1.0f, packed)
        val orientation = node.orientation
        val amount = if (orientation == Orientation.Vertical) PackedOffsets.y(scaled) else PackedOffsets.x(scaled)
        onStopped.handle(scope, amount)
    }

    /**
     * Runs until the channel is closed. Each element received clears the pending flag, then
     * advances the global snapshot only when that snapshot has modified state with changes; the
     * check is made under the registry lock.
     */
    private suspend fun applySnapshotChanges(channel: QueueChannel) {
        channel.consumeEach {
            SnapshotManager.pending.set(false)
            val hasChanges = synchronized(SnapshotRegistry.lock) {
                val modified = SnapshotRegistry.globalSnapshot.modified
                modified != null && modified.hasChanges()
            }
            if (hasChanges) {
                SnapshotRegistry.advance()
            }
        }
    }

    /**
     * Runs the block and passes its result or exception to the completer. On cancellation, the
     * completer is marked as attempted, and if its future's delegate accepts cancel(true), its
     * tag, future and cancellation future are cleared.
     */
    private suspend fun completeFuture(scope: CoroutineScope, block: suspend (Any?) -> Any?, completer: FutureCompleter) {
        try {
            val result = block(scope)
            completer.set(result)
        } catch (e: CancellationException) {
            completer.attemptedSetting = true
            val future = completer.future
            if (future != null && future.delegate.cancel(true)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
            }
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }

    /**
     * A null target returns without touching the animator.
     */
    private suspend fun animateScroll(target: Float?, node: ScrollingTextNode) {
        val animator = node.animator
        if (target == null) {
            return
        }
        val delay = node.delayMillis
        val speed = node.speed
        // Duration in milliseconds for the distance at the node's speed.
        val duration = ceil(target / (abs(LayoutOwner.requireOwner(node).density.toPx(speed)) / 1000.0f)).toInt()
        val easing = Easings.defaultEasing
        // Repeats the tween three times. The initial offset works out to 1200 minus delayMillis,
        // for example 1000 for a delay of 200.
        val spec = AnimationSpecs.repeatable(3, TweenSpec(duration, 1200, easing), initialOffset = (-1200 + delay) * -1)
        // The animator starts from 0 and is snapped back to 0 in finally, so cancellation or
        // failure leaves no partial offset.
        animator.snapTo(0.0f)
        try {
            FloatAnimator.animateTo(node.animator, target, spec)
        } finally {
            animator.snapTo(0.0f)
        }
    }

    /**
     * Forwards the uri and input event to registerSource on the client's manager.
     */
    private suspend fun registerSource(client: MeasurementClient, uri: Uri, event: InputEvent) {
        client.manager.registerSource(uri, event)
    }

    /**
     * Publishes the changed names to pendingTables, then notifies each non-internal observer of
     * the tables it watches. Matching ignores case and reports the observer's own spelling of each
     * name.
     */
    private suspend fun notifyTableObservers(tables: Array<String>, tracker: TableChangeTracker) {
        val changed = setOf(*tables)
        tracker.pendingTables.emit(changed)
        val registry = tracker.observerMap
        val lock = registry.lock
        lock.lock()
        // Observers are copied under the lock and called after it is released, so their callbacks
        // run without holding it.
        val entries = try {
            registry.observers.values.toList()
        } finally {
            lock.unlock()
        }
        for (entry in entries) {
            val observer = entry.observer
            if (observer !is InternalTableObserver) {
                var matched: Set<String> = emptySet()
                val names = entry.tableNames
                when (names.size) {
                    // An observer with no table names never matches. With one name, its prepared
                    // single-table set is reported when any changed table matches. With more
                    // names, each changed table adds the first equal name; for example, changed
                    // {Episode} with names [episode, podcast] gives {episode}.
                    0 -> {}
                    1 -> if (changed.any { it.equals(names[0], ignoreCase = true) }) {
                        matched = entry.singleTableSet
                    }
                    else -> matched = buildSet {
                        for (table in changed) {
                            for (name in names) {
                                if (name.equals(table, ignoreCase = true)) {
                                    add(name)
                                    break
                                }
                            }
                        }
                    }
                }
                // Observers with no matching table are not called.
                if (matched.isNotEmpty()) {
                    entry.observer.onTablesChanged(matched)
                }
            }
        }
    }

    /**
     * Registers a listener with the shared observer for the file's parent directory, sends one
     * initial Unit, and keeps the producer open until it is closed.
     */
    private suspend fun awaitFileChange(scope: ProducerScope<Unit>, file: File) {
        val onChange = LambdaAdapter(file, scope, 20)
        // A file with no parent directory throws here, before anything is registered.
        val parent = file.parentFile!!
        val path = parent.canonicalFile.path
        // One observer per directory, shared by all listeners of that directory.
        synchronized(DirectoryObserver.lock) {
            val observers = DirectoryObserver.observers
            val observer = observers.getOrPut(path) { DirectoryObserver(path) }
            observer.listeners.add(onChange)
            // Watching starts only when the first listener joins the observer.
            if (observer.listeners.size == 1) {
                observer.startWatching()
            }
        }
        val registration = ObserverRegistration(path, onChange, 1)
        // Sent before awaiting, so a collector gets one element without waiting for a change.
        scope.send(Unit)
        // Suspends until the channel is closed, then runs RegistrationCloser with the
        // registration.
        scope.awaitClose(RegistrationCloser(24, registration))
    }

    /**
     * Runs the pump into the writer's channel, then flushes the channel once the pump returns.
     */
    private suspend fun pumpChannel(scope: WriterScope, source: PumpSource, context: PumpContext) {
        val channel = scope.channel
        ChannelPump(context, source, channel, 8193L).run(true)
        scope.channel.flush()
    }

    /**
     * Needs at least two entries: it seeks the transition toward the second-to-last entry at the
     * current progress. With fewer entries it does nothing.
     */
    private suspend fun seekBack(transition: BackTransition, stack: MutableValue, progress: FloatValue) {
        if ((stack.value as List<*>).size > 1) {
            val previous = (stack.value as List<*>)[(stack.value as List<*>).size - 2] as BackStackEntry
            val fraction = progress.current()
            transition.seek(fraction, previous)
        }
    }

    /**
     * Closes the producer at once when the spec yields no request. Otherwise it launches a worker,
     * registers a network callback whose events go through onChange, and waits until the producer
     * closes, when CallbackCloser receives the registration.
     */
    private suspend fun watchNetwork(scope: ProducerScope<Any?>, spec: ConstraintSpec, monitor: NetworkMonitor) {
        val connectivityManager: ConnectivityManager = monitor.connectivityManager
        val request: NetworkRequest? = spec.networkRequest()
        if (request == null) {
            scope.close()
            return
        }
        val job = scope.launch(block = WorkLambda(monitor, scope, null, 10))
        val onChange = LambdaAdapter(job, scope, 26)
        val registration: Registration
        // API 30 and above register through SharedNetworkCallback; older versions register a
        // ConnectivityCallback directly with the connectivity manager.
        if (Build.VERSION.SDK_INT >= 30) {
            registration = SharedNetworkCallback.register(connectivityManager, request, onChange)
        } else {
            val callback = ConnectivityCallback(onChange)
            val flag = RegistrationFlag()
            try {
                WorkLogger.get()
                connectivityManager.registerNetworkCallback(request, callback)
                flag.registered = true
            } catch (e: RuntimeException) {
                // Only an exception whose class name ends in TooManyRequestsException is absorbed.
                // It is reported through onChange as a ConstraintEvent, and the flag stays false.
                if (!e.javaClass.name.endsWith("TooManyRequestsException", false)) {
                    throw e
                }
                WorkLogger.get()
                onChange.accept(ConstraintEvent(7))
            }
            registration = CallbackRegistration(flag, connectivityManager, callback, 6)
        }
        scope.awaitClose(CallbackCloser(5, registration))
    }

    /**
     * Runs without suspending: writes an ImportProgress built from the counter's value, the total
     * and the items into target.
     */
    private fun publishImportProgress() {
        val target = third as MutableValue
        val progress = ImportProgress((first as ImportCounter).value, total, second as List<*>)
        target.value = progress
    }

    /**
     * Does nothing unless auto-delete is on. Otherwise it reads the episode's user data once and,
     * when a download uri exists, deletes the file and then the download record.
     */
    private suspend fun deleteFinishedDownload(service: PlaybackService, entry: MediaItem) {
        val enabled = service.settingsManager.autoDeleteDownloads.first() as Boolean
        if (!enabled) {
            return
        }
        val mediaId = entry.mediaId
        val database: PodcastDatabase = service.podcastDatabase
        val data = database.episodeUserDataDao().getEpisodeUserData(mediaId).first() as EpisodeUserData?
        if (data?.downloadUri != null) {
            try {
                deleteDownloadedFile(service, Uri.parse(data.downloadUri))
            } catch (e: SecurityException) {
            }
            // The record is cleared even when deleting the file throws SecurityException, since
            // that exception is caught and ignored.
            val dao: EpisodeUserDataDao = service.podcastDatabase.episodeUserDataDao()
            dao.deleteDownloadedEpisode(mediaId)
        }
    }

    /**
     * Loads the image on the main dispatcher with hardware bitmaps disabled. For a loaded result,
     * it runs palette extraction on the AsyncTask thread pool with a listener given the view model
     * and url. Any Exception ends the load with nothing reported.
     */
    private suspend fun loadArtwork(context: Context, url: String, playerViewModel: PlayerViewModel) {
        try {
            val imageClient: ImageClient = ComponentBuilder(context).build()
            val builder = ImageRequestBuilder(context)
            builder.data = url
            builder.allowHardware = false
            val request = builder.build()
            val result = withContext(Dispatchers.Main.immediate, WorkLambda(imageClient, request, null, 22)) as ImageResult
            if (result is LoadedImageResult) {
                val drawable = result.drawable
                // A BitmapDrawable's bitmap is used directly; any other drawable is converted
                // first.
                val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: DrawableUtils.toBitmap(result.drawable)
                val paletteBuilder = PaletteBuilder(bitmap)
                val listener = PaletteListener(playerViewModel, url)
                PaletteTask(paletteBuilder, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paletteBuilder.bitmap as Bitmap)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null podcast emits an empty list without raising the loading flag. Otherwise the flag is
     * set while episodes load on the default dispatcher, and finally clears it in every case,
     * including cancellation.
     */
    private suspend fun refreshPodcast(collector: FlowCollector<Any?>, podcast: Podcast?, viewModel: EpisodeListViewModel) {
        val loadingState = viewModel.loadingState
        try {
            if (podcast == null) {
                collector.emit(emptyList<Any?>())
                return
            }
            loadingState.value = true
            val episodes = withContext(Dispatchers.Default, EpisodeLoadLambda(podcast, null, 8)) as List<*>
            collector.emit(episodes)
        } finally {
            loadingState.value = false
        }
    }

    /**
     * Looks up the repository on each call and forwards every update for the uuid to the outer
     * collector, suspending until that flow ends.
     */
    private suspend fun collectUpdates(collector: FlowCollector<Any?>, provider: RepositoryProvider, uuid: String) {
        val repository = provider.get() as EpisodeRepository
        repository.observe(uuid).collect(ForwardingCollector(collector, 14))
    }

    /**
     * Writes a settings row for the podcast with the given value, which may be null.
     */
    private suspend fun saveSettings(dao: SubscriptionSettingsDao, podcastId: String, value: Int?) {
        val settings = SubscriptionSettings(podcastId, value)
        dao.updateSettings(settings)
    }

    /**
     * Scrolls only to a page above 0 and below the list size: with 5 pages, page 3 scrolls, while
     * 0 and 5 do nothing.
     */
    private suspend fun advanceQueue(pages: List<*>, pager: PagerController, page: IntValue) {
        if (page.current() > 0 && page.current() < pages.size) {
            PagerController.scrollToPage(pager, page.current())
        }
    }

    /**
     * Suspends on the source and stores what it yields; if await throws, holder keeps its previous
     * value.
     */
    private suspend fun storeResult(holder: ResultRef, source: ResultSource) {
        holder.value = source.await()
    }
}
