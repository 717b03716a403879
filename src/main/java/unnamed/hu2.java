package unnamed;

/**
 * A player.
 */
public interface hu2 {
    /** getCurrentMediaItem. */
    lw2 J();

    /** seekTo. */
    void p(long positionMs);

    /** getDuration. */
    long S();
}
