package unnamed

import com.client.podlp.data.db.EpisodeUserDataDao

object CommonHelpers {
    /**
     * Writes the episode's user-data row, creating it when missing; a null field keeps its stored
     * value. mask is the compiled form's default-argument mask and adds nothing here.
     */
    @JvmStatic
    fun upsertEpisodeUserData(
        dao: EpisodeUserDataDao?, guid: String, feedUrl: String?, podcastId: String?, playbackPositionMs: Long?,
        isCompleted: Boolean?, downloadId: Long?, downloadUri: String?, localFileSize: Long?,
        continuation: Continuation, mask: Int
    ): Any? = callSuspend(continuation) {
        dao!!.updateEpisodeUserData(guid, feedUrl!!, podcastId, playbackPositionMs, isCompleted, downloadId, downloadUri, localFileSize)
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: String?): String {
        parts.forEach { builder.append(it) }
        return builder.toString()
    }
}
