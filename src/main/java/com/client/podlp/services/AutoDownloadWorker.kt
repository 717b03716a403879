/*
 * Runs as a background WorkManager job. It first tries an app update check, then, if auto-download
 * is on, enqueues system DownloadManager downloads for the newest episodes of each subscription.
 * Settings are read once per run through first(), so a run works from a snapshot of them. For
 * every subscription, episodes come from HostSource.fetchEpisodes and are capped at the configured
 * count. Episodes that already have a download URI or id are skipped. For each remaining episode,
 * a row is written and then marked in progress with the id from enqueue, which DownloadReceiver
 * later gets back in the completion broadcast.
 */
package com.client.podlp.services

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.provider.Settings
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.PodcastDatabase
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import unnamed.ApkUpdater
import unnamed.ContextLocaleSource
import unnamed.CountryCodeProvider
import unnamed.HostSource
import unnamed.LocaleSource
import unnamed.RedirectResolver
import unnamed.RemoteConfigManager
import unnamed.SubscriptionEpisodes
import unnamed.cachedDeviceId

class AutoDownloadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Returns success when auto-download is off or every subscription was handled. Any exception
     * in the download loop returns failure and leaves the remaining subscriptions untouched.
     * Update-check errors are caught separately and never reach this result.
     */
    override suspend fun doWork(): Result {
        val remoteConfigManager = RemoteConfigManager(applicationContext)
        val apkUpdater = ApkUpdater(applicationContext, remoteConfigManager)
        try {
            // The refresh runs before the check, so the version and APK URL read from the flows'
            // current values come after it.
            remoteConfigManager.refreshIfStale()
            if (apkUpdater.canInstallUpdate()) {
                apkUpdater.downloadApk(
                    remoteConfigManager.versionFlow.value,
                    remoteConfigManager.apkUrlFlow.value
                )
            }
        } catch (e: Exception) {
            // A failed update check does not stop auto-downloading
        }
        val settingsRepository = ContextLocaleSource(applicationContext)

        // first() takes the current setting and stops collecting. When the setting is off, the job
        // returns success, so the run simply ends with nothing queued.
        val enabled = settingsRepository.autoDownloadFlow.first()

        if (!enabled) {
            return Result.success()
        }
        // Only "internal" and "external" set a destination. Any other value leaves the request
        // without one, so DownloadManager picks its default location.
        val storageLocation = settingsRepository.autoDownloadStorageLocationFlow.first()
        val numberToDownload = settingsRepository.autoDownloadNumberFlow.first()

        val appDatabase = AppDatabase.getDatabase(applicationContext)
        val podcastDatabase = PodcastDatabase.getDatabase(applicationContext)

        val userDataDao = podcastDatabase.episodeUserDataDao()
        val subscriptionDao = appDatabase.subscriptionDao()
        val sponsorDao = appDatabase.sponsorDao()
        val idxDao = podcastDatabase.episodeIndexDao()
        val settingsDao = appDatabase.subscriptionSettingsDao()
        val countryCodeProvider = CountryCodeProvider(applicationContext)
        val remoteConfigManager2 = RemoteConfigManager(applicationContext)
        val localeSource = LocaleSource(applicationContext)

        // Device id: cached value, else ANDROID_ID, else a stored or newly generated UUID
        val uuid = cachedDeviceId ?: run {
            val androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            if (androidId != null && !androidId.isBlank()) {
                // Caching means later runs in the same process skip the lookup.
                cachedDeviceId = androidId
                androidId
            } else {
                val prefs = applicationContext.getSharedPreferences("device_uuid_prefs", Context.MODE_PRIVATE)
                val storedUuid = prefs.getString("uuid", null)
                if (storedUuid != null && !storedUuid.isBlank()) {
                    cachedDeviceId = storedUuid
                    storedUuid
                } else {
                    val newUuid = UUID.randomUUID().toString()
                    // apply() writes in the background. The new value is cached in memory right
                    // away, so this run does not wait for the write.
                    prefs.edit().putString("uuid", newUuid).apply()
                    cachedDeviceId = newUuid
                    newUuid
                }
            }
        }
        val loader = HostSource(
            subscriptionDao, sponsorDao, userDataDao, idxDao, settingsDao,
            countryCodeProvider, settingsRepository, remoteConfigManager2, localeSource, uuid
        )

        val downloadManager = applicationContext.getSystemService(DownloadManager::class.java)!!
        try {
            val subscriptions = subscriptionDao.getAllSubscriptions().first()
            for (subscription in subscriptions) {
                // toList() collects the whole flow, and emissions that are not
                // SubscriptionEpisodes are dropped. take keeps the first N episodes in emission
                // order: with a count of 3 and two batches of 2, it keeps both from the first
                // batch and one from the second. A negative count makes take throw, which ends in
                // failure.
                val channelEpisodes = loader.fetchEpisodes(
                    subscription.feedUrl,
                    subscription.id,
                    200
                ).toList().filterIsInstance<SubscriptionEpisodes>().flatMap { it.episodes }.take(numberToDownload)
                for (episode in channelEpisodes) {
                    val userData = userDataDao.getEpisodeUserData(episode.guid).first()
                    // Either field being set means the episode was downloaded or is in progress,
                    // so repeated runs do not queue it twice. A null row falls through and is
                    // downloaded.
                    if (userData?.downloadUri != null || userData?.downloadId != null) {
                        continue
                    }
                    var uri = episode.url.toUri()
                    // When resolve returns null, the feed's own URL is used unchanged.
                    val redirectUrl = RedirectResolver.resolve(uri)
                    if (redirectUrl != null) {
                        uri = redirectUrl.toUri()
                    }
                    val downloadRequest = DownloadManager.Request(uri)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        .setTitle(episode.title)
                        .setDescription("Auto-downloading: ${subscription.title}")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)


                    // The name comes from the resolved URI's last path segment:
                    // "/audio/ep12.mp3?x=1" gives "ep12.mp3". Only a URI with no path falls back
                    // to the guid plus ".mp3".
                    val filename = uri.lastPathSegment ?: "${episode.guid}.mp3"
                    if (storageLocation == "internal") {
                        // "internal" means the app-specific directory under external storage, not
                        // shared public storage.
                        downloadRequest.setDestinationInExternalFilesDir(
                            applicationContext,
                            Environment.DIRECTORY_PODCASTS,
                            filename
                        )
                    } else if (storageLocation == "external") {
                        downloadRequest.setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_PODCASTS,
                            filename
                        )
                    }

                    // The episode's row is written first, as the episode page's download does, so
                    // the mark below has a row to update.
                    userDataDao.updateEpisodeUserData(episode.guid, subscription.feedUrl, subscription.id, null, null, null, null, null)
                    // enqueue returns the id that the completion broadcast carries back.
                    val downloadId = downloadManager.enqueue(downloadRequest)
                    userDataDao.markEpisodeDownloadInProgress(episode.guid, downloadId)
                }
            }
            return Result.success()
        } catch (e: Exception) {
            e.message
            return Result.failure()
        }
    }
}
