package unnamed

/** Device facts for log lines. */
object Util {
    /** Device, model, manufacturer and API level, as Media3 writes them. */
    val deviceInfo: String = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO
}
