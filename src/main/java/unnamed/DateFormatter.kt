package unnamed

/** EpisodeRowContent's relative date: DateFormatUtils.formatRelativeDate ("today", "yesterday", a weekday or a date). */
object DateFormatter {
    @JvmStatic
    fun relativeDate(published: String): String = DateFormatUtils.formatRelativeDate(published)
}
