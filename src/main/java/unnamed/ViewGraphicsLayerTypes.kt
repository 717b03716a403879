package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/*
 * What ViewGraphicsLayer (a graphics layer drawn by a child view) compiles against: the layer's
 * calls, its container and view, and Android's own calls where there are some.
 */

/** A graphics layer as its owner calls it. */
interface LayerBackend {
    fun getAlpha(): Float
    fun getAmbientShadowColor(): Long
    fun getBlendMode(): Int
    fun getCameraDistance(): Float
    fun getElevation(): Float
    fun getLayerType(): Int
    fun getMatrix(): Matrix
    fun getRenderEffect(): LayerRenderEffect?
    fun getRotationX(): Float
    fun getRotationY(): Float
    fun getRotationZ(): Float
    fun getScaleX(): Float
    fun getScaleY(): Float
    fun getSpotShadowColor(): Long
    fun getTranslationY(): Float
    fun getTranslationZ(): Float
    fun resetRotation()
    fun resetRotationX()
    fun resetRotationY()
    fun resetTranslationX()
    fun resetTranslationY()
    fun setAlpha(f: Float)
    fun setAmbientShadowColor(color: Long)
    fun setBlendMode(mode: Int)
    fun setCameraDistance(distance: Float)
    fun setClip(clip: Boolean)
    fun setElevation(f: Float)
    fun setOutline(outline: Outline?, outlineSize: Long)
    fun setPivot(pivot: Long)
    fun setPosition(x: Int, y: Int, newSize: Long)
    fun setSpotShadowColor(color: Long)
    fun clearColorFilter()
    fun draw(density: DrawDensity?, direction: DrawDirection?, parentLayer: GraphicsLayerRef?, callback: DrawCallback?)
    fun drawContent(canvas: DrawCanvas)
    fun release()
    fun setLayerType(type: Int)
    fun setScaleX(f: Float)
    fun setScaleY(f: Float)
    fun isValid(): Boolean
}

/** The density, layout direction, parent layer and draw block that a layer's draw is given. */
interface DrawDensity
interface DrawDirection
interface GraphicsLayerRef
interface DrawCallback

/** A render effect (none on a view-backed layer). */
class LayerRenderEffect

/** The draw scope that a layer's view draws in. */
class ViewDrawScope

/** A canvas that draws nothing, lent to the adapter while a layer's view is drawn for its display list. */
class PlaceholderCanvas : Canvas()

object CanvasStatics {
    @JvmField
    val placeholder: Canvas = Canvas()
}

/** The draw calls on an Android canvas. */
class CanvasAdapter : DrawCanvas {
    @JvmField
    var nativeCanvas: Canvas = CanvasStatics.placeholder

    override fun save() {
        nativeCanvas.save()
    }

    /** clipOp 0 cuts the rectangle out, any other keeps only it. */
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        if (clipOp == 0) nativeCanvas.clipOutRect(left, top, right, bottom) else nativeCanvas.clipRect(left, top, right, bottom)
    }
}

/** Holds the canvas adapter that a layer draws through. */
class CanvasSlot {
    @JvmField
    val canvas = CanvasAdapter()
}

/** The view group that holds the layers' views and draws each one on request. */
open class LayerContainer(context: Context) : ViewGroup(context) {
    fun drawLayerChild(canvas: DrawCanvas, view: View, drawingTime: Long) {
        drawChild((canvas as CanvasAdapter).nativeCanvas, view, drawingTime)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}

/** The view behind one layer: its outline is the one the layer was given. */
class LayerView(container: LayerContainer, @JvmField val canvasSlot: CanvasSlot, @JvmField val drawScope: ViewDrawScope) :
    View(container.context) {
    @JvmField
    var outline: Outline? = null

    @JvmField
    var drawDensity: DrawDensity? = null

    @JvmField
    var drawDirection: DrawDirection? = null

    @JvmField
    var drawCallback: DrawCallback? = null

    @JvmField
    var parentLayer: GraphicsLayerRef? = null

    private var canUseCompositingLayer = true

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, target: Outline) {
                outline?.let { target.set(it) }
            }
        }
    }

    @JvmName("setCanUseCompositingLayer\$ui_graphics")
    fun setCanUseCompositingLayer(value: Boolean) {
        canUseCompositingLayer = value
    }

    override fun hasOverlappingRendering(): Boolean = canUseCompositingLayer
}

/** The shadow colours, set on a view from API 28. */
object ViewApi28 {
    @JvmStatic
    fun setAmbientShadowColor(view: View, color: Int) {
        view.outlineAmbientShadowColor = color
    }

    @JvmStatic
    fun setSpotShadowColor(view: View, color: Int) {
        view.outlineSpotShadowColor = color
    }

    @JvmStatic
    fun resetPivot(view: View) = view.resetPivot()
}

object ColorConversions {
    /** The ARGB int of a packed colour. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

object BlendModes {
    private val modes = arrayOf(
        PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER,
        PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT,
        PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR,
        PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN, PorterDuff.Mode.OVERLAY,
        PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN,
    )

    /** The Porter-Duff mode of a blend mode; those it has none for draw over. */
    @JvmStatic
    fun toPorterDuffMode(mode: Int): PorterDuff.Mode = modes.getOrElse(mode) { PorterDuff.Mode.SRC_OVER }
}

object IntSizes {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}
