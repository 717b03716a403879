package unnamed

import com.client.podlp.models.ItunesPodcast

/** The iTunes podcasts as HostEntry pages of 50, in order; a podcast's first genre is its category. */
fun toBatches(results: List<*>): List<List<HostEntry>> =
    results.map { item ->
        val podcast = item as ItunesPodcast
        HostEntry(
            podcast.id.toString(), podcast.feedUrl, podcast.title, podcast.imageUrl, podcast.artist,
            podcast.genres.firstOrNull(), false, null,
        )
    }.chunked(50)
