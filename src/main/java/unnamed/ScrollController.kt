package unnamed

/** A scrollable's state (Compose's ScrollableState), as DefaultScrollableState and KeyNavigationHandler name it. */
interface ScrollController {
    /** Whether a scroll is running. */
    fun isInProgress(): Boolean

    /** Whether it can scroll forward. */
    fun canAdvance(): Boolean

    /** Whether it can scroll backward. */
    fun canRetreat(): Boolean

    /** Runs block (a scroll) at the priority; a suspending call with its continuation. */
    fun perform(mode: InputMode, block: kotlin.jvm.functions.Function2<*, *, *>, continuation: BaseTransform): Any?

    /** Scrolls by delta at once, and gives the part consumed. */
    fun dispatchDelta(delta: Float): Float
}
