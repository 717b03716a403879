package unnamed

import java.io.InputStream

/** The outlines of an OPML file, as PodcastUtilsKt.parseOpml reads them (the OPML import's call). */
@Suppress("UNCHECKED_CAST")
fun parseOpml(stream: InputStream): List<OpmlOutline> = PodcastUtilsKt.parseOpml(stream) as List<OpmlOutline>

/** An outline's feed address, as the OPML import reads it. */
val OpmlOutline.url: String get() = xmlUrl

/** The Podcast Index key of the remote config, as the OPML import reads it (podcastIndexKeyFlow). */
val RemoteConfigManager.podcastIndexKeyState: ReadonlyStateFlow<String> get() = podcastIndexKeyFlow

/** The Podcast Index secret of the remote config, as the OPML import reads it (podcastIndexSecretFlow). */
val RemoteConfigManager.podcastIndexSecretState: ReadonlyStateFlow<String> get() = podcastIndexSecretFlow
