/*
 * Walks the feed once with a pull parser. Each element's trimmed text goes into the channel map
 * or, between an item's tags, into a fresh item map, and a finished item becomes an episode at its
 * end tag. Names in the iTunes namespace get an itunes: prefix so they stay apart from plain ones,
 * and putIfAbsent keeps only the first value of each field. The Podcast is built from the channel
 * map once the document ends.
 */
package unnamed

import android.util.Xml
import com.client.podlp.models.Podcast
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.models.RemoteItem
import com.client.podlp.util.Util
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Reads an RSS feed into a Podcast: the channel's title, link, description, itunes:author,
 * category (itunes:category's text, else category) and image (itunes:image's href, else
 * image/url), itunes:type and language, and at most maxItems items that have an enclosure, in
 * feed order, each with its itunes:season, itunes:duration (seconds or [h:]m:s) and enclosure
 * length (sized as the size probe sizes it), and the feeds its podcast:podroll recommends. A field
 * the feed lacks is empty.
 */
fun readFeed(input: InputStream, feedUrl: String, podcastId: String?, maxItems: Int): Podcast {
    val parser = Xml.newPullParser()
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
    parser.setInput(input, null)
    val channel = HashMap<String, String>()
    val episodes = ArrayList<PodcastEpisode>()
    val podroll = ArrayList<RemoteItem>()
    // Non-null only between an item's start and end tags; it decides whether fields go to the item
    // or to the channel.
    var item: HashMap<String, String>? = null
    // Reset at every start tag, so an element with children ends up holding only the text that
    // follows its last child.
    val text = StringBuilder()
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        val itunes = parser.namespace == "http://www.itunes.com/dtds/podcast-1.0.dtd"
        val name = if (itunes) "itunes:" + parser.name else parser.name
        val fields = item ?: channel
        when (parser.eventType) {
            XmlPullParser.START_TAG -> {
                text.setLength(0)
                when (name) {
                    "item" -> item = HashMap()
                    "enclosure" -> {
                        parser.getAttributeValue(null, "url")?.let { fields.putIfAbsent(name, it) }
                        parser.getAttributeValue(null, "length")?.let { fields.putIfAbsent("enclosure:length", it) }
                    }
                    "itunes:category" -> parser.getAttributeValue(null, "text")?.let { fields.putIfAbsent(name, it) }
                    "itunes:image" -> parser.getAttributeValue(null, "href")?.let { fields.putIfAbsent(name, it) }
                    "remoteItem" -> if (item == null && parser.namespace == "https://podcastindex.org/namespace/1.0") {
                        // Only a remoteItem outside any item and in the podcastindex namespace is
                        // taken; a missing attribute becomes null.
                        podroll.add(RemoteItem(parser.getAttributeValue(null, "feedGuid"), parser.getAttributeValue(null, "feedUrl"), parser.getAttributeValue(null, "title")))
                    }
                }
            }
            XmlPullParser.TEXT -> text.append(parser.text)
            XmlPullParser.END_TAG -> {
                if (name == "item") {
                    val url = fields["enclosure"]
                    // Items without an enclosure url are dropped and do not count toward maxItems.
                    // Once the cap is reached, later items are still read but discarded. A missing
                    // guid falls back to the enclosure url.
                    if (url != null && episodes.size < maxItems) {
                        episodes.add(
                            PodcastEpisode(
                                fields["title"] ?: "", fields["description"] ?: "", podcastId, feedUrl, url,
                                fileSize(fields["enclosure:length"]), fields["itunes:image"], fields["pubDate"] ?: "",
                                duration(fields["itunes:duration"]), fields["guid"] ?: url,
                                seasonNumber = fields["itunes:season"]?.toIntOrNull(),
                            )
                        )
                    }
                    item = null
                } else if (parser.depth == 4 && parser.name == "url" && item == null) {
                    // A url element at depth 4 outside any item, as in rss/channel/image/url, is
                    // stored under image/url rather than as a plain url field.
                    channel.putIfAbsent("image/url", text.toString().trim())
                } else if (parser.depth == (if (item == null) 3 else 4)) {
                    // Only direct children are stored: depth 3 under the channel, depth 4 under an
                    // item. Values put at the start tag, such as itunes:image's href, win over the
                    // element's text because of putIfAbsent.
                    fields.putIfAbsent(name, text.toString().trim())
                }
            }
        }
    }
    // Missing channel fields become empty text, except type, which defaults to episodic, and
    // language, which stays null.
    return Podcast(
        id = podcastId,
        feedUrl = feedUrl,
        title = channel["title"] ?: "",
        link = channel["link"] ?: "",
        fundingLink = null,
        description = channel["description"] ?: "",
        artist = channel["itunes:author"] ?: "",
        category = channel["itunes:category"] ?: channel["category"] ?: "",
        imageUrl = channel["itunes:image"] ?: channel["image/url"] ?: "",
        episodes = episodes,
        type = channel["itunes:type"] ?: "episodic",
        language = channel["language"],
        podroll = podroll,
    )
}

/** An enclosure length in bytes as kilobytes, megabytes and gigabytes (AppTaskCoroutine's size rule). */
private fun fileSize(length: String?): Util.FileSize {
    val bytes = length?.trim()?.toLongOrNull() ?: return Util.FileSize()
    // For example, 5,242,880 bytes gives 5120 KB, 5 MB and about 0.0049 GB; kilobytes and
    // megabytes are truncated.
    return when {
        bytes <= 0L -> Util.FileSize(0, 0, 0.0)
        // A length from 1 to 1023 bytes is reported as 1 kilobyte.
        bytes < 1024L -> Util.FileSize(1, 0, 0.0)
        else -> Util.FileSize((bytes / 1024L).toInt(), (bytes / 1024L / 1024L).toInt(), bytes / 1024.0 / 1024.0 / 1024.0)
    }
}

/** itunes:duration, as seconds ("1300") or [hours:]minutes:seconds ("00:21:40"); zero when absent or unreadable. */
private fun duration(text: String?): Duration {
    // Any part that is not a whole number returns ZERO from the whole function.
    val parts = text?.trim()?.split(":")?.map { it.toLongOrNull() ?: return Duration.ZERO } ?: return Duration.ZERO
    // Each part multiplies the running total by 60, so "01:02:03" is (1*60+2)*60+3 = 3723 seconds
    // and "21:40" is 1300.
    return parts.fold(0L) { total, part -> total * 60 + part }.seconds
}
