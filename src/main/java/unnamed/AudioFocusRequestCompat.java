/*
 * Holds one focus request as four final fields set once in the constructor: frameworkRequest,
 * typed only as Object, plus the listener, attributes and gain. Nothing here checks whether any of
 * them is null.
 */
package unnamed;

import android.media.AudioManager;

/** An audio focus request: the framework's (API 26+) and the legacy parts. */
public final class AudioFocusRequestCompat {
    public final Object frameworkRequest;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final AudioAttributesCompat audioAttributes;
    public final int focusGain;

    public AudioFocusRequestCompat(Object frameworkRequest, AudioManager.OnAudioFocusChangeListener listener,
            AudioAttributesCompat audioAttributes, int focusGain) {
        this.frameworkRequest = frameworkRequest;
        this.listener = listener;
        this.audioAttributes = audioAttributes;
        this.focusGain = focusGain;
    }
}
