/*
 * Keeps subscribed feeds in Room's subscriptions table, keyed by feedUrl. Writes go through
 * insertAdapter, so subscribing to a feed that is already stored replaces its whole row.
 * Unsubscribing deletes by feedUrl, and both writes run in a write transaction. Room re-runs the
 * Flow queries whenever the subscriptions table changes, so the list, any-subscription and
 * per-feed checks stay current. One-shot lookups run read-only without a transaction, and every
 * full row becomes a Subscription through readSubscription.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.client.podlp.data.db.Subscription
import com.client.podlp.data.db.SubscriptionDao
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of SubscriptionDao over the subscriptions table (primary key feedUrl).
 */
class SubscriptionStore(private val database: RoomDatabase) : SubscriptionDao {
    @JvmField
    val insertAdapter: EntityInsertAdapter<Subscription> = object : EntityInsertAdapter<Subscription>() {
        // The column order here fixes the placeholder indexes used in bind: feedUrl is 1 and
        // updatedAt is 13.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `subscriptions` (`feedUrl`,`id`,`title`,`link`,`fundingLinkTitle`,`fundingLinkUrl`,`description`,`artist`,`category`,`imageUrl`,`localImageUri`,`addedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Subscription) {
            statement.bindText(1, entity.feedUrl)
            // The nullable properties (id, the two funding fields and localImageUri) go through
            // bindNullable, while the rest use bindText or bindLong.
            bindNullable(statement, 2, entity.id)
            statement.bindText(3, entity.title)
            statement.bindText(4, entity.link)
            bindNullable(statement, 5, entity.fundingLinkTitle)
            bindNullable(statement, 6, entity.fundingLinkUrl)
            statement.bindText(7, entity.description)
            statement.bindText(8, entity.artist)
            statement.bindText(9, entity.category)
            statement.bindText(10, entity.imageUrl)
            bindNullable(statement, 11, entity.localImageUri)
            statement.bindLong(12, entity.addedAt)
            statement.bindLong(13, entity.updatedAt)
        }
    }

    override fun getAllSubscriptions(): Flow<List<Subscription>> =
        createFlow(database, false, arrayOf("subscriptions")) { connection ->
            connection.prepare("SELECT * FROM subscriptions").use { statement ->
                val subscriptions = ArrayList<Subscription>()
                // Each step moves to the next row. readSubscription resolves the column indexes
                // again on every row, and an empty table emits an empty list.
                while (statement.step()) {
                    subscriptions.add(readSubscription(statement))
                }
                subscriptions
            }
        }

    override suspend fun getSubscription(feedUrl: String): Subscription? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM subscriptions WHERE feedUrl = ?").use { statement ->
                statement.bindText(1, feedUrl)
                // A feedUrl that is not stored gives null, and as the primary key it matches at
                // most one row.
                if (statement.step()) readSubscription(statement) else null
            }
        }

    override suspend fun subscribe(subscription: Subscription) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, subscription)
        }
    }

    override suspend fun unsubscribe(feedUrl: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM subscriptions WHERE feedUrl = ?").use { statement ->
                statement.bindText(1, feedUrl)
                statement.step()
            }
        }
    }

    /**
     * EXISTS yields a single 0 or 1, so one step reads it, and an empty table gives false.
     */
    override fun hasSubscriptions(): Flow<Boolean> =
        createFlow(database, false, arrayOf("subscriptions")) { connection ->
            connection.prepare("SELECT EXISTS(SELECT 1 FROM subscriptions)").use { statement ->
                statement.step() && statement.getLong(0) != 0L
            }
        }

    override fun isSubscribed(feedUrl: String): Flow<Boolean> =
        createFlow(database, false, arrayOf("subscriptions")) { connection ->
            connection.prepare("SELECT EXISTS(SELECT 1 FROM subscriptions WHERE feedUrl = ?)").use { statement ->
                statement.bindText(1, feedUrl)
                // Emits true once feedUrl is stored and false again after unsubscribe deletes it,
                // because Room re-runs the query on each table change.
                statement.step() && statement.getLong(0) != 0L
            }
        }

    /**
     * Looks up by the directory id, not by feedUrl. Since id is not the key, LIMIT 1 takes
     * whichever matching row SQLite returns first. No match or a NULL imageUrl gives null.
     */
    override suspend fun getArtworkUrl(podcastId: String?): String? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT imageUrl FROM subscriptions WHERE id = ? LIMIT 1").use { statement ->
                bindNullable(statement, 1, podcastId)
                if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
            }
        }

    private fun readSubscription(statement: SQLiteStatement): Subscription {
        // Indexes are looked up by name, so the column order of SELECT * does not matter, and a
        // column missing from the result makes getColumnIndexOrThrow throw.
        val feedUrlColumn = getColumnIndexOrThrow(statement, "feedUrl")
        val idColumn = getColumnIndexOrThrow(statement, "id")
        val titleColumn = getColumnIndexOrThrow(statement, "title")
        val linkColumn = getColumnIndexOrThrow(statement, "link")
        val fundingTitleColumn = getColumnIndexOrThrow(statement, "fundingLinkTitle")
        val fundingUrlColumn = getColumnIndexOrThrow(statement, "fundingLinkUrl")
        val descriptionColumn = getColumnIndexOrThrow(statement, "description")
        val artistColumn = getColumnIndexOrThrow(statement, "artist")
        val categoryColumn = getColumnIndexOrThrow(statement, "category")
        val imageUrlColumn = getColumnIndexOrThrow(statement, "imageUrl")
        val localImageColumn = getColumnIndexOrThrow(statement, "localImageUri")
        val addedAtColumn = getColumnIndexOrThrow(statement, "addedAt")
        val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
        // Arguments are positional and must follow Subscription's constructor order. Nullable
        // columns are read through textOrNull, and the timestamps are read as Long.
        return Subscription(
            statement.getText(feedUrlColumn),
            textOrNull(statement, idColumn),
            statement.getText(titleColumn),
            statement.getText(linkColumn),
            textOrNull(statement, fundingTitleColumn),
            textOrNull(statement, fundingUrlColumn),
            statement.getText(descriptionColumn),
            statement.getText(artistColumn),
            statement.getText(categoryColumn),
            statement.getText(imageUrlColumn),
            textOrNull(statement, localImageColumn),
            statement.getLong(addedAtColumn),
            statement.getLong(updatedAtColumn)
        )
    }
}
