package unnamed

/**
 * Kind 2, run when an episode starts playing: reports the play of episodeId of podcastId (the play
 * ping, PodcastCoroutine kind 1); an episode without a podcast id is not reported.
 */
class EpisodeRefreshTask(
    private val episodeId: String?,
    private val feedUrl: String,
    private val podcastId: String?,
    completion: Continuation?,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
