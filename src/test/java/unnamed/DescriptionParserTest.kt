/*
 * Checks that DescriptionParser splits HTML show notes into trimmed text segments and link
 * segments numbered from zero in order, and that toDisplayText drops the tags.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DescriptionParserTest {

    @Test
    fun showNotesSplitIntoTextAndNumberedLinks() {
        val segments = DescriptionParser.parse(
            "<p>Guest notes: <a href=\"https://example.org/a\">site</a> and " +
                "<a href=\"https://example.org/b\">book</a></p>   "
        )
        // Four segments: text, first link, text, second link; the spaces after the closing
        // paragraph tag add no segment.
        assertEquals(4, segments.size)
        assertEquals("Guest notes:", (segments[0] as TextSegment).text)
        val first = segments[1] as LinkSegment
        assertEquals(listOf(0, "site", "https://example.org/a"), listOf(first.index, first.text, first.url))
        assertEquals("and", (segments[2] as TextSegment).text)
        assertEquals(1, (segments[3] as LinkSegment).index)
        assertEquals("https://example.org/b", (segments[3] as LinkSegment).url)
    }

    @Test
    fun notesWithoutLinksAreOneTextAndPlainTextDropsTags() {
        // Without links, the tags are dropped and the words stay one text segment.
        val segments = DescriptionParser.parse("<b>Just</b> text")
        assertEquals(1, segments.size)
        assertEquals("Just text", (segments[0] as TextSegment).text)
        assertEquals("Just text", DescriptionParser.toDisplayText("<b>Just</b> text").trim())
    }
}
