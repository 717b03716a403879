package unnamed

import io.ktor.utils.io.ByteReadChannel

/** A response body being read: Ktor's ByteReadChannel (real). */
class BodyChannel(@JvmField val real: ByteReadChannel)
