/*
 * Implements a graphics layer on an Android View. Each instance creates a LayerView, adds it to
 * the given LayerContainer, and forwards alpha, scale, elevation, shadow colors, camera distance,
 * pivot, clipping, blend mode and position to it, keeping copies of most values for its getters.
 * Rotation, translation Y and Z, and render effect are reported as zero or null rather than read
 * from the view. draw records density, direction, callback and parent layer on the view and, while
 * it is attached, runs one container draw against a shared placeholder canvas; drawContent draws
 * the view into the real canvas. Clipping is tracked through clipEnabled, outlineSet and dirty,
 * which setClip, setOutline and setPosition update and drawContent reads.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public final class ViewGraphicsLayer implements LayerBackend {
    /**
     * One placeholder canvas is shared by all instances; draw swaps it in only for the duration of
     * the container draw.
     */
    public static final PlaceholderCanvas sharedCanvas = new PlaceholderCanvas();
    /**
     * Starts at 3; any other value makes updateLayerType force an offscreen layer.
     */
    public int blendMode;
    public final CanvasSlot canvasHolder;
    public final LayerContainer container;
    /**
     * Set whenever the rectangular clip may have changed; drawContent recomputes the view's clip
     * bounds while it is true.
     */
    public boolean dirty;
    /**
     * Packed size: width in the high 32 bits and height in the low 32, as setPosition and setPivot
     * unpack it.
     */
    public long size;
    public final Resources resources;
    public final LayerView view;
    public final Rect clipRect = new Rect();
    /**
     * True when a pre-API-28 device emulates a centered pivot; setPosition then re-centers it
     * after each resize.
     */
    public boolean pivotCentered;
    public long ambientShadowColor = Colors.defaultShadow;
    /**
     * The last x passed to setPosition (top holds the last y); they let a same-size move shift the
     * view instead of laying it out again.
     */
    public int left;
    public int top;
    public int layerType;
    public long spotShadowColor = Colors.defaultShadow;
    public float elevation = 0.0f;
    /**
     * Clipping was requested while there is no outline, so drawContent clips to the view's bounds
     * rectangle instead of the outline.
     */
    public boolean clipEnabled;
    public boolean outlineSet;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public Paint paint;

    public ViewGraphicsLayer(LayerContainer container) {
        CanvasSlot canvasSlot = new CanvasSlot();
        this.container = container;
        this.canvasHolder = canvasSlot;
        LayerView layerView = new LayerView(container, canvasSlot, new ViewDrawScope());
        this.view = layerView;
        this.resources = container.getResources();
        container.addView(layerView);
        layerView.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        this.blendMode = 3;
        this.layerType = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final float getCameraDistance() {
        // setCameraDistance stores the value multiplied by densityDpi, so this divides it back: 8
        // at 420 dpi is stored as 3360 and read as 8.
        return this.view.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final int getLayerType() {
        return this.layerType;
    }

    @Override
    public final Matrix getMatrix() {
        return this.view.getMatrix();
    }

    @Override
    public final LayerRenderEffect getRenderEffect() {
        return null;
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final float getRotationY() {
        return 0.0f;
    }

    @Override
    public final float getRotationZ() {
        return 0.0f;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public final float getTranslationY() {
        return 0.0f;
    }

    @Override
    public final float getTranslationZ() {
        return 0.0f;
    }

    @Override
    public final void resetRotation() {
        this.view.setRotation(0.0f);
    }

    @Override
    public final void resetRotationX() {
        this.view.setRotationX(0.0f);
    }

    @Override
    public final void resetRotationY() {
        this.view.setRotationY(0.0f);
    }

    @Override
    public final void resetTranslationX() {
        this.view.setTranslationX(0.0f);
    }

    @Override
    public final void resetTranslationY() {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
        this.view.setAlpha(f);
    }

    @Override
    public final void setAmbientShadowColor(long color) {
        // Below API 28 the color is neither applied nor stored, so the getter keeps returning the
        // earlier value.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = color;
            ViewApi28.setAmbientShadowColor(this.view, ColorConversions.toArgb(color));
        }
    }

    @Override
    public final void setBlendMode(int mode) {
        this.blendMode = mode;
        Paint paint = this.paint;
        // The Paint is created on first use and then reused, and applyLayerType hands it to the
        // view.
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(mode)));
        // The layer type is re-applied because a non-default blend mode needs an offscreen layer.
        updateLayerType();
    }

    @Override
    public final void setCameraDistance(float distance) {
        float f = distance * this.resources.getDisplayMetrics().densityDpi;
        this.view.setCameraDistance(f);
    }

    @Override
    public final void setClip(boolean clip) {
        boolean clipToOutline = false;
        // With an outline the view clips to it; without one, clipEnabled asks drawContent for a
        // bounds clip. For example, clip true with no outline sets clipEnabled true and
        // clipToOutline false.
        this.clipEnabled = clip && !this.outlineSet;
        this.dirty = true;
        if (clip && this.outlineSet) {
            clipToOutline = true;
        }
        this.view.setClipToOutline(clipToOutline);
    }

    @Override
    public final void setElevation(float f) {
        this.elevation = f;
        this.view.setElevation(f);
    }

    @Override
    public final void setOutline(Outline outline, long outlineSize) {
        LayerView layerView = this.view;
        layerView.outline = outline;
        layerView.invalidateOutline();
        boolean clipEnabled = this.clipEnabled;
        // Only when clipping is already on: a non-null outline switches to outline clipping, and
        // dirty makes drawContent drop the rectangular clip bounds.
        if (clipEnabled || layerView.getClipToOutline()) {
            if (outline != null) {
                layerView.setClipToOutline(true);
                if (this.clipEnabled) {
                    this.clipEnabled = false;
                    this.dirty = true;
                }
            }
        }
        this.outlineSet = outline != null;
    }

    @Override
    public final void setPivot(long pivot) {
        LayerView layerView = this.view;
        // Unspecified pivot means the center of the layer
        if ((9223372034707292159L & pivot) == 9205357640488583168L) {
            // API 28 and later reset the view's own pivot; earlier versions set it to half the
            // current size, so 200x100 gives a pivot of (100, 50).
            if (Build.VERSION.SDK_INT >= 28) {
                ViewApi28.resetPivot(layerView);
                return;
            }
            this.pivotCentered = true;
            layerView.setPivotX((int) (this.size >> 32) / 2.0f);
            layerView.setPivotY((int) (this.size & 4294967295L) / 2.0f);
            return;
        }
        this.pivotCentered = false;
        // Each half holds a float's raw bits: the high half is x and the low half is y.
        layerView.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
        layerView.setPivotY(Float.intBitsToFloat((int) (pivot & 4294967295L)));
    }

    @Override
    public final void setPosition(int x, int y, long newSize) {
        long currentSize = this.size;
        // A new size needs a full layout, while the same size only needs the view shifted by the
        // change in position.
        boolean sameSize = IntSizes.equal(currentSize, newSize);
        LayerView layerView = this.view;
        if (!sameSize) {
            // The bounds clip depends on size, so it must be recomputed if any clipping is active.
            if (this.clipEnabled || layerView.getClipToOutline()) {
                this.dirty = true;
            }
            int width = (int) (newSize >> 32);
            int height = (int) (newSize & 4294967295L);
            // x=10, y=20 with size 300x150 lays out as (10, 20, 310, 170).
            layerView.layout(x, y, x + width, y + height);
            this.size = newSize;
            if (this.pivotCentered) {
                layerView.setPivotX(width / 2.0f);
                layerView.setPivotY(height / 2.0f);
            }
        } else {
            int oldLeft = this.left;
            if (oldLeft != x) {
                // The shift is relative to the last recorded left; moving from 10 to 15 offsets
                // the view by 5.
                layerView.offsetLeftAndRight(x - oldLeft);
            }
            int oldTop = this.top;
            if (oldTop != y) {
                layerView.offsetTopAndBottom(y - oldTop);
            }
        }
        this.left = x;
        this.top = y;
    }

    @Override
    public final void setSpotShadowColor(long color) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = color;
            ViewApi28.setSpotShadowColor(this.view, ColorConversions.toArgb(color));
        }
    }

    public final void applyLayerType(int type) {
        LayerView layerView = this.view;
        boolean canUseCompositingLayer = true;
        // Layer type 1 maps to the view's hardware layer (2); every other type uses no layer (0),
        // and type 2 also turns off the compositing layer.
        if (type == 1) {
            layerView.setLayerType(2, this.paint);
        } else if (type == 2) {
            layerView.setLayerType(0, this.paint);
            canUseCompositingLayer = false;
        } else {
            layerView.setLayerType(0, this.paint);
        }
        layerView.setCanUseCompositingLayer$ui_graphics(canUseCompositingLayer);
    }

    @Override
    public final void clearColorFilter() {
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setColorFilter(null);
        updateLayerType();
    }

    @Override
    public final void draw(DrawDensity density, DrawDirection direction, GraphicsLayerRef parentLayer, DrawCallback callback) {
        LayerView layerView = this.view;
        // Re-adds the view if it has been detached from the container, for example after release.
        if (layerView.getParent() == null) {
            this.container.addView(layerView);
        }
        layerView.drawDensity = density;
        layerView.drawDirection = direction;
        layerView.drawCallback = callback;
        layerView.parentLayer = parentLayer;
        if (layerView.isAttachedToWindow()) {
            layerView.setVisibility(4);
            layerView.setVisibility(0);
            try {
                CanvasSlot canvasSlot = this.canvasHolder;
                PlaceholderCanvas placeholder = sharedCanvas;
                CanvasAdapter canvasAdapter = canvasSlot.canvas;
                Canvas previous = canvasAdapter.nativeCanvas;
                // The adapter's native canvas is swapped for the placeholder during the container
                // draw and put back afterwards.
                canvasAdapter.nativeCanvas = placeholder;
                this.container.drawLayerChild(canvasAdapter, layerView, layerView.getDrawingTime());
                canvasSlot.canvas.nativeCanvas = previous;
            } catch (ClassCastException ignored) {
            }
        }
    }

    @Override
    public final void drawContent(DrawCanvas canvas) {
        Rect rect;
        boolean dirty = this.dirty;
        LayerView layerView = this.view;
        if (dirty) {
            // The bounds rectangle is used only when clipping is requested and there is no
            // outline; otherwise the clip bounds are cleared with null.
            if ((this.clipEnabled || layerView.getClipToOutline()) && !this.outlineSet) {
                rect = this.clipRect;
                rect.left = 0;
                rect.top = 0;
                rect.right = layerView.getWidth();
                rect.bottom = layerView.getHeight();
            } else {
                rect = null;
            }
            layerView.setClipBounds(rect);
        }
        Canvas placeholder = CanvasStatics.placeholder;
        // Only a hardware-accelerated canvas gets the child drawn; on a software canvas this call
        // draws nothing.
        if (((CanvasAdapter) canvas).nativeCanvas.isHardwareAccelerated()) {
            this.container.drawLayerChild(canvas, layerView, layerView.getDrawingTime());
        }
    }

    @Override
    public final void release() {
        // Removes the view without requesting a layout pass; a later draw call re-adds it.
        this.container.removeViewInLayout(this.view);
    }

    @Override
    public final void setLayerType(int type) {
        this.layerType = type;
        updateLayerType();
    }

    @Override
    public final void setScaleX(float f) {
        this.scaleX = f;
        this.view.setScaleX(f);
    }

    @Override
    public final void setScaleY(float f) {
        this.scaleY = f;
        this.view.setScaleY(f);
    }

    // A non-default blend mode needs an offscreen layer
    public final void updateLayerType() {
        int type = this.layerType;
        // Layer type 1 or any blend mode other than 3 forces applyLayerType(1); otherwise the
        // stored type is applied as it is.
        if (type == 1 || this.blendMode != 3) {
            applyLayerType(1);
            return;
        }
        applyLayerType(type);
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
