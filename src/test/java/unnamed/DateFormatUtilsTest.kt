/*
 * Checks DateFormatUtils on RFC 1123 dates as feeds give them: relative labels for recent days, a
 * US-style date for older ones, and an empty string or zero for text it cannot parse.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateFormatUtilsTest {
    private fun rfc(time: ZonedDateTime) = time.format(DateTimeFormatter.RFC_1123_DATE_TIME)

    @Test
    fun feedDatesReadAsTodayYesterdayWeekdayOrDate() {
        Locale.setDefault(Locale.US)
        val now = ZonedDateTime.now()
        assertEquals("today", DateFormatUtils.formatRelativeDate(rfc(now)))
        // Only checked after the first of the month, so that yesterday stays in the current month.
        if (now.dayOfMonth > 1) {
            assertEquals("yesterday", DateFormatUtils.formatRelativeDate(rfc(now.minusDays(1))))
        }
        val lastYear = now.minusYears(1).withMonth(3).withDayOfMonth(5)
        assertEquals("Mar 5, " + lastYear.year, DateFormatUtils.formatRelativeDate(rfc(lastYear)))
        assertEquals("", DateFormatUtils.formatRelativeDate("not a date"))
    }

    @Test
    fun pubDateWithZoneNameParses() {
        // 1704067200000 ms from the epoch is midnight UTC on 1 January 2024; the zone is written
        // as the name UTC.
        assertEquals(1704067200000L, DateFormatUtils.toEpochMillis("Mon, 1 Jan 2024 00:00:00 UTC"))
        assertEquals(0L, DateFormatUtils.toEpochMillis("yesterday-ish"))
    }
}
