package unnamed

import com.client.podlp.data.db.Sponsor
import com.client.podlp.data.db.Subscription
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.ui.components.PlayerViewModel

class PlayerEpisodeTask(
    val viewModel: PlayerViewModel,
    val episode: PodcastEpisode
) {
    /**
     * Does nothing when there is no playback session.
     */
    suspend fun addToQueue() {
        val mediaItem = viewModel.toMediaItem(episode)
        viewModel.playbackSession.value?.let { session ->
            // Insert right after the current item, or at the start of an empty timeline.
            val index = if (session.currentTimeline.windowCount > 0) session.currentMediaItemIndex + 1 else 0
            session.addMediaItem(index, mediaItem)
            // An idle player that now holds only this item gets prepared.
            if (session.playbackState == 1 && session.currentTimeline.windowCount == 1) {
                session.prepare()
            }
        }
    }

    /**
     * Artwork comes from the subscription image if set, then from a sponsor row, then from the
     * episode. A sponsor row with no image still returns null; the episode image is used only when
     * no sponsor row exists.
     */
    suspend fun loadArtwork(): String? {
        val subscription: Subscription? = viewModel.subscriptionDao.getSubscription(episode.feedUrl)
        subscription?.imageUrl?.let { return it }
        val sponsor: Sponsor? = viewModel.sponsorDao.getSponsor(episode.feedUrl)
        return if (sponsor != null) sponsor.imageUrl else episode.imageUrl
    }
}
