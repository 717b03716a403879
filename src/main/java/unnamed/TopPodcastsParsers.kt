package unnamed

import com.client.podlp.models.TopPodcasts
import com.client.podlp.provider.PodcastIndexTrendingResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

/**
 * The podcasts of an iTunes top-podcasts RSS answer, in chart order: each entry's iTunes id, name,
 * artist, largest image and category. The chart names no feed URL; the podcast page looks it up
 * by id.
 */
suspend fun parseItunesRSSResponse(response: HttpResponse): List<HostEntry> =
    response.body<TopPodcasts>().feed.entry.map { entry ->
        HostEntry(
            entry.id.attributes?.imId, null, entry.imName.label.orEmpty(), entry.imImage.lastOrNull()?.label,
            entry.imArtist.label, entry.category.attributes?.term, false, null,
        )
    }

/** The feeds of a trending answer, in its order: id, feed URL, title, author, image and first category. */
suspend fun parseTrendingPodcastsResponse(response: HttpResponse): List<HostEntry> =
    response.body<PodcastIndexTrendingResponse>().feeds.map { feed ->
        HostEntry(
            feed.id.toString(), feed.url, feed.title, feed.image, feed.author, feed.categories?.values?.firstOrNull(),
            false, null,
        )
    }
