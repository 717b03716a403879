/*
 * Imports podcast subscriptions from an OPML file. It loads remote config, builds a
 * PodcastIndexClient from the stored key, secret and source value, parses the file at uri, looks
 * up each entry's URL and subscribes every podcast that is found through the DAO. Progress, an
 * empty-file notice, the final result and any error are posted to the UI on Dispatchers.Main with
 * scope. The first exception ends the import and is reported once, after the try block.
 */
package unnamed

import android.net.Uri
import com.client.podlp.activity.OpmlImportActivity
import com.client.podlp.data.db.Subscription
import com.client.podlp.data.db.SubscriptionDao
import com.client.podlp.models.Podcast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun OpmlImportCoroutine(
    prefs: RemoteConfigManager, dispatchers: ContextLocaleSource,
    activity: OpmlImportActivity, uri: Uri, nameResolver: NameResolver,
    subscriptionDao: SubscriptionDao, scope: ImportStatusState
) {
    val imported = IntBox()
    val failed = ArrayList<String>()
    var error: Exception? = null
    try {
        // Runs before the key and secret states are read to build the client.
        prefs.load()
        val sourceValue = ContextSwitchKt.readValue(dispatchers.source) as String
        val client = PodcastIndexClient(
            prefs.podcastIndexKeyState.state.value as String,
            prefs.podcastIndexSecretState.state.value as String,
            sourceValue
        )
        // A null stream from the content resolver becomes an exception, so it is reported through
        // the same error path as parse failures.
        val entries = activity.contentResolver.openInputStream(uri)?.use { parseOpml(it) }
            ?: throw Exception("Could not open file")
        // An empty file only shows a notice and returns, so no result update is sent.
        if (entries.isEmpty()) { withContext(Dispatchers.Main, ImportStatusNotice(scope, null, 1)); return }
        val total = entries.size
        entries.forEachIndexed { i, entry ->
            if (!currentCoroutineContext().isActive) return
            withContext(Dispatchers.Main, ImportProgressUpdate(i, total, entry, scope, null))
            val podcast = client.fetchByUrl(entry.url) as Podcast?
            if (podcast != null) {
                subscriptionDao.subscribe(Subscription(
                    podcast.feedUrl, podcast.id, podcast.title, podcast.link, podcast.fundingLink?.title,
                    podcast.fundingLink?.url, podcast.description, podcast.artist, podcast.category, podcast.imageUrl,
                    nameResolver.resolve(podcast.feedUrl, podcast.imageUrl)
                ))
                imported.value++
            } else {
                // Entries with no match are named by title, or by URL if the title is empty.
                failed.add(if (entry.title.isEmpty()) entry.url else entry.title)
            }
        }
        // For example, 5 entries with 3 found gives imported 3, total 5 and 2 names in failed.
        withContext(Dispatchers.Main, ImportResultUpdate(imported, total, failed, scope, null))
    } catch (e: Exception) { error = e }
    val e = error
    if (e != null) withContext(Dispatchers.Main, SubscribeCoroutine(e, scope, null, 8) as suspend CoroutineScope.() -> Unit)
}
