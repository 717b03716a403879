/*
 * A shorter name that reads a media item's metadata straight through.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

val MediaItem.metadata: MediaMetadata get() = mediaMetadata
