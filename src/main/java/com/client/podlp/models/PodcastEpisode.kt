package com.client.podlp.models

import com.client.podlp.util.Util
import kotlin.time.Duration
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding. imageUrl is mutable, so reassigning it
 * changes equals and hashCode.
 */
@Serializable
data class PodcastEpisode(
  val title: String,
  val description: String,
  val podcastId: String?,
  val feedUrl: String,
  val url: String,
  val fileSize: Util.FileSize,
  var imageUrl: String?,
  val published: String,
  val duration: Duration,
  val guid: String,
  val seasonNumber: Int? = null,
  val seasonName: String? = null,
  val transcripts: List<Transcript> = emptyList(),
  val episodeArtwork: String? = null,
  val alternateEnclosures: List<AlternateEnclosure> = emptyList()
) {
  /** The duration under the name Java callers give its getter (whose own name is mangled). */
  @get:JvmName("getDuration_UwyO8pc")
  val javaDuration: Duration get() = duration
}
