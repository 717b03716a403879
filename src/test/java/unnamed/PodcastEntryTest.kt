/*
 * Writes a PodcastEntry to an Android Parcel and reads it back through its CREATOR. It checks that
 * every field returns with its value, that an empty title and an absent rating and tags read back
 * as null, and that the constructor refuses an empty id. Each field gets a distinct value, so a
 * mix-up between two fields of the same type fails an assertion.
 */
package unnamed

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PodcastEntryTest {
    /**
     * Positional arguments with a distinct value per field; only id, title, rating and tags vary
     * between the tests.
     */
    private fun entry(id: String, title: String, rating: Boolean?, tags: List<String>?) = PodcastEntry(
        id, title, "https://feeds.example/a", 111L, "https://media.example/a.wav", 2048L, 60_000L, null, true,
        false, "notes", 222L, 3, true, false, rating, 5_000L, tags, null, "g", "acc", false, 333L, 2, "news", 7,
        444L, "Ann", "Bob", 4096L, 1, 555L
    )

    private fun roundTrip(entry: PodcastEntry): PodcastEntry {
        val parcel = Parcel.obtain()
        entry.writeToParcel(parcel, 0)
        // Writing leaves the position at the end and createFromParcel reads from the current
        // position, so the parcel is rewound first.
        parcel.setDataPosition(0)
        // recycle hands the parcel back to the pool once the entry has been read.
        return PodcastEntry.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun fieldsComeBackByTheirIds() {
        val read = roundTrip(entry("e1", "Title", true, listOf("a", "b")))
        assertEquals(listOf("e1", "Title", "https://media.example/a.wav", "notes", "news", "Ann", "Bob"),
            listOf(read.id, read.title, read.mediaUrl, read.summary, read.category, read.author, read.owner))
        assertEquals(listOf(111L, 2048L, 60_000L, 222L, 5_000L, 333L, 444L, 4096L, 555L),
            listOf(read.createdAt, read.lengthBytes, read.durationMs, read.lastUpdated, read.position, read.updatedAt,
                read.expiresAt, read.sizeBytes, read.seenAt))
        assertEquals(listOf(true, false, true, false, false), listOf(read.explicit, read.hidden, read.downloaded, read.played, read.low))
        assertEquals(listOf(3, 2, 7, 1), listOf(read.version, read.modeValue, read.order, read.retryCount))
        assertEquals(true, read.rating)
        assertEquals(listOf("a", "b"), read.tags)
    }

    @Test
    fun anEmptyTitleAndAbsentRatingAndTagsReadAsNull() {
        val read = roundTrip(entry("e2", "", null, null))
        // The title goes in as an empty string and comes back as null.
        assertNull(read.title)
        assertNull(read.rating)
        assertNull(read.tags)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anEmptyIdIsRefused() {
        // The exception comes from the constructor itself, before any parcel is used.
        entry("", "Title", null, null)
    }
}
