package unnamed

/**
 * Date patterns by language (and "default") for DateFormatUtils.formatLocalized. The tree holds
 * none, so every language takes formatLocalized's own fallback pattern.
 */
object LocaleDatePatterns {
    val patterns: Map<String, String> = emptyMap()
}
