package unnamed

/** A layout or gesture orientation. */
enum class Indication { Vertical, Horizontal }
