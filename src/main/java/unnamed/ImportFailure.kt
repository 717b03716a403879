package unnamed

/** The import's error: the file can't be read, holds no podcasts, or the import failed. */
data class ImportFailure(val message: String)
