/*
 * Maps Sponsor objects to and from rows of the sponsors table through Room. Writes go through
 * bindRow, which the insert adapter and binder share, so both bind parameters in the INSERT's
 * column order. Reads go through readSponsor, which finds columns by name. getAllSponsors is a
 * Flow that queries again when Room sees the table change. The other methods are suspend calls,
 * and writes run inside a transaction.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.client.podlp.data.db.Sponsor
import com.client.podlp.data.db.SponsorDao
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of SponsorDao over the sponsors table (primary key feedUrl).
 */
class SponsorStore(private val database: RoomDatabase) : SponsorDao {
    @JvmField
    val insertAdapter: EntityInsertAdapter<Sponsor> = object : EntityInsertAdapter<Sponsor>() {
        // OR REPLACE makes a row that conflicts on a key or unique column replace the stored row
        // instead of failing the insert.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sponsors` (`feedUrl`,`id`,`title`,`link`,`fundingLinkTitle`,`fundingLinkUrl`,`description`,`artist`,`category`,`imageUrl`,`localImageUri`,`addedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Sponsor) = bindRow(statement, entity)
    }

    /** Binds one sponsor row (CallbackLambda case 15 inserts a list of them). */
    @JvmField
    val binder = SponsorBinder { statement, entity -> bindRow(statement, entity as Sponsor) }

    /**
     * Indexes are 1-based and must follow the column list in createQuery; for example, index 11 is
     * localImageUri. If a column is added or moved, both places must change together. Nullable
     * fields bind SQL NULL rather than text.
     */
    private fun bindRow(statement: SQLiteStatement, entity: Sponsor) {
        statement.bindText(1, entity.feedUrl)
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

    /**
     * createFlow watches the sponsors table and runs the query again after each write to it,
     * emitting a freshly built list each time.
     */
    override fun getAllSponsors(): Flow<List<Sponsor>> =
        createFlow(database, false, arrayOf("sponsors")) { connection ->
            connection.prepare("SELECT * FROM sponsors").use { statement ->
                val sponsors = ArrayList<Sponsor>()
                // step returns true once for each row, so an empty table gives an empty list
                // rather than null.
                while (statement.step()) {
                    sponsors.add(readSponsor(statement))
                }
                sponsors
            }
        }

    /**
     * The call is read-only and not in a transaction. feedUrl is bound as the only parameter, and
     * at most the first matching row is read.
     */
    override suspend fun getSponsor(feedUrl: String): Sponsor? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM sponsors WHERE feedUrl = ?").use { statement ->
                statement.bindText(1, feedUrl)
                // When no row has this feedUrl, the result is null.
                if (statement.step()) readSponsor(statement) else null
            }
        }

    /**
     * The whole list is written in one transaction, so a failure on one row leaves none of them
     * saved. An empty list writes nothing.
     */
    override suspend fun insertSponsors(sponsors: List<Sponsor>) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, sponsors)
        }
    }

    /**
     * Deletes every row. Collectors of getAllSponsors then receive an empty list.
     */
    override suspend fun clearSponsors() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM sponsors").use { statement ->
                statement.step()
            }
        }
    }

    /**
     * Column indexes are looked up by name on each call, so the column order from SELECT * does
     * not matter. A missing column throws IllegalArgumentException.
     */
    private fun readSponsor(statement: SQLiteStatement): Sponsor {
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
        // Arguments are positional and must follow the order of Sponsor's constructor parameters.
        // Only id, the funding fields and localImageUri may be NULL in the row.
        return Sponsor(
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
