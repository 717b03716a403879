package unnamed

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.DurationUnit

/*
 * The Compose, Material and kotlin.time names that the episode row's and the episode page's Java
 * code (EpisodeRowContent, EpisodeDetailContent) calls, each handing on to the real library.
 */

/** The composition's locals as a layout node is given them. */
class LocalMap(map: CompositionLocalMap) : LocalValues(map), LocalValueMap

/** A horizontal alignment as Java layout code passes it. */
class HorizontalAlign(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

/** A vertical alignment as Java layout code passes it. */
class VerticalAlign(alignment: Alignment.Vertical) : Alignment.Vertical by alignment

/** A column's arrangement as Java layout code passes it. */
class ColumnArrangement(arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement

/** A row's arrangement as Java layout code passes it. */
class RowArrangement(arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement

class ColumnPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class RowPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/** The layout node's factory under the name the row's code gives it. */
class NodeConstructor(create: Any) : NodeFactory(create)

/** A setter of the layout node. */
class NodeSetter(@JvmField val setter: Any) : (Any, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: Any, value: Any?) = (setter as (Any, Any?) -> Unit)(node, value)
}

/** An action applied to the layout node on every pass. */
class NodeCheck(@JvmField val block: Any)

object UiNodeOps {
    @JvmField
    val constructor = NodeConstructor(NodeOps.nodeFactory)

    @JvmField
    val setMeasurePolicy = NodeSetter(NodeOps.setMeasurePolicy)

    @JvmField
    val setLocalMap = NodeSetter(NodeOps.setCompositionLocals)

    @JvmField
    val setKeyHash = NodeSetter(NodeOps.setCompositeKeyHash)

    @JvmField
    val nodeCheck = NodeCheck(NodeOps.initialize)

    @JvmField
    val setModifier = NodeSetter(NodeOps.setModifier)
}

object Updaters {
    @JvmStatic
    fun set(composer: ComposerAdapter, setter: NodeSetter, value: Any?) =
        NodeUpdater.set(composer, setter.setter, if (value is LocalValues) value.map else value)

    @JvmStatic
    fun setKey(composer: ComposerAdapter, hash: Int, setter: NodeSetter) = NodeUpdater.set(composer, setter.setter, hash)

    @JvmStatic
    fun check(composer: ComposerAdapter, check: NodeCheck) = NodeUpdater.update(composer, check.block)
}

object ComposeHelpers {
    @JvmStatic
    fun setKeyHashAndCheck(hash: Int, composer: ComposerAdapter, setter: NodeSetter, sameComposer: ComposerAdapter, check: NodeCheck) {
        Updaters.setKey(composer, hash, setter)
        Updaters.check(sameComposer, check)
    }
}


object Columns {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: ComposerAdapter, changed: Int): ColumnPolicy =
        ColumnPolicy(ColumnKt.columnMeasurePolicy(ArrangementValue(arrangement), alignment, composer, changed))
}

object Rows {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: ComposerAdapter, changed: Int): RowPolicy =
        RowPolicy(RowKt.rowMeasurePolicy(ArrangementValue(arrangement), alignment, composer, changed))
}

object LayoutHelpers {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: ComposerAdapter, setter: NodeSetter, sameComposer: ComposerAdapter, hook: NodeHook) {
        NodeUpdater.setKey(composer, hash, setter)
        NodeUpdater.runHook(sameComposer, hook)
    }

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): TextSpanParams =
        modifier.padding(horizontal.dp, vertical.dp).asParams()

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): TextSpanParams =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp).asParams()

    /** A horizontal divider of the given thickness; the colour is the divider's default when its bit (4) is set. */
    @JvmStatic
    fun divider(thickness: Float, changed: Int, defaults: Int, color: Long, composer: ComposerAdapter, modifier: Modifier) {
        composer.content {
            HorizontalDivider(modifier, thickness.dp, if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()))
        }
    }
}

object Sizes {
    @JvmStatic
    fun size(modifier: Modifier, size: Float): TextSpanParams = modifier.size(size.dp).asParams()
}

object TextModifiers {
    /** The marquee that scrolls a line too long to show. */
    @JvmStatic
    fun scrolling(modifier: Modifier): TextSpanParams = modifier.basicMarquee().asParams()
}

/** A painter as the row's code holds it; drawn by the painter it wraps. */
class IconPainter(@JvmField val painter: Painter) : Painter() {
    override val intrinsicSize: Size get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}

object IconViews {
    @JvmStatic
    fun icon(painter: Painter, description: String?, modifier: Modifier, tint: Long, composer: ComposerAdapter, changed: Int, defaults: Int) {
        composer.content { Icon(if (painter is IconPainter) painter.painter else painter, description, modifier, Color(tint.toULong())) }
    }
}

/** A packed colour value as a CompositionLocal gives it. */
class ColorHolder(@JvmField val value: Long)

object ColorLocals {
    @JvmField
    val localContentColor = ThemeLocal { ColorHolder(LocalContentColor.current.value.toLong()) }
}

object ColorMath {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = ComposeColor.copyAlpha(alpha, color)
}

/** A text style as the row's code holds it. */
open class TextStyleSpec(@JvmField val style: TextStyle)

/** A text style as the episode page's code holds it. */
class TextStyling(style: TextStyle) : TextStyleSpec(style)

/** The theme's text styles that the row and the episode page read. */
class TypeScale(@JvmField val titleStyle: TextStyleSpec, @JvmField val bodyStyle: TextStyling)

object TypeScaleLocals {
    @JvmField
    val localTypeScale = ThemeLocal {
        val typography = MaterialTheme.typography
        TypeScale(TextStyleSpec(typography.titleMedium), TextStyling(typography.titleLarge))
    }
}

object TypeScaleLocal {
    @JvmField
    val local = TypeScaleLocals.localTypeScale
}


object Durations {
    @JvmStatic
    @JvmName("inUnit")
    fun inUnit(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}

object EpisodeWidgets {
    /** The download's progress (PodcastUtilsKt.DownloadProgress). */
    @JvmStatic
    fun downloadProgress(downloadId: Long, guid: String, dao: com.client.podlp.data.db.EpisodeUserDataDao, modifier: Modifier, composer: ComposerAdapter, changed: Int) =
        PodcastUtilsKt.DownloadProgress(downloadId, guid, dao, modifier.asParams(), composer as ComposerImplAdapter, changed)

    /** The playing mark of a compact row; no row in the app is drawn compact, so it draws nothing. */
    @JvmStatic
    fun activeIndicator(changed: Int, composer: ComposerAdapter) {
    }

    /** The duration as DateFormatUtils writes it. */
    @JvmStatic
    @JvmName("durationLabel")
    fun durationLabel(duration: Duration, composer: ComposerAdapter, changed: Int) {
        composer.content { Text(DateFormatUtils.formatDuration(duration), style = MaterialTheme.typography.bodySmall) }
    }
}
