/*
 * Stores one optional selected season per feed URL in Room's subscription_settings table. Reads
 * come back as a Flow that Room re-runs whenever that table changes. Writes and deletes are
 * suspending calls that run inside a write transaction. Every update goes through insertAdapter,
 * which replaces any existing row for the same feedUrl.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.client.podlp.data.db.SubscriptionSettings
import com.client.podlp.data.db.SubscriptionSettingsDao
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of SubscriptionSettingsDao over subscription_settings (primary key feedUrl).
 */
class SubscriptionSettingsStore(private val database: RoomDatabase) : SubscriptionSettingsDao {
    @JvmField
    val insertAdapter: EntityInsertAdapter<SubscriptionSettings> = object : EntityInsertAdapter<SubscriptionSettings>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `subscription_settings` (`feedUrl`,`selectedSeason`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: SubscriptionSettings) {
            statement.bindText(1, entity.feedUrl)
            // selectedSeason is widened to Long for SQLite's integer binding; getSelectedSeason
            // narrows it back with toInt.
            bindNullable(statement, 2, entity.selectedSeason?.toLong())
        }
    }

    override fun getSelectedSeason(feedUrl: String): Flow<Int?> =
        createFlow(database, false, arrayOf("subscription_settings")) { connection ->
            connection.prepare("SELECT selectedSeason FROM subscription_settings WHERE feedUrl = ?").use { statement ->
                statement.bindText(1, feedUrl)
                // A missing row and a NULL column both give null, while a stored 3 emits 3.
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            }
        }

    override suspend fun updateSettings(settings: SubscriptionSettings) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, settings)
        }
    }

    override suspend fun deleteSettings(feedUrl: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM subscription_settings WHERE feedUrl = ?").use { statement ->
                statement.bindText(1, feedUrl)
                // Deleting a feedUrl that has no row matches nothing and is not an error.
                statement.step()
            }
        }
    }
}
