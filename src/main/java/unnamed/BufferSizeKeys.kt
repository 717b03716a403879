package unnamed

import androidx.media3.exoplayer.analytics.PlayerId

/** Player ids, whose names key per-player buffer sizes. */
typealias BufferSizeKeys = PlayerId
