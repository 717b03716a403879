package unnamed

/** The outline being imported: its name (title, else feed address), counted from 1 of total. */
data class ImportStep(val name: String, val current: Int, val total: Int)
