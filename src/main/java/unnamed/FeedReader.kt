package unnamed

import android.util.Xml
import com.client.podlp.models.Podcast
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.util.Util
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import kotlin.time.Duration

/**
 * Reads an RSS feed into a Podcast: the channel's title, link, description, itunes:author,
 * category (itunes:category's text, else category) and image (itunes:image's href, else
 * image/url), and at most maxItems items that have an enclosure, in feed order. A field the feed
 * lacks is empty.
 */
fun readFeed(input: InputStream, feedUrl: String, podcastId: String?, maxItems: Int): Podcast {
    val parser = Xml.newPullParser()
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
    parser.setInput(input, null)
    val channel = HashMap<String, String>()
    val episodes = ArrayList<PodcastEpisode>()
    var item: HashMap<String, String>? = null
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
                    "enclosure" -> parser.getAttributeValue(null, "url")?.let { fields.putIfAbsent(name, it) }
                    "itunes:category" -> parser.getAttributeValue(null, "text")?.let { fields.putIfAbsent(name, it) }
                    "itunes:image" -> parser.getAttributeValue(null, "href")?.let { fields.putIfAbsent(name, it) }
                }
            }
            XmlPullParser.TEXT -> text.append(parser.text)
            XmlPullParser.END_TAG -> {
                if (name == "item") {
                    val url = fields["enclosure"]
                    if (url != null && episodes.size < maxItems) {
                        episodes.add(
                            PodcastEpisode(
                                fields["title"] ?: "", fields["description"] ?: "", podcastId, feedUrl, url,
                                Util.FileSize(), fields["itunes:image"], fields["pubDate"] ?: "", Duration.ZERO,
                                fields["guid"] ?: url,
                            )
                        )
                    }
                    item = null
                } else if (parser.depth == 4 && parser.name == "url" && item == null) {
                    channel.putIfAbsent("image/url", text.toString().trim())
                } else if (parser.depth == (if (item == null) 3 else 4)) {
                    fields.putIfAbsent(name, text.toString().trim())
                }
            }
        }
    }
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
    )
}
