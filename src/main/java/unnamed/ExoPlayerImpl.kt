package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Surface
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The player the playback session drives: the ExoPlayer built from an ExoPlayerBuilder, with the
 * service's record of it (lock managers, listeners, the state it last reported) that
 * PlaybackService winds down step by step in onDestroy. Setting playerReleased releases the
 * ExoPlayer itself.
 */
class ExoPlayerImpl(builder: ExoPlayerBuilder) : ForwardingPlayer(builder.build()) {
    val exoPlayer: ExoPlayer = wrappedPlayer as ExoPlayer

    val wakeLockManager = LockManager()
    val wifiLockManager = LockManager()
    val audioBecomingNoisyManager = NoisyManager()
    val listeners = Listeners()
    val playbackInfoUpdateHandler = ClockHandler(Handler(exoPlayer.applicationLooper))
    val listenerBinding = ListenerBinding(playbackInfoUpdateHandler, this, ListenerRef(this))
    val internalPlayer = InternalPlayer()
    val analyticsCollector = AnalyticsRelay(Handler(exoPlayer.applicationLooper))
    val bandwidthMeter = BandwidthRecord(analyticsCollector)

    /** The player never checks its audio output (see OutputChecker). */
    val outputChecker: OutputChecker? = null

    /** A surface the player made itself; audio playback makes none. */
    var ownedSurface: Surface? = null

    var playbackInfo = PlaybackInfo.of(exoPlayer)

    /** Once set, the cues reported in place of the player's. */
    var currentCueGroup: CueGroup? = null

    var playerReleased = false
        set(value) {
            if (value && !field) exoPlayer.release()
            field = value
        }

    init {
        addListener(listenerBinding.listener)
    }

    override fun getCurrentCues(): CueGroup = currentCueGroup ?: super.getCurrentCues()

    /** Throws unless called on the player's application thread. */
    fun verifyApplicationThread() {
        check(Looper.myLooper() == exoPlayer.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    fun removeSurfaceCallbacks() {
        exoPlayer.clearVideoSurface()
    }

    /** The wake mode follows the two managers: Wi-Fi and CPU, CPU only, or none. */
    private fun applyWakeMode() {
        exoPlayer.setWakeMode(
            when {
                wifiLockManager.enabled -> C.WAKE_MODE_NETWORK
                wakeLockManager.enabled -> C.WAKE_MODE_LOCAL
                else -> C.WAKE_MODE_NONE
            }
        )
    }

    inner class LockManager {
        var enabled = false
        private var awake = false
        val stayAwake: Boolean get() = awake

        fun updateWakeLock(enabled: Boolean, stayAwake: Boolean) = update(enabled, stayAwake)

        fun updateWifiLock(enabled: Boolean, stayAwake: Boolean) = update(enabled, stayAwake)

        fun setStayAwake(stayAwake: Boolean) {
            awake = stayAwake
        }

        private fun update(enabled: Boolean, stayAwake: Boolean) {
            this.enabled = enabled
            awake = stayAwake
            applyWakeMode()
        }
    }

    inner class NoisyManager {
        fun setEnabled(enabled: Boolean) = exoPlayer.setHandleAudioBecomingNoisy(enabled)
    }

    /** Listeners the service adds; sendEvent reaches each, release() detaches them all. */
    inner class Listeners {
        private val added = CopyOnWriteArrayList<Player.Listener>()

        fun add(listener: Player.Listener) {
            added.add(listener)
            addListener(listener)
        }

        fun sendEvent(eventFlag: Int, event: ListenerSet.Event<Player.Listener>) {
            for (listener in added) event.invoke(listener)
        }

        fun release() {
            for (listener in added) removeListener(listener)
            added.clear()
        }
    }

    class ListenerBinding(val handler: ClockHandler, val player: ExoPlayerImpl, val listener: ListenerRef)

    /**
     * The playback thread: a release request (message 7) is answered there, completing its
     * ReleaseFuture.
     */
    inner class InternalPlayer {
        var released = false
        val playbackLooper: Looper = exoPlayer.playbackLooper
        val clock: Clock = exoPlayer.clock
        val releaseTimeoutMs: Long = ExoPlayer.DEFAULT_RELEASE_TIMEOUT_MS
        val handler = Handler(playbackLooper) { message: Message ->
            if (message.what == 7) (message.obj as ReleaseFuture).complete()
            true
        }
    }

    /** Analytics of this player, released on its own handler. */
    class AnalyticsRelay(val handler: Handler) {
        var released = false
            private set

        fun release() {
            released = true
        }
    }

    /** The bandwidth meter's listeners, the player's analytics among them. */
    class BandwidthRecord(analytics: AnalyticsRelay) {
        val eventDispatcher = EventDispatcher(CopyOnWriteArrayList(listOf(ListenerRegistration(analytics))))
    }

    class EventDispatcher(val listeners: CopyOnWriteArrayList<ListenerRegistration>)

    /** The player's state as last reported; times in microseconds. */
    class PlaybackInfo(
        val playbackState: Int,
        val periodId: Int,
        val loadingPeriodId: Int,
        val positionUs: Long,
        var bufferedPositionUs: Long,
        var totalBufferedDurationUs: Long,
        val sleepingForOffload: Boolean
    ) {
        fun copyAwake() = PlaybackInfo(playbackState, periodId, loadingPeriodId, positionUs, bufferedPositionUs, totalBufferedDurationUs, false)

        fun copyWithLoadingMediaPeriodId(id: Int) =
            PlaybackInfo(playbackState, periodId, id, positionUs, bufferedPositionUs, totalBufferedDurationUs, sleepingForOffload)

        companion object {
            fun of(player: ExoPlayer) = PlaybackInfo(
                player.playbackState,
                player.currentPeriodIndex,
                player.currentPeriodIndex,
                player.currentPosition * 1000,
                player.bufferedPosition * 1000,
                player.totalBufferedDuration * 1000,
                player.isSleepingForOffload
            )
        }
    }

    companion object {
        /** The state with playback set to playbackState and nothing left loading. */
        @JvmStatic
        fun maskPlaybackState(info: PlaybackInfo, playbackState: Int) = PlaybackInfo(
            playbackState, info.periodId, info.periodId, info.positionUs, info.positionUs, 0L, info.sleepingForOffload
        )
    }
}
