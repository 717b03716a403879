package unnamed

import java.io.FilterInputStream
import java.io.InputStream

/** A response body as a stream of bytes. */
class BodyStream(source: InputStream) : FilterInputStream(source)
