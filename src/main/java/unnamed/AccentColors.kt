package unnamed

/** The accent colour and its translucent form (packed Compose colours). */
class AccentColors(@JvmField val color: Long, @JvmField val translucent: Long)
