/*
 * Wraps the platform audio spatializer so that playback code can ask whether a track format can be
 * spatialized and whether the feature is available and enabled. The constructor gets the
 * spatializer from the audio manager. If there is no context, no manager, or the flag argument is
 * true, every field is left null instead. A state-change listener for the owner is registered on a
 * handler bound to the calling thread's looper. release removes that listener and clears the
 * handler's pending messages.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class SpatializerWrapper {
    public final Spatializer spatializer;
    public final boolean immersiveAudioSupported;
    public final SpatializerListener stateListener;
    public final Handler handler;

    /**
     * Must run on a thread that has a looper when a spatializer is obtained, because
     * requireNonNull throws otherwise.
     */
    public SpatializerWrapper(Context context, SpatializerOwner owner, Boolean bool) {
        AudioManager audioManager = null;
        if (context != null) {
            audioManager = PlatformCompat.getAudioManager(context);
        }
        if (audioManager != null) {
            if (bool == null || !bool) {
                Spatializer spatializer;
                this.spatializer = spatializer = audioManager.getSpatializer();
                // Any nonzero immersive audio level is recorded as support.
                this.immersiveAudioSupported = spatializer.getImmersiveAudioLevel() != 0;
                SpatializerListener listener = this.stateListener = new SpatializerListener(owner);
                Handler myLooper = new Handler(Objects.requireNonNull(Looper.myLooper()));
                this.handler = myLooper;
                spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor(myLooper, 0), listener);
                return;
            }
        }
        this.spatializer = null;
        this.immersiveAudioSupported = false;
        this.handler = null;
        this.stateListener = null;
    }

    public final boolean canSpatialize(AudioAttrs attributes, TrackFormat format) {
        String mimeType = format.sampleMimeType;
        int channelCount = format.channelCount;
        // Some codecs have their channel counts remapped before the mask is built: E-AC-3 JOC with
        // 16 becomes 12, IAMF with -1 becomes 6, and AC-4 with 18 or 21 becomes 24.
        if (Objects.equals(mimeType, "audio/eac3-joc")) {
            if (channelCount == 16) {
                channelCount = 12;
            }
        } else if (Objects.equals(mimeType, "audio/iamf")) {
            if (channelCount == -1) {
                channelCount = 6;
            }
        } else if (Objects.equals(mimeType, "audio/ac4") && (channelCount == 18 || channelCount == 21)) {
            channelCount = 24;
        }
        int channelMaskFromCount = MediaUtil.channelMaskFor(channelCount);
        // A zero mask means the count has no mapping, so the format is rejected without querying
        // the spatializer.
        if (channelMaskFromCount == 0) {
            return false;
        }
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(channelMaskFromCount);
        int sampleRate = format.sampleRate;
        // A sample rate of -1 leaves the rate unset on the builder.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        // These query methods dereference the spatializer directly, so callers should use them
        // only when construction obtained one.
        Spatializer spatializer = this.spatializer;
        return spatializer.canBeSpatialized(attributes.platformAttributes(), builder.build());
    }

    public final boolean isSpatializerAvailable() {
        Spatializer spatializer = this.spatializer;
        return spatializer.isAvailable();
    }

    public final boolean isSpatializerEnabled() {
        Spatializer spatializer = this.spatializer;
        return spatializer.isEnabled();
    }

    public final void release() {
        Spatializer spatializer = this.spatializer;
        // Does nothing unless construction registered a listener and created a handler.
        if (spatializer != null) {
            SpatializerListener listener = this.stateListener;
            if (listener != null) {
                Handler handler = this.handler;
                if (handler != null) {
                    spatializer.removeOnSpatializerStateChangedListener(listener);
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }
}
