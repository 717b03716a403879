package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.client.podlp.R

/*
 * The Compose and Material names the player's speed rows (SpeedRowContent, SpeedOptionItem) call,
 * each handing on to the real library.
 */

/** A lazy list's item content: (scope, index, composer, changed). */
interface ItemContent : (Any?, Any?, Any?, Any?) -> Any?

/** An action applied to the layout node on every pass. */
class NodeHook(@JvmField val block: Any)

/** The composition locals a node is given, as the speed list's row names them. */
interface LocalValueMap

/** The theme's heading style. */
class TextStyles(@JvmField val heading: TextStyleSpec)

object TextStyleLocal {
    @JvmField
    val current = ThemeLocal { TextStyles(TextStyleSpec(MaterialTheme.typography.titleMedium)) }
}

object LocalTypeScale {
    @JvmField
    val current = TypeScaleLocals.localTypeScale
}

/** A font weight as Java UI code passes it. */
class FontWeightSpec(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField
        val emphasized = FontWeightSpec(FontWeight.Bold)
    }
}

object Modifiers {
    @JvmField
    val root: Modifier = Modifier
}

/** Weight in the column; the speed row's column takes no weighted child, so it leaves the modifier as is. */
class WeightModifier(@JvmField val weight: Float, @JvmField val fill: Boolean) : Modifier by Modifier

object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object ColumnLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: EmptyMarker, alignment: Alignment.Horizontal, composer: ComposerAdapter, changed: Int): ColumnMeasurePolicy =
        ColumnMeasurePolicy(Columns.measurePolicy(Arrangement.Top, alignment, composer, changed))
}

object RowLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: HttpClientProvider, alignment: Alignment.Vertical, composer: ComposerAdapter, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(Rows.measurePolicy(Arrangement.Start, alignment, composer, changed))
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: ComposerAdapter, changed: Int): RowPolicy =
        Rows.measurePolicy(arrangement, alignment, composer, changed)
}

/** The layout node's factory and setters, as the speed list's row names them. */
object NodeSetters {
    @JvmField
    val factory: NodeFactory = NodeOps.factory

    @JvmField
    val setPolicy: NodeSetter = NodeOps.setMeasurePolicy

    @JvmField
    val setLocalMap: NodeSetter = NodeOps.setLocalMap

    @JvmField
    val setKeyHash: NodeSetter = NodeOps.setKeyHash

    @JvmField
    val initNode: NodeHook = NodeOps.keyHashHook

    @JvmField
    val setModifier: NodeSetter = NodeOps.setModifier
}

object TextComposable {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: ComposerAdapter, changed: Int, changed1: Int, defaults: Int
    ) = TextViews.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** A painter as the speed list holds it. */
class PainterRef(painter: Painter) : Painter() {
    private val inner = painter
    override val intrinsicSize get() = inner.intrinsicSize
    override fun androidx.compose.ui.graphics.drawscope.DrawScope.onDraw() {
        with(inner) { draw(size) }
    }

    companion object {
        @JvmStatic
        fun load(id: Int, composer: ComposerAdapter): PainterRef {
            var painter: Painter? = null
            composer.content { painter = painterResource(id) }
            return PainterRef(painter!!)
        }
    }
}

object IconComposable {
    @JvmStatic
    fun icon(painter: Painter, description: String?, modifier: Modifier, tint: Long, composer: ComposerAdapter, changed: Int, defaults: Int) =
        IconViews.icon(painter, description, modifier, tint, composer, changed, defaults)
}

/** Text content of a button (the secondary action's label). */
class TextContent(@JvmField val style: Int, @JvmField val text: String) : ComposableContent {
    @androidx.compose.runtime.Composable
    override fun Content() = Text(text)
}

/** The speed list's scroll state: Compose's LazyListState. */
class SelectorState(@JvmField val list: LazyListState)

/** A lazy list's item scope, as the speed list's rows take it. */
class LazyItem(@JvmField val scope: LazyItemScope) : ItemScope

/**
 * The speed list's content (a LazyListScope block): a row for each option (SpeedOptionItem), the
 * current speed's ticked, the row at the focused index highlighted, a chosen one handed to mapper.
 */
class SelectionHandler(@JvmField val options: List<*>, @JvmField val offset: Float, @JvmField val mapper: Mapper, @JvmField val state: MutableIntValue) : Mapper {
    override fun map(value: Any?): Any? {
        (value as LazyListScope).items(options.size) { index ->
            SpeedOptionItem(options, offset, mapper, state).invoke(LazyItem(this), index, ComposerAdapter.wrap(currentComposer), 0)
        }
        return UnitResult.a
    }
}

/** A speed row's click: the speed goes to mapper. */
class SpeedClickAction(@JvmField val mapper: Mapper, @JvmField val speed: Float) : () -> Any? {
    override fun invoke(): Any? = mapper.map(speed)
}

object SpeedRowAdapters {
    /** The speed row's action icon. */
    @JvmField
    val iconContent: ComposableContent = object : ComposableContent {
        @androidx.compose.runtime.Composable
        override fun Content() = Icon(painterResource(R.drawable.ic_check), null)
    }

    @JvmStatic
    fun iconButton(onClick: () -> Any?, content: ComposableContent, composer: ComposerAdapter) {
        composer.content { IconButton({ onClick.invoke() }) { content.Content() } }
    }
}
