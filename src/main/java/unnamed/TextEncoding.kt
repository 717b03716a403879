package unnamed

import java.nio.charset.Charset

/** The charset Kotlin's String.toByteArray() uses by default. */
object TextEncoding {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
