package unnamed

/** A closed float range, as Java code reads its ends. */
class FloatBounds(@JvmField val start: Float, @JvmField val end: Float)
