package unnamed

import java.text.Normalizer
import java.util.Locale

/**
 * Text for the episode search: lower case without accents, split into words, and each word
 * without the punctuation around it.
 */
object TextNormalizer {
    private val marks = Regex("\\p{Mn}+")
    private val spaces = Regex("\\s+")

    @JvmStatic
    fun normalize(text: String): String =
        Normalizer.normalize(text.lowercase(Locale.ROOT), Normalizer.Form.NFD)
            .replace(marks, "")
            .replace(spaces, " ")
            .trim()

    @JvmStatic
    fun tokenize(text: String): ArrayList<String> =
        if (text.isEmpty()) ArrayList() else ArrayList(text.split(' '))

    @JvmStatic
    fun normalizeToken(token: String): String = token.trim { !it.isLetterOrDigit() }
}
