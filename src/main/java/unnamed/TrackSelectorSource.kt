package unnamed

import androidx.media3.extractor.DefaultExtractorsFactory

/** The extractors for the container formats the player reads. */
typealias TrackSelectorSource = DefaultExtractorsFactory
