/*
 * Declares how a PodcastDatabase is obtained from a Context; subclasses supply it.
 */
package unnamed

import android.content.Context
import com.client.podlp.data.db.PodcastDatabase

abstract class PodcastDatabaseCompanion {
    abstract fun getInstance(context: Context): PodcastDatabase
}
