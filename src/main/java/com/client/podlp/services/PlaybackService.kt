/*
 * Runs podcast playback as a Media3 session service. onCreate builds one ExoPlayer with an
 * OkHttp-backed media source factory and fixed buffer limits, then wraps it in a
 * MediaSessionWrapper. It also installs a notification provider whose channel depends on the
 * launcher mode read at startup. Two broadcast receivers, onStartCommand and onTaskRemoved all
 * reach that player through mediaSession. onStartCommand also promotes the service to the
 * foreground on API 26 and later. onDestroy unregisters the receivers, tears the player down step
 * by step, drops the session from the shared registry and, in launcher mode, runs the
 * coordinator's release callback last.
 */
package com.client.podlp.services

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import androidx.media3.common.MediaLibraryInfo
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.data.db.PodcastDatabase
import unnamed.AndroidUtils
import unnamed.ApiHelper
import unnamed.AsyncBoolean
import unnamed.AudioConfig
import unnamed.BufferAllocator
import unnamed.BitmapLoaderConfig
import unnamed.LauncherNotificationIdProvider
import unnamed.ClockHandler
import unnamed.PlaybackSessionCallback
import unnamed.ConstantProvider
import unnamed.ContextLocaleSource
import unnamed.ControllerInfo
import unnamed.CueGroups
import unnamed.EmptyContext
import unnamed.ExecutorTask
import unnamed.ExoPlayerBuilder
import unnamed.ExoPlayerImpl
import unnamed.ForegroundServiceHelper
import unnamed.HttpCall
import unnamed.HttpClientProvider
import unnamed.IconSets
import unnamed.ListenerRef
import unnamed.ListenerRegistration
import unnamed.LoadControlConfig
import unnamed.Logger
import unnamed.MainDispatcherLoader
import unnamed.MediaSessionWrapper
import unnamed.MediaSourceFactoryBuilder
import unnamed.NotificationCompatBuilder
import unnamed.NotificationSpec
import unnamed.OutputChecker
import unnamed.PendingIntentChecks
import unnamed.PlaybackCoordinator
import unnamed.PlayerListener
import unnamed.ProviderHolder
import unnamed.ReleaseFuture
import unnamed.RenderConfig
import unnamed.ResultChecker
import unnamed.SchedulerContext
import unnamed.ScopeFactory
import unnamed.SessionBitmapSize
import unnamed.Util
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

class PlaybackService : MediaSessionService() {
    /**
     * Null before onCreate and after onDestroy; every receiver, onGetSession, onStartCommand and
     * onTaskRemoved reads it through a safe call, so events arriving outside that window do
     * nothing.
     */
    private var mediaSession: MediaSessionWrapper? = null
    /**
     * Created in onCreate and released in onDestroy only if it is still held, then dropped.
     */
    private var wifiLock: WifiManager.WifiLock? = null

    /**
     * The receiver instances are kept so onDestroy can unregister exactly the objects that were
     * registered, then null them so a second unregister cannot happen.
     */
    private var quickButtonReceiver: BroadcastReceiver? = null
    private var headsetReceiver: BroadcastReceiver? = null

    /**
     * Reading settingsManager before onCreate assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appHelper: ContextLocaleSource
    private var database: PodcastDatabase? = null
    /**
     * Assigned in onCreate; onStartCommand and onDestroy read its launcherMode, channelId,
     * notificationId and releaseCallback.
     */
    private lateinit var coordinator: PlaybackCoordinator

    val serviceScope =
        ScopeFactory.create(ResultChecker.combine(SchedulerContext.create(), MainDispatcherLoader.mainDispatcher))

    /** The settings store, read when a finished episode's download may be deleted. */
    val settingsManager: ContextLocaleSource get() = appHelper

    /**
     * Throws a NullPointerException if read before onCreate assigns the database.
     */
    val podcastDatabase: PodcastDatabase get() = database!!

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Every controller gets the same session, or null once onDestroy has cleared it, which makes
     * Media3 reject the connection.
     */
    override fun onGetSession(controllerInfo: ControllerInfo): MediaSession? {
        return mediaSession?.session
    }

    override fun onCreate() {
        super.onCreate()

        this.appHelper = ContextLocaleSource(this)
        this.database = PodcastDatabase.getInstance(this)

        // Blocks onCreate until the asynchronous check returns, so the coordinator and the
        // notification choice below see a settled launcher mode.
        val launcherMode = ApiHelper.runBlocking(EmptyContext.INSTANCE, AsyncBoolean(this, null, 21)) as Boolean
        coordinator = PlaybackCoordinator(HttpCall(22, this), launcherMode)

        // Vendor hardware buttons toggle playback.
        quickButtonReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // The toggle tests isPlaying rather than play-when-ready, so a press while
                // buffering with play-when-ready already set sets it to true again instead of
                // pausing.
                when (intent?.action) {
                    "com.tct.intent.action.QUICK_BUTTON_TAP",
                    "com.lge.android.intent.action.Q_BUTTON" -> {
                        mediaSession?.player?.let { playerCore ->
                            val player = playerCore as ExoPlayerImpl
                            if (player.isPlaying) player.setPlayWhenReady(false) else player.setPlayWhenReady(true)
                        }
                    }
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("com.tct.intent.action.QUICK_BUTTON_TAP")
            addAction("com.lge.android.intent.action.Q_BUTTON")
        }
        // From API 33 the three-argument overload carries an export flag; earlier releases only
        // offer the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(quickButtonReceiver, filter, 2)
        } else {
            registerReceiver(quickButtonReceiver, filter)
        }

        // Pause when a headset is unplugged.
        headsetReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent != null && intent.action == Intent.ACTION_HEADSET_PLUG) {
                    // A missing extra yields -1, so only an explicit 0 pauses, and plugging a
                    // headset in never resumes playback.
                    if (intent.getIntExtra("state", -1) == 0) {
                        mediaSession?.player?.let { (it as ExoPlayerImpl).setPlayWhenReady(false) }
                    }
                }
            }
        }
        val headsetFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(headsetReceiver, headsetFilter, 4)
        } else {
            registerReceiver(headsetReceiver, headsetFilter)
        }

        val wifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "PodLP:WifiLock")
        // Without reference counting, a single release undoes any number of acquires.
        wifiLock?.setReferenceCounted(false)

        val audioConfig = AudioConfig(2, 0, 1, 1, 0, false, true)

        // The shared client must be initialized before the next statement reads it; requireNonNull
        // throws if it is still null.
        HttpClientProvider.holder.initialize()

        val compositeProvider = HttpCall(
            this,
            OkHttpDataSource.Factory(Objects.requireNonNull(HttpClientProvider.client))
        )
        val factoryProvider = HttpCall(9, this)

        val mediaSourceFactoryBuilder = MediaSourceFactoryBuilder(factoryProvider, DefaultExtractorsFactory())
        mediaSourceFactoryBuilder.dataSourceFactory = compositeProvider
        val delegateLoader = mediaSourceFactoryBuilder.delegateLoader
        // If the delegate loader still holds a different data source factory, it is swapped and
        // both caches are cleared, so no factory cached before the swap keeps using the old data
        // source.
        if (compositeProvider !== delegateLoader.dataSourceFactory) {
            delegateLoader.dataSourceFactory = compositeProvider
            (delegateLoader.mediaSourceFactorySuppliers as HashMap<*, *>).clear()
            (delegateLoader.mediaSourceFactories as HashMap<*, *>).clear()
        }

        val dynamicMediaBufferBytes = 144179200

        val bufferSizes = HashMap<Any?, Any?>()
        // The byte budget is stored under the name of PlayerId.UNSET, and the load control
        // receives this map as its last argument.
        bufferSizes[PlayerId.UNSET.name] = dynamicMediaBufferBytes
        // These checks hold the buffer ordering: 2500 and 5000 are each at least 0, minBufferMs
        // 30000 is at least both of them, and maxBufferMs 60000 is at least 30000. Lowering
        // minBufferMs below 5000, for example, fails the fourth check.
        LoadControlConfig.assertGreaterOrEqual("bufferForPlaybackMs", 2500, 0, "0")
        LoadControlConfig.assertGreaterOrEqual("bufferForPlaybackAfterRebufferMs", 5000, 0, "0")
        LoadControlConfig.assertGreaterOrEqual("minBufferMs", 30000, 2500, "bufferForPlaybackMs")
        LoadControlConfig.assertGreaterOrEqual("minBufferMs", 30000, 5000, "bufferForPlaybackAfterRebufferMs")
        LoadControlConfig.assertGreaterOrEqual("maxBufferMs", 60000, 30000, "minBufferMs")
        // Each duration is passed twice because the constructor takes them in pairs, and both
        // values of each pair are the same here.
        val loadControlConfig = LoadControlConfig(
            BufferAllocator(),
            30000, 30000,
            60000, 60000,
            2500, 2500,
            5000, 5000,
            false,
            bufferSizes
        )

        val builder = ExoPlayerBuilder(this)
        // Each setter is guarded by the builder not having been built yet. Setting buildCalled to
        // true marks the builder consumed, so any further configuration attempt fails these
        // checks.
        ApiHelper.checkState(!builder.buildCalled)
        builder.mediaSourceFactorySupplier = ProviderHolder(3, mediaSourceFactoryBuilder)
        ApiHelper.checkState(!builder.buildCalled)
        builder.loadControlSupplier = ProviderHolder(2, loadControlConfig)
        ApiHelper.checkState(!builder.buildCalled)
        builder.audioAttributes = audioConfig
        builder.handleAudioFocus = true
        ApiHelper.checkState(!builder.buildCalled)
        builder.handleAudioBecomingNoisy = true
        ApiHelper.checkState(!builder.buildCalled)
        builder.buildCalled = true

        // The player takes all of its factories, load control and audio settings from the consumed
        // builder.
        val player = ExoPlayerImpl(builder)

        // Keep the device and Wi-Fi awake during playback.
        val wifiLockManager = player.wifiLockManager
        val wakeLockManager = player.wakeLockManager
        player.verifyApplicationThread()
        // Each manager is enabled once and immediately updated with its current stayAwake value,
        // so the lock state matches playback from the start.
        if (!wakeLockManager.enabled) {
            wakeLockManager.enabled = true
            wakeLockManager.updateWakeLock(true, wakeLockManager.stayAwake)
        }
        if (!wifiLockManager.enabled) {
            wifiLockManager.enabled = true
            wifiLockManager.updateWifiLock(true, wifiLockManager.stayAwake)
        }

        player.listeners.add(PlayerListener(this, player, 1))

        val sessionCallback = PlaybackSessionCallback(8)
        val sessionExtras = Bundle()
        val tokenExtras = Bundle()

        val noCommandButtons = IconSets.EMPTY

        val requestCode = 0
        // NEW_TASK is required because a service has no task of its own; CLEAR_TOP brings back an
        // existing MainActivity instead of stacking a new one on top of it.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("podcastapp://app.example/player"), this, MainActivity::class.java)
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_IMMUTABLE is mandatory for PendingIntents on API 31 and above; UPDATE_CURRENT
        // refreshes an existing intent with request code 0 instead of creating another.
        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val sessionActivity: PendingIntent = PendingIntent.getActivity(this, requestCode, activityIntent, flag)

        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31 the session activity must resolve to an activity, and checkArgument
            // throws otherwise.
            ApiHelper.checkArgument(PendingIntentChecks.isActivity(sessionActivity))
        }

        val maxBitmapSize = SessionBitmapSize.F.get() as Int
        // Below API 27 the size is raised to at least 320 converted through the display metrics,
        // taking whichever of the two is larger; later releases use the session size unchanged.
        val bitmapDimension = if (Build.VERSION.SDK_INT < 27) {
            Math.max(maxBitmapSize, TypedValue.applyDimension(1, 320.0f, resources.displayMetrics).toInt())
        } else {
            maxBitmapSize
        }

        val bitmapLoader = BitmapLoaderConfig(this).apply {
            this.maxOutputDimension = bitmapDimension
            this.makeShared = true
        }.let { config -> RenderConfig(config) }

        // The same empty set fills all three button-list arguments, and artwork loads through the
        // bitmap loader configured above.
        mediaSession = MediaSessionWrapper(
            this,
            player,
            sessionActivity,
            noCommandButtons,
            noCommandButtons,
            noCommandButtons,
            sessionCallback,
            sessionExtras,
            tokenExtras,
            HttpCall(4, bitmapLoader)
        )

        // Launcher mode takes its id provider and channel from the coordinator; otherwise a
        // constant provider and a fixed default channel are used. The apply block sets the small
        // icon on both branches.
        val notificationSpec = if (coordinator.launcherMode) {
            NotificationSpec(
                this,
                LauncherNotificationIdProvider(0, this),
                coordinator.channelId as String,
                R.string.launcher_notification_channel
            )
        } else {
            NotificationSpec(
                this,
                ConstantProvider(7),
                "default_channel_id",
                R.string.default_notification_channel_name
            )
        }.apply {
            smallIconResourceId = R.drawable.rss_icon
        }
        setMediaNotificationProvider(notificationSpec)
        // A stopped player (stopPlaybackAndExit) keeps no notification; Media3 keeps one by default.
        setShowNotificationForIdlePlayer(MediaSessionService.SHOW_NOTIFICATION_FOR_IDLE_PLAYER_NEVER)
    }

    override fun onDestroy() {
        quickButtonReceiver?.let {
            unregisterReceiver(it)
            quickButtonReceiver = null
        }
        headsetReceiver?.let {
            unregisterReceiver(it)
            headsetReceiver = null
        }
        // Releasing only a held lock avoids an exception from releasing one that was never
        // acquired.
        if (wifiLock?.isHeld == true) wifiLock?.release()
        wifiLock = null

        mediaSession?.let { session ->
            val player = session.player as ExoPlayerImpl
            Logger.log("Release " + Integer.toHexString(System.identityHashCode(player)) + " [" + "AndroidXMedia3/1.9.3" + "] [" + Util.deviceInfo + "] [" + MediaLibraryInfo.registeredModules() + "]")
            player.verifyApplicationThread()
            // The player is released step by step below; noise handling and both stay-awake flags
            // are switched off first, so no lock outlives playback.
            player.audioBecomingNoisyManager.setEnabled(false)
            player.wakeLockManager.setStayAwake(false)
            player.wifiLockManager.setStayAwake(false)

            val outputChecker = player.outputChecker
            if (outputChecker != null && Build.VERSION.SDK_INT >= 34) {
                OutputChecker.disable(outputChecker)
            }

            val listenerBinding = player.listenerBinding
            (listenerBinding.handler as ClockHandler).handler.removeCallbacksAndMessages(null)
            (listenerBinding.player as ExoPlayerImpl).removeListener(listenerBinding.listener as ListenerRef)

            // Stop the playback thread, waiting up to the release timeout.
            val internalPlayer = player.internalPlayer
            val releasedCleanly: Boolean
            // Skips the handshake when the player is already released or its playback thread is
            // dead, and counts both cases as a clean release.
            if (!internalPlayer.released && internalPlayer.playbackLooper.thread.isAlive) {
                internalPlayer.released = true
                val releaseFuture = ReleaseFuture(internalPlayer.clock)
                // The playback thread completes the future carried by this message; await returns
                // false if the release timeout elapses first.
                internalPlayer.handler.obtainMessage(7, releaseFuture).sendToTarget()
                releasedCleanly = releaseFuture.await(internalPlayer.releaseTimeoutMs)
            } else {
                releasedCleanly = true
            }
            if (!releasedCleanly) {
                // The timeout event is sent before the listener set is released just below, so
                // listeners still receive it.
                player.listeners.sendEvent(10, ConstantProvider(20))
            }
            player.listeners.release()
            player.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null)

            val bandwidthMeter = player.bandwidthMeter
            val collector = player.analyticsCollector
            @Suppress("UNCHECKED_CAST")
            val registrations = bandwidthMeter.eventDispatcher.listeners as CopyOnWriteArrayList<ListenerRegistration>
            // A CopyOnWriteArrayList iterates over a snapshot, so removing the collector's
            // registration inside the loop does not disturb the iteration.
            for (registration in registrations) {
                if (registration.listener === collector) {
                    registration.released = true
                    registrations.remove(registration)
                }
            }

            val playbackState = player.playbackInfo
            // The player is woken from offload sleep before its state is masked, so the masked
            // copy starts from an awake playback info.
            if (playbackState.sleepingForOffload) {
                player.playbackInfo = playbackState.copyAwake()
            }
            val maskedState = ExoPlayerImpl.maskPlaybackState(player.playbackInfo, 1)
            player.playbackInfo = maskedState
            val loadingState = maskedState.copyWithLoadingMediaPeriodId(maskedState.periodId)
            player.playbackInfo = loadingState
            // The buffered position collapses to the current position and the total buffered
            // duration to zero, so nothing still counts as buffered.
            loadingState.bufferedPositionUs = loadingState.positionUs
            player.playbackInfo.totalBufferedDurationUs = 0L

            collector.handler.post(ExecutorTask(7, collector))
            player.removeSurfaceCallbacks()
            val surface = player.ownedSurface
            if (surface != null) {
                surface.release()
                player.ownedSurface = null
            }
            // Cues are cleared, a player-owned surface is released, and the player is flagged as
            // released.
            player.currentCueGroup = CueGroups.EMPTY
            player.playerReleased = true

            try {
                // The id is removed from the shared registry under its lock before the impl is
                // released, so lookups by id no longer find this session. An exception from either
                // step is caught, and the field is still cleared.
                synchronized(MediaSessionWrapper.sessionLock) {
                    MediaSessionWrapper.sessionsById.remove(session.impl.id)
                }
                session.impl.release()
            } catch (e: Exception) { }
            mediaSession = null
        }

        super.onDestroy()

        // Launcher-mode cleanup runs only after the base service has finished its own teardown.
        if (coordinator.launcherMode) (coordinator.releaseCallback as HttpCall).execute()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This action pauses playback but never resumes it.
        if (intent?.action == "android.media.AUDIO_BECOMING_NOISY") {
            mediaSession?.player?.let { (it as ExoPlayerImpl).setPlayWhenReady(false) }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The notification channel must exist before the notification that uses it is
                // built.
                if (coordinator.launcherMode) AndroidUtils.createLauncherChannel(this) else AndroidUtils.createDefaultChannel(this)

                val notificationId = coordinator.notificationId
                val channelId = coordinator.channelId as String

                val builder = NotificationCompatBuilder(this, channelId)
                builder.notification.icon = R.drawable.rss_icon
                builder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength(getString(R.string.app_name))
                // The notification carries only the icon and the app name, at low priority.
                builder.priority = -1
                val notification: Notification = builder.build()

                // The API 34 and API 29 paths go through version-specific helpers, and older
                // releases call startForeground directly. Any exception while building or posting
                // is caught, and the command still reaches the base service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundServiceHelper.startForegroundApi34(this, notificationId, notification)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundServiceHelper.startForegroundApi29(this, notificationId, notification)
                } else {
                    startForeground(notificationId, notification)
                }
            } catch (e: Exception) { e.message }
        }

        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession?.player
        // A swipe from recents stops the service only when nothing is playing, so active playback
        // continues after the task is removed.
        if (player == null || !(player as ExoPlayerImpl).isPlaying) {
            stopSelf()
        }
    }
}
