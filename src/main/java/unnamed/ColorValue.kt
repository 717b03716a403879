package unnamed

/** A colour as compiled-form code reads it: Compose's packed colour value. */
class ColorValue(@JvmField val color: Long)
