package unnamed

/**
 * An episode search: items are the episodes' search entries (episode paired with its token set
 * and normalised text), terms the normalised words of the query, results the matching episodes.
 */
class ClassificationSearch(
    @JvmField val items: List<KeyValuePair>,
    @JvmField val terms: List<String>,
) {
    @JvmField
    var results: List<Any?> = emptyList()
}

object ClassificationHelpers {
    /** The episodes of the entries whose text holds every term, in entry order. */
    @JvmStatic
    fun classify(items: List<KeyValuePair>, terms: List<String>): List<Any?> =
        items.filter { entry ->
            val text = (entry.second as KeyValuePair).second as String
            terms.all { text.contains(it) }
        }.map { it.first }
}
