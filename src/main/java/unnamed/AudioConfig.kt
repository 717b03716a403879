package unnamed

import androidx.media3.common.AudioAttributes

/** The player's audio attributes, field by field. */
fun AudioConfig(
    contentType: Int,
    flags: Int,
    usage: Int,
    allowedCapturePolicy: Int,
    spatializationBehavior: Int,
    isContentSpatialized: Boolean,
    hapticChannelsMuted: Boolean
): AudioAttributes = AudioAttributes.Builder()
    .setContentType(contentType)
    .setFlags(flags)
    .setUsage(usage)
    .setAllowedCapturePolicy(allowedCapturePolicy)
    .setSpatializationBehavior(spatializationBehavior)
    .setIsContentSpatialized(isContentSpatialized)
    .setHapticChannelsMuted(hapticChannelsMuted)
    .build()
