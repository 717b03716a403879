/*
 * Fills PlatformCompat's static audio-manager field, then opens the latch for any thread waiting
 * on it. The kind is not read.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** Kind 4: fetches the audio manager into PlatformCompat's cache, then opens the latch. */
public final class ContextRunnable implements Runnable {
    private final Context context;
    private final BlockingLatch latch;
    private final int kind;

    public ContextRunnable(Context context, BlockingLatch latch, int kind) {
        this.context = context;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlatformCompat.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Opening the latch only after the store means a waiter sees the field already assigned.
        latch.open();
    }
}
