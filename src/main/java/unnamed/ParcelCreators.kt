/*
 * createFromParcel walks one object's fields from its header to its end position. Each value it
 * decodes goes into a local that starts at null, zero or false. It then builds a PodcastEntry from
 * all those locals, in constructor order. Any kind other than 4 fails before the parcel is read.
 * newArray answers for every kind.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * The Parcelable.Creator of a safe parcelable, by kind: 4 reads a PodcastEntry as its
 * writeToParcel writes it, field by id (an id it doesn't know is skipped, an absent field keeps
 * its default), through its constructor that stores every value as given.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreators<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T {
        // The check comes first, so an unsupported kind throws without moving the parcel's data
        // position.
        if (kind != 4) throw UnsupportedOperationException("not in the build")
        // Reads the object's own header and returns the absolute position where its fields end,
        // which bounds the loop below.
        val end = SafeParcelReader.validateObjectHeader(source)
        var id: String? = null; var title: String? = null; var link: String? = null; var mediaUrl: String? = null
        var lengthBytes = 0L; var durationMs = 0L; var imageUrl: String? = null; var explicit = false
        var hidden = false; var createdAt = 0L; var summary: String? = null; var lastUpdated = 0L; var version = 0
        var downloaded = false; var played = false; var rating: Boolean? = null; var position = 0L
        var tags: ArrayList<String>? = null; var extraValue: String? = null; var groupKey: String? = null
        var accountKey: String? = null; var low = false; var updatedAt = 0L; var modeValue = 0
        var category: String? = null; var order = 0; var expiresAt = 0L; var author: String? = null
        var owner: String? = null; var sizeBytes = 0L; var retryCount = 0; var seenAt = 0L
        // Each pass consumes exactly one header and its value, so the position only grows until it
        // reaches end. An empty object skips the loop and yields an entry made entirely of
        // defaults.
        while (source.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(source)
            // A field id seen twice overwrites its local, so the later value wins. Ids 13, 17, 19,
            // 20, 24 and 33 have no case and fall through to the skip.
            when (SafeParcelReader.getFieldId(header)) {
                2 -> id = SafeParcelReader.createString(source, header)
                3 -> title = SafeParcelReader.createString(source, header)
                4 -> link = SafeParcelReader.createString(source, header)
                5 -> mediaUrl = SafeParcelReader.createString(source, header)
                6 -> lengthBytes = SafeParcelReader.readLong(source, header)
                7 -> durationMs = SafeParcelReader.readLong(source, header)
                8 -> imageUrl = SafeParcelReader.createString(source, header)
                9 -> explicit = SafeParcelReader.readBoolean(source, header)
                10 -> hidden = SafeParcelReader.readBoolean(source, header)
                11 -> createdAt = SafeParcelReader.readLong(source, header)
                12 -> summary = SafeParcelReader.createString(source, header)
                14 -> lastUpdated = SafeParcelReader.readLong(source, header)
                15 -> version = SafeParcelReader.readInt(source, header)
                16 -> downloaded = SafeParcelReader.readBoolean(source, header)
                18 -> played = SafeParcelReader.readBoolean(source, header)
                // rating stays null when field 21 is absent, unlike the primitive booleans, which
                // default to false.
                21 -> rating = SafeParcelReader.readBooleanObject(source, header)
                22 -> position = SafeParcelReader.readLong(source, header)
                // tags stays null when field 23 is absent, rather than becoming an empty list.
                23 -> tags = SafeParcelReader.createStringList(source, header)
                25 -> extraValue = SafeParcelReader.createString(source, header)
                26 -> groupKey = SafeParcelReader.createString(source, header)
                27 -> accountKey = SafeParcelReader.createString(source, header)
                28 -> low = SafeParcelReader.readBoolean(source, header)
                29 -> updatedAt = SafeParcelReader.readLong(source, header)
                30 -> modeValue = SafeParcelReader.readInt(source, header)
                31 -> category = SafeParcelReader.createString(source, header)
                32 -> order = SafeParcelReader.readInt(source, header)
                34 -> expiresAt = SafeParcelReader.readLong(source, header)
                35 -> author = SafeParcelReader.createString(source, header)
                36 -> owner = SafeParcelReader.createString(source, header)
                37 -> sizeBytes = SafeParcelReader.readLong(source, header)
                38 -> retryCount = SafeParcelReader.readInt(source, header)
                39 -> seenAt = SafeParcelReader.readLong(source, header)
                else -> SafeParcelReader.skipUnknownField(source, header)
            }
        }
        // Fails when the field reads did not finish exactly at end, for example when a declared
        // size disagrees with the bytes read.
        SafeParcelReader.ensureAtEnd(source, end)
        return PodcastEntry(
            id, title, link, mediaUrl, lengthBytes, durationMs, imageUrl, explicit, hidden, createdAt, summary,
            lastUpdated, version, downloaded, played, rating, position, tags, extraValue, groupKey, accountKey, low,
            updatedAt, modeValue, category, order, expiresAt, author, owner, sizeBytes, retryCount, seenAt
        ) as T
    }

    /**
     * Ignores kind and always gives a PodcastEntry array of nulls.
     */
    override fun newArray(size: Int): Array<T> = arrayOfNulls<PodcastEntry>(size) as Array<T>
}
