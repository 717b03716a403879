package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/** A queued media item: its media id (the episode's guid) and its metadata. */
typealias MediaItemData = MediaItem

val MediaItem.metadata: MediaMetadata get() = mediaMetadata
