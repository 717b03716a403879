/*
 * Checks Podcast's JSON decoding. type and episodes fall back to "episodic" and an empty list when
 * absent, but id and fundingLink must appear as keys even when their value is null.
 */
package com.client.podlp.models

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PodcastJsonTest {
    /**
     * The raw string spans two lines; the line break and indent fall between JSON tokens, where
     * the parser accepts whitespace.
     */
    private val base = """"feedUrl":"http://127.0.0.1/feed.xml","title":"T","link":"l",
        "description":"d","artist":"a","category":"c","imageUrl":"i""""

    @Test
    fun missingOptionalFieldsTakeTheirDefaults() {
        val podcast = Json.decodeFromString<Podcast>("""{"id":null,"fundingLink":null,$base}""")
        assertEquals("episodic", podcast.type)
        assertEquals(emptyList<PodcastEpisode>(), podcast.episodes)
    }

    @Test
    fun idAndFundingLinkMustBePresentEvenIfNull() {
        assertThrows(SerializationException::class.java) {
            // The key missing here is id, which the passing test above sends as an explicit null.
            Json.decodeFromString<Podcast>("""{"fundingLink":null,$base}""")
        }
    }
}
