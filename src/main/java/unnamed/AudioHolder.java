package unnamed;

/** Holds the audio manager (AUDIO_SERVICE) that the player's volume keys adjust. */
public class AudioHolder {
    public final Object audioManager;

    public AudioHolder(Object audioManager) {
        this.audioManager = audioManager;
    }
}
