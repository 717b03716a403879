/*
 * Imports podcast subscriptions from an OPML file. It reads outlines through the content resolver,
 * fetches each feed through the repository, and saves a subscription with a resolved color for
 * each feed that is found. Progress, the final summary, failure or a return to idle are all
 * published by writing to the view model's importState. run is an extension on CoroutineScope so
 * the loop can check isActive between feeds.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import com.client.podlp.data.db.Subscription
import com.client.podlp.data.db.SubscriptionDao
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

@Suppress("UNCHECKED_CAST")
class OpmlImporter(
    private val viewModel: ImportViewModel,
    private val contentResolver: ContentResolver,
    private val podcastRepository: PodcastRepository,
    private val subscriptionDao: SubscriptionDao
) {

    suspend fun CoroutineScope.run(fileUri: Uri) {
        try {
            // A null stream from the resolver becomes an exception, which the catch below turns
            // into ImportFailure with that message.
            val outlines = contentResolver.openInputStream(fileUri)?.use { stream ->
                PodcastUtilsKt.parseOpml(stream) as List<OpmlOutline>
            } ?: throw Exception("Could not open file")

            if (outlines.isEmpty()) {
                viewModel.importState.value = ImportFailure("No podcasts found in OPML file")
                return
            }

            val total = outlines.size
            var current = 0
            var imported = 0
            val failed = mutableListOf<String>()

            // Checking isActive before each feed lets a cancelled scope stop between fetches; the
            // return leaves run entirely, so no summary is posted.
            outlines.forEach { outline ->
                if (!isActive) {
                    viewModel.importState.value = ImportIdle
                    return
                }

                current++
                val name = outline.title.ifEmpty { outline.xmlUrl }
                // An outline with an empty title is shown and reported by its feed URL; for
                // example, the third of ten outlines posts step 3 of 10.
                viewModel.importState.value = ImportProgress(ImportStep(name, current, total))

                // A null result counts the feed as failed instead of aborting the whole import.
                val podcast = podcastRepository.fetchByUrl(outline.xmlUrl)
                if (podcast != null) {
                    val color = viewModel.colorResolver.resolve(podcast.feedUrl, podcast.imageUrl)
                    subscriptionDao.subscribe(
                        Subscription(
                            podcast.feedUrl,
                            podcast.id,
                            podcast.title,
                            podcast.link,
                            podcast.fundingLink?.title,
                            podcast.fundingLink?.url,
                            podcast.description,
                            podcast.artist,
                            podcast.category,
                            podcast.imageUrl,
                            color
                        )
                    )
                    imported++
                } else {
                    failed.add(name)
                }
            }

            viewModel.importState.value = ImportSummary(imported = imported, total = total, failed = failed)
        } catch (e: Exception) {
            // A cancelled import returns to the idle state instead of reporting a failure
            if (e is CancellationException) {
                viewModel.importState.value = ImportIdle
            } else {
                viewModel.importState.value = ImportFailure(e.message ?: "Import failed")
            }
        }
    }
}
