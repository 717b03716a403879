package unnamed

/** The import's result: podcasts subscribed of the file's total, and the names of those that failed. */
data class ImportSummary(val imported: Int, val total: Int, val failed: List<String>)
