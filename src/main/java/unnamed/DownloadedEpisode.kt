package unnamed

/**
 * A finished download: the episode guid and the stored file's URI.
 */
data class DownloadedEpisode(val guid: String, val localPath: String)
