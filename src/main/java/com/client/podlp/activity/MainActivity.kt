/*
 * MainActivity hosts the Compose screen and builds its view models and services lazily, each
 * ServiceFactory or OwnerFactory call taking its own number. Incoming intents are routed to
 * screens through routeNavigator: search queries, notification links and three app actions. One
 * media key toggles playback. The self-update flow begins in showUpdateDialog. If the APK for the
 * latest version code is already in Downloads, it installs it; otherwise it may first send the
 * user to the install-permission settings, and startUpdateDownload then queues the download and
 * registers onDownloadComplete, which installs the APK and unregisters itself. When the window
 * attaches, one menu-bar styler is chosen and attachedState publishes whether any was found.
 */
package com.client.podlp.activity

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuItemCompat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import com.client.podlp.R
import com.client.podlp.ui.components.PlayerViewModel
import com.client.podlp.ui.navigation.PodcastRoute
import com.client.podlp.ui.navigation.SearchRoute
import com.client.podlp.ui.navigation.SettingsRoute
import com.google.firebase.analytics.FirebaseAnalytics
import com.lge.leap.internal.softkey.ISoftkey
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ApkUpdater
import unnamed.AppContextStore
import unnamed.CountryCodeProvider
import unnamed.HostSource
import unnamed.HostSourceHolder
import unnamed.AppGlobals
import unnamed.ConfigListener
import unnamed.ContextLocaleSource
import unnamed.CrashReporter
import unnamed.Defaults
import unnamed.DynamicMenu
import unnamed.LanguageLoader
import unnamed.LibraryViewModel
import unnamed.ListenerRegistry
import unnamed.Logger
import unnamed.MainActivityContent
import unnamed.MainViewModel
import unnamed.MenuBar
import unnamed.MenuSource
import unnamed.OwnerFactory
import unnamed.PostedTask
import unnamed.ReflectionUtils
import unnamed.ReflectiveMenuBar
import unnamed.RemoteConfigManager
import unnamed.RouteNavigator
import unnamed.SearchViewModel
import unnamed.ServiceFactory
import unnamed.SoftkeyBridge
import unnamed.StringDecryptor
import unnamed.ToastHelper
import unnamed.WindowMenuBar
import unnamed.ViewHost
import unnamed.ViewController
import unnamed.DisplayState
import unnamed.ControllerSlot

/**
 * Implementing ISoftkey means outside code can ask this activity for its soft-key manager through
 * getSoftkeyManager.
 */
class MainActivity : ComponentActivity(), ISoftkey {
    /**
     * Holds the styler chosen on the first onAttachedToWindow. Once it is non-null, later attach
     * calls return at once, so the styler is chosen only once per activity instance.
     */
    private var windowStyler: MenuBar? = null
    /**
     * Set only when ReflectiveMenuBar.findCompatibleMenuBar found a bar; in that case it is the
     * same object as windowStyler.
     */
    private var decorHook: ReflectiveMenuBar? = null
    /**
     * Set only when no reflective bar was found and SoftkeyBridge.createBridge succeeded. Its
     * manager goes to the update dialog and is returned by getSoftkeyManager.
     */
    private var softkeyBridge: SoftkeyBridge? = null
    @JvmField
    var routeNavigator: RouteNavigator? = null
    /**
     * The context menu and the options menu only act on this when it is a DynamicMenu; any other
     * value leaves both menus to the superclass.
     */
    var menuProvider: MenuSource? = null
    /**
     * Tracks whether onDownloadComplete is registered, so onDestroy unregisters it only when a
     * download was started and has not finished.
     */
    private var receiverRegistered = false
    /**
     * Computed in onCreate before super.onCreate runs; it is true when either class name can be
     * found.
     */
    var softkeyMenuBar = false
        private set
    /**
     * Starts false and becomes true in onAttachedToWindow once a styler exists; softkeyBarState
     * below is this same state object.
     */
    val attachedState: MutableState<Boolean> = mutableStateOf(false)

    /** The soft-key bar state as MainActivityContent hands it to the app theme. */
    @JvmField
    val softkeyBarState: MutableState<Boolean> = attachedState
    private val keyCodeNextCook = AtomicInteger(0)
    private val keyCodeNextSbs = AtomicInteger(0)
    /**
     * One instance is kept, so the removeListener call in onDestroy drops exactly the listener
     * that onCreate added.
     */
    private val configListener = ConfigListener(this)
    @JvmField val lazyAppContainer: Lazy<HostSource> = lazy(ServiceFactory(this, 3))
    @JvmField val lazyStore: Lazy<HostSourceHolder> = lazy(ServiceFactory(this, 4))

    // kotlin.Lazy — not compose observable
    val searchViewModel: SearchViewModel by ViewModelLazy(
        SearchViewModel::class,
        OwnerFactory(this, 3),
        ServiceFactory(this, 5),
        OwnerFactory(this, 4)
    )

    // kotlin.Lazy — not compose observable
    val libraryViewModel: LibraryViewModel by ViewModelLazy(
        LibraryViewModel::class,
        OwnerFactory(this, 6),
        OwnerFactory(this, 5),
        OwnerFactory(this, 7)
    )

    // kotlin.Lazy — not compose observable
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        OwnerFactory(this, 9),
        OwnerFactory(this, 8),
        OwnerFactory(this, 10)
    )

    // kotlin.Lazy — not compose observable
    val playerViewModel: PlayerViewModel by ViewModelLazy(
        PlayerViewModel::class,
        OwnerFactory(this, 1),
        OwnerFactory(this, 0),
        OwnerFactory(this, 2)
    )
    @JvmField val lazyUpdateRepo: Lazy<CountryCodeProvider> = lazy(ServiceFactory(this, 6))
    val updateState: ContextLocaleSource by lazy(ServiceFactory(this, 7))
    val configManager: RemoteConfigManager by lazy(ServiceFactory(this, 8))
    val updateDownloader: ApkUpdater by lazy(ServiceFactory(this, 0))
    private val lazyDownloadHelper: Lazy<AppContextStore> = lazy(ServiceFactory(this, 1))

    // What SubscribeCoroutine case 6 picks this activity's view controller from.
    @JvmField var viewHost: ViewHost? = null
    @JvmField var pendingState: Any? = null
    @JvmField var restoredState: Any? = null
    @JvmField var viewController: ViewController? = null
    val displayState = DisplayState()
    val controllerSlot = ControllerSlot()

    // Returns from the "install unknown apps" settings screen
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Build.VERSION.SDK_INT >= 26) {
                if (packageManager.canRequestPackageInstalls()) {
                    startUpdateDownload()
                } else {
                    val toast = getString(R.string.permission_denied_install_updates)
                    ToastHelper.showToast(1, this, toast)
                }
            }
        }
    /**
     * Holds -1 until startUpdateDownload stores the id that DownloadManager returns; the receiver
     * compares incoming ids against it.
     */
    private var downloadId: Long = -1L
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra("extra_download_id", -1L)
            // A completion broadcast for any other download returns here, before the unregister
            // step, so the receiver stays registered for this one.
            if (id != downloadId) return

            val query = DownloadManager.Query().setFilterById(id)
            val manager = getSystemService("download") as DownloadManager
            // query may return null, in which case nothing is shown; use closes the cursor after
            // the status has been read.
            manager.query(query)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndex("status"))
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // The version code is read again when the download completes, not
                            // taken from when it started.
                            val versionCode = configManager.latestVersionCode.value
                            updateDownloader.install(versionCode)

                            val toastText = getString(R.string.download_complete_installing)
                            ToastHelper.showToast(1, this@MainActivity, toastText)

                            val params = Bundle().apply {
                                putInt("version_code", versionCode)
                            }
                            StringDecryptor.decrypt(-1442608879694249942L)
                            val firebaseAnalytics: FirebaseAnalytics? = AppGlobals.firebaseAnalytics
                            firebaseAnalytics?.logEvent("update_downloaded", params)

                            // Launched in lifecycleScope, so this work is cancelled if the
                            // activity is destroyed before it finishes.
                            lifecycleScope.launch { configManager.onUpdateDownloaded(versionCode) }
                        }
                        DownloadManager.STATUS_FAILED -> {
                            // The raw DownloadManager reason code is formatted into the failure
                            // message as a number.
                            val reason = cursor.getInt(cursor.getColumnIndex("reason"))
                            val toast = getString(R.string.update_download_failed_reason, reason)
                            ToastHelper.showToast(1, this@MainActivity, toast)
                        }
                        else -> {}
                    }
                }
            }

            // The receiver unregisters after any broadcast matching downloadId, whether it
            // succeeded, failed or reported another status. An exception, such as one for a
            // receiver that is already unregistered, is swallowed.
            try {
                unregisterReceiver(this)
                receiverRegistered = false
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The dialog depends on whether the APK for the latest version is already on disk. If it
     * exists, the buttons read Install and the positive action installs directly. If not, they
     * read Download and the download path runs, with a permission check first on API 26 and above.
     */
    fun showUpdateDialog() {
        val versionCode = configManager.latestVersionCode.value
        val updater = updateDownloader
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val exists = File(downloadsDir, updater.apkFileName(versionCode)).exists()
        val title = getString(R.string.update_available_title)
        val message = getString(
            if (exists) R.string.update_downloaded_message else R.string.update_available_message
        )
        val positiveText = getString(if (exists) R.string.install else R.string.download)
        val onPositive: () -> Unit = {
            if (exists) {
                updateDownloader.install(versionCode)
            } else if (Build.VERSION.SDK_INT >= 26) {
                // Without install permission, the activity opens this package's unknown-sources
                // settings page; settingsLauncher resumes the download if permission is granted on
                // return.
                if (!packageManager.canRequestPackageInstalls()) {
                    try {
                        val launcher = settingsLauncher
                        val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                        intent.data = Uri.parse("package:$packageName")
                        launcher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.message
                        // 0 is Toast.LENGTH_SHORT; this toast appears when no activity can handle
                        // the settings intent.
                        Toast.makeText(this, R.string.not_supported, 0).show()
                    }
                } else {
                    startUpdateDownload()
                }
            } else {
                startUpdateDownload()
            }
        }
        val cancelText = getString(R.string.cancel)
        // This is null when no soft-key bridge was created, and the dialog receives that null.
        val softkeyManager = softkeyBridge?.manager
        ToastHelper.showDialog(this, title, message, positiveText, onPositive, cancelText, softkeyManager)
    }

    /**
     * Below API 33, the saved language is applied manually. The cached preference is read first,
     * and if it is missing LanguageLoader.load runs blocking on this thread. An empty value or
     * "English" keeps the system locale; any other value such as "de" becomes the JVM default and
     * the context's locale. On any error the exception is reported and the unmodified context is
     * used.
     */
    override fun attachBaseContext(newBase: Context) {
        var context = newBase
        if (Build.VERSION.SDK_INT < 33) {
            try {
                val savedLanguage = context.getSharedPreferences("app_prefs", 0)
                    .getString("cached_language", null)
                    ?: runBlocking { LanguageLoader.load(newBase) }
                if (savedLanguage.isNotEmpty() && savedLanguage != "English") {
                    val locale = java.util.Locale.forLanguageTag(savedLanguage)
                    java.util.Locale.setDefault(locale)
                    val config = android.content.res.Configuration(context.resources.configuration)
                    config.setLocale(locale)
                    context = context.createConfigurationContext(config)
                }
            } catch (e: Exception) {
                CrashReporter.crashlytics?.recordException(e)
                CoroutineScope(Dispatchers.IO).launch { Logger.error(e) }
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // The per-app locale the settings chose: the platform gives it to the activity's
            // configuration; where the base context does not carry it yet, it is applied here.
            val chosen = context.getSystemService(android.app.LocaleManager::class.java)?.applicationLocales
            // Only the first locale of each list is compared. For example, a chosen list of [fr]
            // against a configuration starting with en-US produces a new context with the chosen
            // list, while a matching first locale keeps the context as it is.
            if (chosen != null && !chosen.isEmpty && context.resources.configuration.locales[0] != chosen[0]) {
                val config = android.content.res.Configuration(context.resources.configuration)
                config.setLocales(chosen)
                context = context.createConfigurationContext(config)
            }
        }
        super.attachBaseContext(context)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Key 180 released: toggle playback
        if (event.getAction() == 1 && event.getKeyCode() == 180) {
            // Only key-up events are handled here, so the key-down for the same key still goes to
            // super. With no current player, the event also falls through to super.
            val player: Player? = playerViewModel.currentPlayer.value
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause()
                    return true
                }
                player.play()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun getSoftkeyManager(): Any {
        val bridge = softkeyBridge
        // When no bridge exists, this returns a fresh plain object, so callers always receive a
        // non-null value.
        return if (bridge != null) bridge.manager else Any()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (windowStyler != null) return

        // Candidates are tried in a fixed order: the reflective menu bar, then the soft-key
        // bridge, then the plain window menu bar; the first non-null one wins.
        val compatMenuBar = ReflectiveMenuBar.findCompatibleMenuBar(this)
        if (compatMenuBar != null) {
            decorHook = compatMenuBar
            windowStyler = compatMenuBar
            val decorView = window.getDecorView()
            // Posting to the decor view defers the PostedTask to a later main-thread pass, after
            // this attach callback has returned.
            decorView.post(PostedTask(this, compatMenuBar, 24))
        }

        if (windowStyler == null) {
            val createSoftkeyBridge = SoftkeyBridge.createBridge(window)
            if (createSoftkeyBridge != null) {
                softkeyBridge = createSoftkeyBridge
                windowStyler = createSoftkeyBridge
                val decorView2 = window.getDecorView()
                decorView2.post(PostedTask(this, createSoftkeyBridge, 25))
            }
        }

        if (windowStyler == null) {
            windowStyler = WindowMenuBar.fromWindow(window)
        }

        windowStyler?.setTranslucent(true)
        // This also updates softkeyBarState, since both names refer to the same state object, and
        // recomposes the UI that reads it.
        attachedState.value = windowStyler != null
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        item.toString()
        val provider = menuProvider
        if (provider is DynamicMenu) {
            item.toString()
            // Items are matched by item id against the DynamicMenu entries; the first matching
            // entry's action runs and consumes the selection. Unmatched items go to super.
            val entry = provider.entries.find { it.itemId == item.getItemId() }
            if (entry != null) {
                entry.action.perform()
                return true
            }
        }
        return super.onContextItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate and before setContent, so it is ready when
        // MainActivityContent first reads it.
        softkeyMenuBar =
            ReflectionUtils.isClassAvailable(this, "android.widget.MenuBar") ||
                ReflectionUtils.isClassAvailable(this, "com.lge.leap.util.SoftkeyUtils")
        // enableEdgeToEdge is called before super.onCreate so the window has its edge-to-edge
        // setup before the content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { MainActivityContent(this) }

        ListenerRegistry.addListener(configListener)
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.toString()
        menuInfo.toString()
        if (menu == null) return

        val provider = menuProvider
        if (provider is DynamicMenu) {
            menu.toString()
            val ctx = provider.activityRef.get()
            if (ctx != null) {
                // The menu is cleared and rebuilt from the DynamicMenu entries each time it opens.
                // If the provider's activityRef yields null, the menu keeps whatever super built.
                menu.clear()
                provider.entries.forEachIndexed { i, entry ->
                    val mItem = menu.add(0, entry.itemId, 0, ctx.getString(entry.titleRes))
                    mItem.setEnabled(true)
                    // Number keys 1-9 select the first nine entries, with no modifier key held
                    if (i < 9) {
                        // The index is converted to a digit: i = 0 gives '1', and i = 8 gives '9'.
                        // A tenth or later entry gets no shortcut.
                        MenuItemCompat.setNumericShortcut(mItem, (i + 1).digitToChar(), 0)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.toString()
        val provider = menuProvider
        if (provider is DynamicMenu) {
            // The title comes from the string resource that mainViewModel.titleRes currently
            // holds; it is set only when a DynamicMenu is active.
            val title = getString(mainViewModel.titleRes.value)
            Defaults.setTitle(this, title)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs after super.onDestroy. A failure to unregister is swallowed, so listener
        // removal has already happened by then.
        ListenerRegistry.removeListener(configListener)
        try {
            if (receiverRegistered) {
                unregisterReceiver(onDownloadComplete)
                receiverRegistered = false
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent rather than the launch intent.
        // Both handlers then run in turn, and each ignores intents that are not its own.
        setIntent(intent)
        handleSearchIntent(intent)
        handleDeepLink(intent)
        if (intent.getAction() == "android.intent.action.VIEW") {
            val dataString = intent.getDataString()
            if (dataString != null) {
                val s = "vnd.android.cursor.item/vnd.com.client.podlp.launcher"
                dataString.contains(s)
            }
        }
    }

    fun handleSearchIntent(intent: Intent) {
        if ("android.intent.action.SEARCH" != intent.getAction()) return
        // The query state is updated before search runs, so the search screen opened next shows
        // the same text. If the query extra is missing, nothing happens.
        intent.getStringExtra("query")?.let { input ->
            searchViewModel.searchQuery.update { input }
            searchViewModel.search(input)
            routeNavigator?.navigate(SearchRoute)
        }
    }

    fun handleDeepLink(intent: Intent) {
        // The player's link (the playback notification's) opens the player.
        if (intent.dataString == unnamed.PLAYER_LINK && !unnamed.playerInFront(routeNavigator)) routeNavigator?.navigate(com.client.podlp.ui.navigation.PlayerRoute)
        // The episode link (the download notification's) opens that episode's page.
        unnamed.openEpisodeLink(this, intent.dataString)
        // This action dispatch runs even after the link checks above; an intent with no action
        // stops here.
        val action = intent.getAction() ?: return
        when (action) {
            "com.client.podlp.ACTION_SEARCH" -> {
                routeNavigator?.navigate(SearchRoute)
            }
            "com.client.podlp.ACTION_SETTINGS" -> {
                routeNavigator?.navigate(SettingsRoute)
            }
            "com.client.podlp.ACTION_VIEW_PODCAST" -> {
                val stringExtra = intent.getStringExtra("com.client.podlp.EXTRA_PODCAST_ID")
                val feedUrl = intent.getStringExtra("EXTRA_FEED_URL")
                // A feed URL takes priority. With a URL, the route is PodcastRoute(id, url), where
                // the id may be null. With only an id, it is PodcastRoute(id, null). With neither,
                // no navigation happens.
                if (feedUrl != null) {
                    val navigator = routeNavigator
                    if (navigator != null) {
                        val route = PodcastRoute(stringExtra, feedUrl)
                        navigator.navigate(route)
                    }
                } else {
                    if (stringExtra != null) {
                        val navigator = routeNavigator
                        if (navigator != null) {
                            val route = PodcastRoute(stringExtra, null)
                            navigator.navigate(route)
                        }
                    }
                }
            }
        }
    }

    fun startUpdateDownload() {
        val fileName = configManager.updateFileName.value
        val version = configManager.latestVersionCode.value
        // The id is stored before the receiver is registered, so a completion broadcast that
        // arrives immediately is already matched against the right id.
        downloadId = updateDownloader.download(version, fileName)
        val intentFilter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
        registerReceiver(onDownloadComplete, intentFilter)
        receiverRegistered = true
        val text = getString(R.string.downloading_update)
        // 0 is the short duration; the success and failure messages elsewhere use 1.
        ToastHelper.showToast(0, this, text)
    }

    companion object {
        /** initMarker and defaultTheme are read by compiled-form code as class-initialisation markers. */
        @JvmField
        val initMarker: Int = 0

        @JvmField
        val defaultTheme: Int = 0

        @JvmStatic
        fun showUpdateDialog(activity: MainActivity) = activity.showUpdateDialog()

        init {
            listOf("Theme.FpBase.Black.NoTitleBar", "Theme.LGE.Black.NoActionBar")
            listOf("Theme.FpBase.Light.NoTitleBar", "Theme.LGE.Light.NoActionBar")
        }
    }
}
