/*
 * Parses date strings by trying a fixed list of formatters in order, then turns the result into
 * epoch millis, a relative label or a localized string. It also formats Durations as clock text or
 * compact hour fractions. parseDate is the shared step for every method that takes a string, and
 * those methods return 0 or an empty string when it yields null. formatLocalized reads a language
 * tag, picks a pattern for that language and passes it to formatWithPattern, which expands the
 * "dO" ordinal token.
 */
package unnamed

import android.content.Context
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DecimalStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.time.Duration
import kotlinx.coroutines.flow.first

object DateFormatUtils {
	/**
	 * Order matters because parseDate keeps the first formatter that succeeds, so earlier patterns
	 * win when several could match.
	 */
	val DATE_FORMATS = listOf(
		DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH),
		DateTimeFormatter.RFC_1123_DATE_TIME,
		DateTimeFormatterBuilder()
			.appendPattern("EEE, d MMM yyyy HH:mm:ss ")
			.appendZoneText(TextStyle.SHORT, setOf(ZoneId.of("UTC")))
			.toFormatter(Locale.ENGLISH),
		DateTimeFormatter.ISO_ZONED_DATE_TIME,
		DateTimeFormatter.ofPattern("d MMM yyyy HH:mm:ss Z", Locale.ENGLISH),
		DateTimeFormatterBuilder()
			.appendPattern("d MMM yyyy HH:mm:ss ")
			.appendZoneText(TextStyle.SHORT, setOf(ZoneId.of("UTC")))
			.toFormatter(Locale.ENGLISH),
	)

	fun toEpochMillis(dateStr: String): Long {
		val dateTime = parseDate(dateStr) ?: return 0L
		return dateTime.toInstant().toEpochMilli()
	}

	fun parseDate(dateStr: String): ZonedDateTime? {
		// A failed parse throws and moves on to the next formatter, and the return inside forEach
		// leaves parseDate itself.
		DATE_FORMATS.forEach { formatter ->
			try {
				return ZonedDateTime.parse(dateStr, formatter)
			} catch (ignore: Exception) {
				/* try next format */
			}
		}
		return null
	}

	fun formatRelativeDate(dateStr: String): String {
		val dateTime = parseDate(dateStr) ?: return ""
		val nowDateTime = ZonedDateTime.now()
		if (nowDateTime.year != dateTime.year) {
			return dateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault()))
		}

		if (nowDateTime.month != dateTime.month) {
			return dateTime.format(DateTimeFormatter.ofPattern("MMM d", Locale.getDefault()))
		}

		// This is only reached when the year and month match, so days is at most 30, and
		// absoluteValue also covers future dates.
		val days = ChronoUnit.DAYS.between(dateTime.toLocalDate(), nowDateTime.toLocalDate()).toInt().absoluteValue
		if (days >= 6) {
			return dateTime.format(DateTimeFormatter.ofPattern("EEE MMM d", Locale.getDefault()))
		}

		return when {
			days <= 1 && nowDateTime.dayOfMonth == dateTime.dayOfMonth -> "today"
			// For example, a date on the 14th with now on the 15th gives days 1, fails the first
			// branch because the days differ, and returns "yesterday".
			days <= 2 && nowDateTime.dayOfMonth == dateTime.dayOfMonth + 1 -> "yesterday"
			else -> dateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
		}
	}

	@JvmStatic @JvmName("formatDuration")
	fun formatDuration(duration: Duration): String {
		val isNegative = duration.isNegative()
		val absDuration = duration.absoluteValue
		val hours = absDuration.inWholeHours
		// Hours are not reduced modulo 24, and %2d pads with a space, so 1h 5m 3s becomes "
		// 1:05:03".
		val minutes = absDuration.inWholeMinutes % 60
		val seconds = absDuration.inWholeSeconds % 60
		val sign = if (isNegative) "-" else ""
		return if (hours > 0) {
			String.format("%s%2d:%02d:%02d", sign, hours, minutes, seconds)
		} else {
			String.format("%s%02d:%02d", sign, minutes, seconds)
		}
	}

	fun formatShortDuration(duration: Duration): String {
		val totalSeconds = duration.inWholeSeconds
		val hours = totalSeconds / 3600
		val minutes = (totalSeconds % 3600) / 60
		val seconds = totalSeconds % 60

		// Under an hour, seconds are dropped once minutes are nonzero, so 90s gives "1m".
		return if (hours == 0L) {
			if (minutes == 0L) {
				"${seconds}s"
			} else {
				"${minutes}m"
			}
		} else {
			// For example, 2h 40m gives 0.667 and "2¾h", while 2h 55m gives 0.917 and rounds up to
			// "3h".
			val fractionalPart = minutes / 60.0

			when {
				fractionalPart < 0.13 -> "${hours}h"
				fractionalPart < 0.34 -> "${hours}¼h"
				fractionalPart < 0.66 -> "${hours}½h"
				fractionalPart < 0.88 -> "${hours}¾h"
				else -> "${hours + 1}h"
			}
		}
	}

	fun formatWithPattern(time: ZonedDateTime, pattern: String, locale: Locale): String {
		val patternWithOrdinals = if (pattern.contains("dO")) {
			val day = time.dayOfMonth
			val suffix = if (locale.language == "bn") {
				when (day) {
					1 -> "লা"
					2, 3 -> "রা"
					4 -> "ঠা"
					in 5..18 -> "ই"
					in 19..31 -> "শে"
					else -> ""
				}
			} else {
				when {
					// Checking 11 to 13 first makes 11 give "th" and not "st".
					day in 11..13 -> "th"
					day % 10 == 1 -> "st"
					day % 10 == 2 -> "nd"
					day % 10 == 3 -> "rd"
					else -> "th"
				}
			}
			// The suffix is quoted as literal text, so on the 22nd "dO MMMM" becomes "d'nd' MMMM".
			pattern.replace("dO", "d'$suffix'")
		} else {
			pattern
		}
		val formatter = DateTimeFormatter.ofPattern(patternWithOrdinals, locale).withDecimalStyle(DecimalStyle.of(locale))
		return time.format(formatter)
	}

	suspend fun formatLocalized(context: Context, dateStr: String): String {
		// Only the first tag the flow emits is used, and the call suspends until it arrives.
		val localePreferredLanguage = ContextLocaleSource(context).languageTag.first()
		val locale = Locale.forLanguageTag(localePreferredLanguage)
		val dateTime = parseDate(dateStr) ?: return ""
		// Lookup is by language code only, with the "default" entry and then a fixed pattern as
		// fallbacks.
		val pattern = LocaleDatePatterns.patterns[locale.language]
		?: LocaleDatePatterns.patterns["default"]
		?: "d MMM yyyy"
		// An invalid pattern throws, and the result is then an empty string.
		return try {
			formatWithPattern(dateTime, pattern, locale)
		} catch (e: Exception) {
			e.message
			""
		}
	}
}
