package unnamed

import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.DefaultAllocator

/** The buffer memory pool for the player's loads, in segments of the default size. */
fun BufferAllocator(): DefaultAllocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
