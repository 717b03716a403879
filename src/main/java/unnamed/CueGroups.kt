package unnamed

import androidx.media3.common.text.CueGroup

object CueGroups {
    /** No cues, at time zero. */
    @JvmField
    val EMPTY: CueGroup = CueGroup.EMPTY_TIME_ZERO
}
