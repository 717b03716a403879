/*
 * Abstract base whose getInstance returns the AppDatabase for a given context.
 */
package unnamed

import android.content.Context
import com.client.podlp.data.db.AppDatabase

abstract class AppDatabaseCompanion {
    abstract fun getInstance(context: Context): AppDatabase
}
