package unnamed

import com.client.podlp.models.AlternateEnclosure

/**
 * The sort key among playable alternate enclosures: the bitrate, so the lightest stream plays;
 * enclosures that give none come last.
 */
class EnclosureBitrate : (AlternateEnclosure) -> Long {
    override fun invoke(enclosure: AlternateEnclosure): Long = enclosure.bitrate ?: Long.MAX_VALUE
}
