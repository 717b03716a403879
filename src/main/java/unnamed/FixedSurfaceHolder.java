/*
 * SurfaceHolder backed by an existing Surface, with a frame size set by the caller instead of by a
 * layout. It holds at most one callback, which is told about size changes only through
 * setFixedSize. Canvas locking is unsupported, and the format, type, keep-screen-on and
 * layout-sizing requests are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class FixedSurfaceHolder implements SurfaceHolder {
    /**
     * Stays all zeros unless the sizing constructor or setFixedSize sets it; getSurfaceFrame
     * returns this same mutable Rect.
     */
    public final Rect surfaceFrame = new Rect();
    public final Surface surface;
    /**
     * A single slot: addCallback replaces any earlier callback instead of adding to a list.
     */
    public Callback callback;

    public FixedSurfaceHolder(Surface surface, int width, int height) {
        this.surface = surface;
        this.surfaceFrame.set(0, 0, width, height);
    }

    /**
     * Leaves the frame at 0 by 0 until setFixedSize is called.
     */
    public FixedSurfaceHolder(Surface surface) {
        this.surface = surface;
    }

    public final void addCallback(Callback callback) {
        this.callback = callback;
    }

    public final Surface getSurface() {
        return this.surface;
    }

    public final Rect getSurfaceFrame() {
        return this.surfaceFrame;
    }

    public final boolean isCreating() {
        return false;
    }

    /**
     * Both lock methods throw, so canvas drawing through this holder is not possible.
     */
    public final Canvas lockCanvas() {
        throw new UnsupportedOperationException();
    }

    public final Canvas lockCanvas(Rect dirty) {
        throw new UnsupportedOperationException();
    }

    /**
     * Clears the slot only when the given callback is the one registered; any other callback is
     * ignored.
     */
    public final void removeCallback(Callback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }

    }

    public final void setFixedSize(int width, int height) {
        this.surfaceFrame.set(0, 0, width, height);
        Callback callback = this.callback;
        if (callback != null) {
            // Passes 1 as the format argument; e.g. setFixedSize(640, 480) sets the frame to (0,
            // 0, 640, 480) and then reports 640 by 480.
            callback.surfaceChanged(this, 1, width, height);
        }

    }

    /**
     * These setters and unlockCanvasAndPost do nothing, so the requests they carry have no effect.
     */
    public final void setFormat(int format) {
    }

    public final void setKeepScreenOn(boolean screenOn) {
    }

    public final void setSizeFromLayout() {
    }

    public final void setType(int type) {
    }

    public final void unlockCanvasAndPost(Canvas canvas) {
    }
}
