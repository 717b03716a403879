package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.util.Util

/**
 * The episode page's info row: the published date (as the page's date effect wrote it) and the
 * size (the HEAD probe's, else the feed's enclosure length), each once known.
 */
class EpisodeInfoContent(
    private val episode: PodcastEpisode,
    private val published: StateCell,
    private val fileSize: StateCell,
    private val userData: StateCell,
) : TwoArgFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val date = published.getValue() as String?
        val size = (fileSize.getValue() as Util.FileSize?)?.let(::sizeText)
        (p1 as ComposerAdapter).content {
            if (!date.isNullOrEmpty()) Text(date, style = MaterialTheme.typography.bodySmall)
            if (size != null) Text(size, style = MaterialTheme.typography.bodySmall)
        }
        return UnitValue.INSTANCE
    }

    /** A size as megabytes, or kilobytes under one megabyte; null when unknown. */
    private fun sizeText(size: Util.FileSize): String? = when {
        size.mb > 0 -> "${size.mb} MB"
        size.kb > 0 -> "${size.kb} KB"
        else -> null
    }
}
