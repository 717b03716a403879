package unnamed;

/**
 * A player.
 */
public interface hu2 {
    /** getCurrentMediaItem. */
    lw2 J();
}
