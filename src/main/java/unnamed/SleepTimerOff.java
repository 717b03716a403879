package unnamed;

/** The sleep timer off ([SleepOff]). */
public interface SleepTimerOff extends SleepTimerState {
}
