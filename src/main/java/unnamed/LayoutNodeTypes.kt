package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.AlignmentLine

// The types DelegatingLayoutNode (a compiled-form fragment of Compose's layout-node chain that no
// screen creates) is written against: minimal types with just the members it uses, over Android's
// Canvas and Paint and Compose's AlignmentLine and GraphicsLayer.

/** Something a parent places at a position. */
abstract class Placeable {
    abstract fun placeAt(position: Long, zIndex: Float, layerBlock: Mapper?)
}

/** A placeable whose alignment lines are read while it is placed for them. */
abstract class LayerHolder : Placeable() {
    @JvmField
    var forAlignment: Boolean = false
}

/** A layout node's alignment lines, brought up to date after a placement. */
class AlignmentLines {
    @JvmField
    var refreshCount: Int = 0

    fun refresh() {
        refreshCount++
    }
}

/** A layout node as its wrappers see it: its owner while attached, and its lookahead root if any. */
class LayoutNodeHost {
    @JvmField
    var owner: Any? = null

    @JvmField
    var lookaheadRoot: Any? = null
}

/** One link of a layout node's chain: measures, places and draws what it wraps. */
abstract class LayoutWrapper(@JvmField val host: LayoutNodeHost) : LayerHolder() {
    /** The link this one wraps. */
    @JvmField
    var measured: LayoutWrapper? = null

    /** The measured size, width in the upper 32 bits and height in the lower. */
    @JvmField
    var size: Long = 0L

    /** The position it was placed at, x in the upper 32 bits and y in the lower. */
    @JvmField
    var position: Long = 0L

    @JvmField
    var zIndex: Float = 0f

    @JvmField
    var layerBlock: Mapper? = null

    /** Whether placing skips this link's own placement work. */
    @JvmField
    var skipPlacement: Boolean = false

    @JvmField
    var constraints: Long = 0L

    @JvmField
    var measureResult: Any? = null

    private val alignmentLines = AlignmentLines()

    abstract fun getNode(): ModifierNode

    abstract fun getDelegate(): DelegateNode?

    abstract fun onDelegateChanged()

    abstract fun calculateAlignment(line: AlignmentLine): Int

    abstract fun drawContent(canvas: Canvas, layer: GraphicsLayer?)

    abstract fun measure(constraints: Long): Placeable

    abstract fun minIntrinsicWidth(height: Int): Int

    abstract fun maxIntrinsicWidth(height: Int): Int

    abstract fun minIntrinsicHeight(width: Int): Int

    abstract fun maxIntrinsicHeight(width: Int): Int

    fun setConstraints(constraints: Long) {
        this.constraints = constraints
    }

    fun setMeasureResult(result: Any?) {
        measureResult = result
    }

    /** Called once a measure result is stored. */
    open fun onMeasured() {}

    /** Called once this link is placed. */
    open fun onPlaced() {}

    fun placeSelf(position: Long, zIndex: Float, layerBlock: Mapper?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }

    fun getAlignmentLines(): AlignmentLines = alignmentLines

    /** Draws this link's content at its position. */
    fun drawChild(canvas: Canvas, layer: GraphicsLayer?) {
        val x = (position shr 32).toInt().toFloat()
        val y = position.toInt().toFloat()
        canvas.translate(x, y)
        drawContent(canvas, layer)
        canvas.translate(-x, -y)
    }
}

/** A layout node's positions of alignment lines: the lines and the position of each. */
class AlignmentMap {
    @JvmField
    var lines: Array<AlignmentLine?> = emptyArray()

    @JvmField
    var values: IntArray = IntArray(0)

    /** The index of a line, or -1 without one. */
    fun indexOf(line: AlignmentLine): Int = lines.indexOf(line)
}

/** The lookahead pass's stand-in for a wrapper, created when the layout has a lookahead root. */
class DelegateNode(@JvmField val wrapper: LayoutWrapper) {
    @JvmField
    val alignmentMap = AlignmentMap()
}

/** The paint a wrapper draws its layout bounds with (an Android Paint taking Compose's style ints). */
class PaintSpec : Paint() {
    /** 0 fills, 1 strokes (Compose's PaintingStyle). */
    fun setStyle(style: Int) {
        setStyle(if (style == 1) Style.STROKE else Style.FILL)
    }
}

/** The colours the layout-bounds outline is drawn in. */
object Color {
    /** Blue, as Compose outlines layout bounds. */
    const val HIGHLIGHT: Int = 0xFF0000FF.toInt()
}

/** What owns a layout: the Compose view, which says whether layout bounds are shown. */
interface Overlay {
    fun getShowLayoutBounds(): Boolean
}

object OwnerLookup {
    /** The owner of an attached layout node. */
    @JvmStatic
    fun requireOwner(host: LayoutNodeHost): Any = host.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

object NodeChecks {
    /** Refuses a node of a kind a layout wrapper can't hold. */
    @JvmStatic
    fun reportUnsupported(): Nothing = throw IllegalStateException("unsupported node kind")
}

object SizeUtils {
    /** Whether two packed sizes are equal. */
    @JvmStatic
    fun isEqual(first: Long, second: Long): Boolean = first == second
}

object Size {
    /** Whether two packed offsets are equal. */
    @JvmStatic
    fun isEqual(first: Long, second: Long): Boolean = first == second
}
