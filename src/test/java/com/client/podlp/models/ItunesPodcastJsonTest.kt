/*
 * Checks how ItunesPodcast is read from and written to JSON. A missing feedUrl decodes as an empty
 * string and is left out when encoding, while a missing value for any other field makes decoding
 * throw MissingFieldException.
 */
package com.client.podlp.models

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ItunesPodcast goes through ItunesPodcastSerializer. */
@RunWith(RobolectricTestRunner::class)
class ItunesPodcastJsonTest {
    /**
     * A JSON fragment without braces, spliced into each test's object. It holds every field except
     * collectionName and feedUrl.
     */
    private val base = """"trackId":7,"artworkUrl600":"a","artistName":"b","genres":["News"]"""

    @Test
    fun aMissingFeedUrlDecodesAsEmptyAndIsNotWrittenBack() {
        val podcast = Json.decodeFromString<ItunesPodcast>("""{"collectionName":"T",$base}""")
        assertEquals(ItunesPodcast(7, "", "T", "a", "b", listOf("News")), podcast)
        // The expected output puts trackId first, then collectionName, then the rest of the
        // fragment after "7,". It has no feedUrl key even though the decoded value holds an empty
        // string.
        assertEquals("""{"trackId":7,"collectionName":"T",${base.substringAfter("7,")}}""", Json.encodeToString(podcast))
    }

    @Test
    fun everyOtherFieldMustBePresent() {
        // Without collectionName the decode fails even though every other field in the fragment is
        // present.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString<ItunesPodcast>("{$base}") }
    }
}
