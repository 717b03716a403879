package unnamed;

/** The sleep timer's state, as the player screen reads it ([SleepTimerOption]). */
public interface SleepTimerState {
}
