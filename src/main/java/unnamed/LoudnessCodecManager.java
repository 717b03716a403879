/*
 * Keeps a set of media codecs and mirrors it into an Android LoudnessCodecController that can be
 * rebuilt for a new audio session. Codecs added while no controller exists are only stored.
 * rebuildController creates a controller for the session and offers it every stored codec,
 * dropping those it rejects. Removal and release update both the set and the controller.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessCodecManager {
    public final LoudnessExecutor executor;
    public final HashSet codecs = new HashSet();
    public LoudnessCodecController controller = null;

    public LoudnessCodecManager() {
        LoudnessExecutor defaultExecutor = LoudnessExecutor.DEFAULT;
        this.executor = defaultExecutor;
    }

    public final void addCodec(MediaCodec mediaCodec) {
        LoudnessCodecController loudnessCodecController = this.controller;
        // When a controller exists and rejects the codec, the codec is not stored at all.
        if (loudnessCodecController != null && !loudnessCodecController.addMediaCodec(mediaCodec)) {
            return;
        }
        // HashSet.add returns false for a codec already present, and that result is what check
        // receives.
        HtmlTextComposable.check(this.codecs.add(mediaCodec));
    }

    public final void release() {
        this.codecs.clear();
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
        }
    }

    public final void removeCodec(MediaCodec mediaCodec) {
        // The controller is told only about codecs that were actually in the set.
        if (this.codecs.remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = this.controller;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    public final void rebuildController(int sessionId) {
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController != null) {
            // Any previous controller is closed and cleared before the new one is created.
            loudnessCodecController.close();
            this.controller = null;
        }
        LoudnessUpdateListener listener = new LoudnessUpdateListener(this);
        LoudnessCodecController createdController = LoudnessCodecController.create(sessionId, InlineExecutor.INSTANCE, listener);
        HashSet hashSet = this.codecs;
        // The field is set before the loop, so the controller that accepts the codecs is the one
        // stored.
        this.controller = createdController;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            // Codecs the new controller refuses are removed through the iterator, which avoids a
            // concurrent-modification error while looping.
            if (!createdController.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }
}
