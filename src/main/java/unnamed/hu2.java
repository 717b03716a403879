package unnamed;

/**
 * A player.
 */
public interface hu2 {
    /** getCurrentMediaItem. */
    PlayerMediaItem J();

    /** seekTo. */
    void p(long positionMs);

    /** getDuration. */
    long S();
}
