package unnamed

/**
 * A choice from the player's sleep-timer menu: off, pause after a number of minutes, or pause when
 * the current episode ends.
 */
sealed interface SleepTimerOption : SleepTimerState

data object SleepOff : SleepTimerOption, SleepTimerOff

data class SleepMinutes(val minutes: Int) : SleepTimerOption

data object SleepEndOfEpisode : SleepTimerOption
