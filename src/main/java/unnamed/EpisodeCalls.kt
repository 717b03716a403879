/*
 * Gives Java callers plain getter functions for properties of the podcast models and for
 * StateFlow's value. Two adapters run suspend DAO calls through callSuspend with an explicit
 * continuation.
 */
package unnamed

import com.client.podlp.data.db.EpisodeUserData
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.data.db.SubscriptionDao
import com.client.podlp.models.PodcastEpisode
import kotlin.time.Duration
import kotlinx.coroutines.flow.StateFlow

// The getter and call forms that compiled-form Kotlin uses on the app's Kotlin types.

fun PodcastEpisode.getGuid(): String = guid
fun PodcastEpisode.getTitle(): String = title
fun PodcastEpisode.getFeedUrl(): String = feedUrl
fun PodcastEpisode.getPodcastId(): String? = podcastId
fun PodcastEpisode.getPublished(): String = published
fun PodcastEpisode.getDuration_UwyO8pc(): Duration = duration

fun EpisodeUserData.isCompleted(): Boolean = isCompleted
fun EpisodeUserData.getPlaybackPositionMs(): Long = playbackPositionMs

fun <T> StateFlow<T>.getValue(): T = value

fun EpisodeUserDataDao.markEpisodeDownloadInProgress(guid: String, downloadId: Long, continuation: Continuation): Any? =
    callSuspend(continuation) { markEpisodeDownloadInProgress(guid, downloadId) }

/**
 * feedUrl must be non-null: a null throws NullPointerException inside the block, before the DAO's
 * unsubscribe runs.
 */
fun SubscriptionDao.unsubscribe(feedUrl: String?, continuation: Continuation): Any? =
    callSuspend(continuation) { unsubscribe(feedUrl!!) }
