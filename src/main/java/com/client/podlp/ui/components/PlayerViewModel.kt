package com.client.podlp.ui.components

import android.app.Application
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.data.db.SponsorDao
import com.client.podlp.data.db.SubscriptionDao
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.services.PlaybackService
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.system.exitProcess
import unnamed.ActivityTracker
import unnamed.ArtworkLoader
import unnamed.ContextLocaleSource
import unnamed.DownloadedEpisode
import unnamed.EncodedStrings
import unnamed.EpisodeEnclosures
import unnamed.FeatureFlags
import unnamed.PlaybackController
import unnamed.PlaybackControllers
import unnamed.PlaybackUrlResolver
import unnamed.ResultChannel
import unnamed.SharedValue
import unnamed.SleepEndOfEpisode
import unnamed.SleepMinutes
import unnamed.SleepOff
import unnamed.SleepTimerOption
import unnamed.VolumeController
import unnamed.SwitchedSuspendLambda
import unnamed.ProgressUpdateCoroutine
import unnamed.callSuspend
import unnamed.launchTask
import unnamed.SettableStateFlow

class PlayerViewModel(application: Application) : AndroidViewModel(application) {

    val episodeUserDataDao: EpisodeUserDataDao = PodcastDatabase.getInstance(application).episodeUserDataDao()
    val subscriptionDao: SubscriptionDao = AppDatabase.getInstance(application).subscriptionDao()
    val sponsorDao: SponsorDao = AppDatabase.getInstance(application).sponsorDao()
    private val localeSource = ContextLocaleSource(application)

    private val _isLoading = MutableStateFlow(true)
    @JvmField
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _playbackPosition = MutableStateFlow(0f)
    val playbackPosition: StateFlow<Float> = _playbackPosition.asStateFlow()

    private val _isMuted = MutableStateFlow(false)
    @JvmField
    val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()

    private val _playbackSpeed = MutableStateFlow(1f)
    val playbackSpeed: StateFlow<Float> = _playbackSpeed.asStateFlow()

    private val _isFavorite = MutableStateFlow(false)
    val isFavorite: StateFlow<Boolean> = _isFavorite.asStateFlow()

    private val _currentEpisode = MutableStateFlow<PodcastEpisode?>(null)
    val currentEpisode: StateFlow<PodcastEpisode?> = _currentEpisode.asStateFlow()

    private val _playbackSession = MutableStateFlow<MediaController?>(null)
    val playbackSession: StateFlow<MediaController?> = _playbackSession.asStateFlow()

    /** The connected session as a plain player, for hardware keys that only play or pause. */
    val currentPlayer: StateFlow<Player?> = playbackSession

    /** The player, once the media controller is connected, as the player screen and its keys take it. */
    @JvmField
    val player: StateFlow<PlaybackController?> = playbackSession.map { it?.let(PlaybackControllers::of) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /** Whether the player is playing. */
    @JvmField
    val isPlaying = MutableStateFlow(false)

    /** Artwork colours (ARGB) by artwork URL. */
    @JvmField
    val artworkColors = MutableStateFlow<Map<String, Int>>(emptyMap())

    private val _isEpisodeLoading = MutableStateFlow(false)
    val isEpisodeLoading: StateFlow<Boolean> = _isEpisodeLoading.asStateFlow()

    private val _selectedItem = MutableStateFlow<Any?>(null)
    val selectedItem: StateFlow<Any?> = _selectedItem.asStateFlow()

    private val _downloadsByUrl = MutableStateFlow<Map<String, Any>>(emptyMap())
    val downloadsByUrl: StateFlow<Map<String, Any>> = _downloadsByUrl.asStateFlow()

    private var playbackJobRef: Job? = null
    private var mediaSessionJob: Job? = null

    private val volumeController = VolumeController(
        ResultChannel(6, application.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    )
    val volumeState: StateFlow<Boolean> = volumeController.volumeFlow

    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any volume change broadcast re-reads the mute state, so changes made outside the app
            // are reflected.
            volumeController.stateFlow.value = volumeController.audioState.isMuted()
        }
    }

    private val _sleepTimer = MutableStateFlow<SleepTimerOption>(SleepOff)
    val sleepTimer: StateFlow<SleepTimerOption> = _sleepTimer.asStateFlow()

    private val _sleepTimerMillis = MutableStateFlow<Long?>(null)
    val sleepTimerMillis: StateFlow<Long?> = _sleepTimerMillis.asStateFlow()

    private val _downloadManager = MutableStateFlow<DownloadManager?>(application.getSystemService(DownloadManager::class.java))

    private val _downloadProgress = MutableStateFlow<List<DownloadedEpisode>>(emptyList())

    val app: Application get() = getApplication()

    /** The settings store: where downloads go, and the context for its work. */
    val repository: ContextLocaleSource get() = localeSource

    val downloadManager: StateFlow<DownloadManager?> get() = _downloadManager

    /** The slider's position, the played share of the episode, set on each frame while it shows. */
    val playbackPositionState: MutableStateFlow<Float> get() = _playbackPosition

    /** The time left in the episode, in ms, published every second while a session is connected. */
    val remainingTime = SettableStateFlow(0L)

    /** Whether the position slider is being moved; the seek it ends in (SwitchedCoroutineTask case 10) clears it. */
    @JvmField
    val sliderMoving = SettableStateFlow(false)

    /** The player's error, shown in place of the player screen; null while it plays. */
    @JvmField
    val errorMessage = MutableStateFlow<String?>(null)

    /** Whether an episode is being made ready to play (the queue is being built). */
    @JvmField
    val isPreparing: StateFlow<Boolean> = _isEpisodeLoading

    /** How far the episode has played, as a fraction of its duration; the slider sets it while dragged. */
    @JvmField
    val progress = MutableStateFlow(0f)

    /** Whether the slider is being dragged: the shown progress then follows the drag, not the player. */
    @JvmField
    val isSeeking = MutableStateFlow(false)

    /** The loading flag as the player screen's progress follower sets it. */
    val loadingState: MutableStateFlow<Boolean> get() = _isLoading

    /** The position the current episode resumes at, in ms, once it is known; null before. */
    @JvmField
    val resumeState = MutableStateFlow<Long?>(null)

    /** The seek step's factor: 1 at rest, times 1.05 for each left/right seek while the key is held. */
    @JvmField
    val playbackSpeedState = SharedValue(1.0f)

    /** The seek step's factor as the player screen reads it. */
    @JvmField
    val seekStep: StateFlow<Any?> = playbackSpeedState

    /** The sleep timer's choice. */
    @JvmField
    val sleepTimerState: StateFlow<SleepTimerOption> = _sleepTimer

    /** The length of a minutes sleep timer, in ms; null when none is set. */
    @JvmField
    val sleepTimerRemaining: StateFlow<Long?> = _sleepTimerMillis

    init {
        val app = getApplication<Application>()
        val sessionToken = SessionToken(app, ComponentName(app, PlaybackService::class.java))
        val controllerFuture = MediaController.Builder(app, sessionToken).buildAsync()
        controllerFuture.addListener({
            // The direct executor runs this on whichever thread completes the future. get() does
            // not block here, because the future is already done.
            _playbackSession.value = controllerFuture.get()
        }, MoreExecutors.directExecutor())
        application.registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        viewModelScope.launch { volumeState.collect { _isMuted.value = it } }
        viewModelScope.launch {
            episodeUserDataDao.observeDownloads().collect { _downloadProgress.value = it }
        }
        viewModelScope.launch {
            // The listener is attached to every non-null controller emitted.
            _playbackSession.filterNotNull().collect { controller ->
                controller.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        this@PlayerViewModel.isPlaying.value = isPlaying
                        if (!isPlaying) {
                            mediaSessionJob?.cancel()
                            // Each pause replaces any pending save, so only the most recent pause
                            // writes the position.
                            mediaSessionJob = viewModelScope.launch { savePlaybackProgress(controller) }
                        }
                    }

                    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                        // An episode that played on into the next one is finished.
                        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) playingItem?.let { markCompleted(it) }
                        playingItem = mediaItem
                        // The new item is the current episode, and starts where it was left.
                        if (mediaItem != null) {
                            queuedEpisodes[mediaItem.mediaId]?.let { _currentEpisode.value = it }
                            viewModelScope.launchTask(SwitchedSuspendLambda(this@PlayerViewModel, mediaItem, controller, mediaItem.mediaId, null, 12))
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        errorMessage.value = error.localizedMessage
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState != Player.STATE_IDLE) errorMessage.value = null
                        if (playbackState == Player.STATE_ENDED) controller.currentMediaItem?.let { markCompleted(it) }
                    }
                })
                viewModelScope.launchTask(ProgressUpdateCoroutine(controller, this@PlayerViewModel, null))
                viewModelScope.launchTask(ProgressUpdateCoroutine(this@PlayerViewModel, null))
            }
        }
    }

    /** The episodes queued, by guid, and the item playing. */
    private val queuedEpisodes = HashMap<String, PodcastEpisode>()
    private var playingItem: MediaItem? = null

    /** Marks the item's episode completed, with its duration (SwitchedSuspendLambda 15). */
    private fun markCompleted(item: MediaItem) {
        val episode = queuedEpisodes[item.mediaId] ?: return
        viewModelScope.launchTask(SwitchedSuspendLambda(episodeUserDataDao, episode, episode.feedUrl, episode.podcastId, null, 15))
    }

    private suspend fun buildMediaItem(episode: PodcastEpisode): MediaItem {
        queuedEpisodes[episode.guid] = episode

        val artworkUrl = withContext(Dispatchers.IO) {
            subscriptionDao.getArtworkUrl(episode.podcastId)
        }
        // This records whether an alternate enclosure was chosen, so the flag travels with the
        // item's metadata.
        val isUsingAlternate = EpisodeEnclosures.selectAlternate(episode.alternateEnclosures) != null
        val extras = Bundle()
        extras.putString("feedUrl", episode.feedUrl)
        extras.putString("podcastId", episode.podcastId)
        extras.putBoolean("isUsingAlternate", isUsingAlternate)
        val metadata = MediaMetadata.Builder()
            .setTitle(episode.title)
            .setDescription(episode.description)
            .setArtworkUri(if (artworkUrl != null) Uri.parse(artworkUrl) else null)
            .setExtras(extras)
            .build()

        // Prefer a downloaded copy of the episode over streaming it
        val download = _downloadProgress.value.firstOrNull { it.guid == episode.guid }
        val localPath = download?.localPath
        // The first download whose guid matches supplies the local path. Otherwise the enclosure
        // URL is streamed, and the raw URL is used when the resolver returns null.
        val uri = if (localPath != null) {
            Uri.parse(localPath)
        } else {
            val url = EpisodeEnclosures.playbackUrl(episode)
            Uri.parse(PlaybackUrlResolver.resolve(url) ?: url)
        }
        return MediaItem.Builder()
            .setMediaId(episode.guid)
            .setUri(uri)
            .setMediaMetadata(metadata)
            .build()
    }

    /** The media item that plays the episode (PlayerEpisodeTask.addToQueue). */
    suspend fun toMediaItem(episode: PodcastEpisode): MediaItem = buildMediaItem(episode)

    /** Pauses a playing session and plays a paused one (the player's play/pause keys). */
    fun togglePlayback() {
        val session = _playbackSession.value ?: return
        if (session.isPlaying) session.pause() else session.play()
    }

    private suspend fun savePlaybackProgress(controller: MediaController) {
        // Nothing is saved when no item is loaded.
        val mediaId = controller.currentMediaItem?.mediaId ?: return
        val position = controller.currentPosition
        val duration = controller.duration
        // Items without extras or without a feedUrl extra are skipped, because the position row
        // needs that key.
        val extras = controller.mediaMetadata.extras ?: return
        val feedUrl = extras.getString("feedUrl") ?: return
        val podcastId = extras.getString("podcastId")
        // Media3 reports an unknown duration as a negative value. Such items are not saved, so no
        // position is stored against an undefined length.
        if (duration > 0L) {
            withContext(Dispatchers.IO) {
                episodeUserDataDao.savePlaybackPosition(mediaId, feedUrl, podcastId, position, duration)
            }
        }
    }

    companion object {
        /** Saves the player's position (ProgressUpdateCoroutine, every 10 s while playing). */
        @JvmStatic
        fun savePlaybackPosition(model: PlayerViewModel, player: Player, continuation: unnamed.ContinuationAdapter): Any? =
            callSuspend(continuation) { model.savePlaybackProgress(player as MediaController) }
    }

    override fun onCleared() {
        // unregisterReceiver throws if the receiver is not registered. That failure must not stop
        // the controller from being released below.
        try {
            val app = getApplication<Application>()
            app.unregisterReceiver(volumeReceiver)
        } catch (e: Exception) {
        }
        mediaSessionJob?.cancel()
        val session = _playbackSession.value
        if (session != null) {
            session.release()
        }
    }

    fun loadRemoteArtwork(context: Context, url: String) {
        if (FeatureFlags.disableRemoteLoads || _downloadsByUrl.value.containsKey(url)) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A failed load leaves the map unchanged, so a later call for the same URL tries
            // again.
            val artwork = ArtworkLoader.load(context, url) ?: return@launch
            // update merges atomically, because several IO loads may finish at the same time.
            _downloadsByUrl.update { it + (url to artwork) }
        }
    }

    fun playEpisodeAt(source: String, list: List<PodcastEpisode>, index: Int) {
        _isLoading.update { true }
        _isEpisodeLoading.value = true

        val episode = list[index]
        val guid = episode.guid
        val title = episode.title

        val bundle = Bundle()
        bundle.putString(EncodedStrings.decode(-1442609708622938070L), guid)
        bundle.putString(EncodedStrings.decode(-1442609742982676438L), title)
        bundle.putString(EncodedStrings.decode(-1442609785932349398L), source)
        bundle.putString(EncodedStrings.decode(-1442609833176989654L), EncodedStrings.decode(-1442609889011564502L))
        // When no analytics instance is set, the event is skipped.
        FeatureFlags.analytics?.logEvent(EncodedStrings.decode(-1442609923371302870L), bundle)

        // Queue up to five episodes on each side of the selected one
        var startIndex = index - 5
        if (startIndex < 0) {
            startIndex = 0
        }
        var endIndex = index + 5
        val lastIndex = list.size - 1
        if (endIndex > lastIndex) {
            endIndex = lastIndex
        }

        // subList's end is exclusive, hence the +1. With index 2 in 20 episodes the queue spans
        // 0..7 (8 items); with index 15 in 18 episodes it spans 10..17.
        val queue = list.subList(startIndex, endIndex + 1)
        // This is where the selected episode sits inside the trimmed queue. With start 10 and
        // index 15 this is 5, so playback starts on the chosen episode and not the queue head.
        val indexInQueue = index - startIndex

        viewModelScope.launch {
            // This suspends until the controller connection finishes, so a tap made before the
            // session is ready still plays once it connects.
            val controller = _playbackSession.filterNotNull().first()
            val mediaItems = queue.map { buildMediaItem(it) }
            // The chosen episode starts where it was left: case 12's seek is dropped while a new queue loads.
            val saved = episodeUserDataDao.getEpisodeUserDataSync(guid)
            controller.setMediaItems(mediaItems, indexInQueue, if (saved != null && !saved.isCompleted) saved.playbackPositionMs else 0L)
            controller.prepare()
            controller.play()
            // currentEpisode changes only after the items are queued and playing is requested.
            _currentEpisode.value = list[index]
            _isEpisodeLoading.value = false
        }
    }

    fun setSleepTimer(option: SleepTimerOption) {
        _sleepTimer.value = option
        // Any running timer is dropped first, so at most one job ever pauses playback.
        playbackJobRef?.cancel()
        playbackJobRef = null

        when (option) {
            is SleepOff -> {
                _sleepTimerMillis.value = null
            }
            is SleepEndOfEpisode -> {
                _sleepTimerMillis.value = null
                playbackJobRef = viewModelScope.launch {
                    val controller = _playbackSession.value ?: return@launch
                    // This suspends until the next media item transition, which marks the end of
                    // the current episode. The listener removes itself on first use, or when the
                    // timer is cancelled. The isActive check stops a cancelled timer from being resumed.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val listener = object : Player.Listener {
                            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                                controller.removeListener(this)
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                }
                            }
                        }
                        controller.addListener(listener)
                        continuation.invokeOnCancellation { controller.removeListener(listener) }
                    }
                    _playbackSession.value?.pause()
                    _sleepTimer.value = SleepOff
                }
            }
            is SleepMinutes -> {
                // 1000L keeps the product a Long. For example, 15 minutes gives 900,000 ms.
                val millis = option.minutes * 60 * 1000L
                _sleepTimerMillis.value = millis
                playbackJobRef?.cancel()
                playbackJobRef = viewModelScope.launch {
                    delay(millis)
                    _playbackSession.value?.pause()
                    _sleepTimer.value = SleepOff
                    _sleepTimerMillis.value = null
                }
            }
        }
    }

    fun toggleMute() {
        val controller = volumeController
        val stateFlow = controller.stateFlow
        val audioState = controller.audioState
        val muted = audioState.isMuted()
        val audioManager = audioState.audioManager as AudioManager
        if (muted) {
            // Flag 0 adjusts the volume without showing the system volume UI.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
            // State is set right away instead of waiting for the volume broadcast.
            stateFlow.value = false
        } else {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
            stateFlow.value = true
        }
    }

    fun stopPlaybackAndExit() {
        val session = _playbackSession.value
        if (session != null) {
            session.pause()
            session.stop()
        }

        _sleepTimer.value = SleepOff
        _sleepTimerMillis.value = null
        playbackJobRef?.cancel()
        playbackJobRef = null

        var result: Boolean? = null
        val activity = ActivityTracker.currentActivity?.get()
        if (activity != null) {
            result = activity.moveTaskToBack(true)
        }
        // finishAfterTransition is called whether or not the task moved to the back.
        activity?.finishAfterTransition()

        // The task could not be sent to the background, so end the process instead
        if (result == false) {
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }
}
