package unnamed

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope

// The types DefaultScrollableState (a compiled-form scrollable state that no screen creates) is written
// against, over Compose's ScrollScope and MutatorMutex.

/** The scope a DefaultScrollableState's scrolls run in: each scrollBy goes to the holder's delta. */
class DeltaCallback(private val holder: DefaultScrollableState) : ScrollScope {
    override fun scrollBy(pixels: Float): Float = if (pixels.isNaN()) 0f else holder.dispatchDelta(pixels)
}

/** The lock that lets one scroll run at a time (Compose's MutatorMutex). */
class ExclusiveLock {
    @JvmField
    val mutex = MutatorMutex()
}

/** The scrollable state PodcastCoroutine's kinds 7 and 8 run a scroll on: a DefaultScrollableState. */
typealias ScrollingState = DefaultScrollableState

/** The scope a scroll's block runs in (the holder's callback). */
val ScrollingState.scrollScope: DeltaCallback get() = callback

/** Whether a scroll is running: set by kind 7 while its block runs, read by isInProgress. */
val ScrollingState.isScrolling: SnapshotValue get() = isAttached

/** The mutex one scroll at a time runs under. */
val ScrollingState.mutex: androidx.compose.foundation.MutatorMutex get() = flow.mutex
