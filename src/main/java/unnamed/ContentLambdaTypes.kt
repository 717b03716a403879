package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import io.ktor.client.utils.unwrapCancellationException
import java.io.IOException

// The types ContentLambda's variants are written against: Compose UI pieces handed on to real
// Compose (Text, Box, modifiers), the scopes its content lambdas get, and Ktor's retry predicates'
// arguments.

/** A three-argument function: a scoped content lambda (scope, composer, changed) or a predicate. */
interface TriFunction : (Any?, Any?, Any?) -> Any?

/** A Modifier whose then gives a UiModifier again, so Java code can chain it under that name. */
interface UiModifier : Modifier, ChainModifier {
    override infix fun then(other: Modifier): UiModifier

    /** then, as the compiled-form ChainModifier calls it. */
    override fun b(other: ChainModifier): ChainModifier = if (other is Modifier) then(other) else this
}

/** A real Modifier under the name [UiModifier]. */
class ModifierOf(@JvmField val modifier: Modifier) : UiModifier, TextSpanParams, Modifier by modifier {
    override fun then(other: Modifier): UiModifier = ModifierOf(modifier.then(other))
}

/** The empty Modifier. */
object EmptyModifier : UiModifier, Modifier by Modifier {
    override fun then(other: Modifier): UiModifier = ModifierOf(other)
}

/** The runtime's empty-slot marker, as rememberedValue gives it. */
object SlotDefaults {
    @JvmField
    val EMPTY: EmptyMarker = EmptySlot.a
}

/** A colour the divider is drawn in. */
class ColorEntry(@JvmField val color: Long)

/** The content scopes the variants get: a lazy item, a content block, a button's row. */
interface ItemScope

interface ContentScope

interface ButtonScope

/** Box's alignment: a real Alignment. */
class BoxAlignment(alignment: Alignment) : Alignment by alignment

/** Box's measure policy: a real MeasurePolicy. */
class LayoutPolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : androidx.compose.ui.layout.MeasurePolicy by policy

/** The composition locals a node is given ([NodeOps.setLocals] hands [map] on). */
open class LocalValues(@JvmField val map: androidx.compose.runtime.CompositionLocalMap) {
    override fun equals(other: Any?): Boolean = other is LocalValues && other.map == map

    override fun hashCode(): Int = map.hashCode()
}

/** The modifier with its composed parts made (Compose's materialize). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: ComposerAdapter, modifier: Modifier): ModifierOf = ModifierOf(ComposedModifiers.materialize(composer, modifier))
}

/** The divider's sizes, in dp. */
object Dimens {
    @JvmField
    val spacing: Float = 8f

    @JvmField
    val thickness: Float = 1f
}

object BackgroundModifiers {
    /** A background of the packed colour in the shape. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): ModifierOf = modifier.background(Color(color.toULong()), shape).asParams()
}

object ClipModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object Shapes {
    @JvmField
    val circle: Shape = CircleShape

    @JvmField
    val rectangle: Shape = RectangleShape
}

object DrawModifiers {
    /** Draws behind the content: block gets the DrawScope. */
    @JvmStatic
    fun drawWith(modifier: Modifier, block: Mapper): Modifier = modifier.drawBehind { block.invoke(this) }
}

/** A remembered drawing in one colour (variant 5's draw block). */
class ColorState(@JvmField val color: Long, @JvmField val kind: Int) : Mapper {
    override fun map(value: Any?): Any? = throw UnsupportedOperationException("not in the build")
}

object ProgressViews {
    /** Material's circular progress indicator. */
    @JvmStatic
    fun indicator(modifier: Modifier, composer: ComposerAdapter, changed: Int) {
        composer.content { CircularProgressIndicator(modifier) }
    }
}

/**
 * Material's Text as compiled-form code calls it: defaults has a bit set for each parameter left
 * at its default (by the position Material's Text gives it: color 2, fontWeight 6,
 * textDecoration 9, overflow 12, softWrap 13, maxLines 14, minLines 15, style 17). The sizes in
 * TextUnits (fontSize, letterSpacing, lineHeight) are given by no caller and take Text's defaults.
 */
object TextViews {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: ComposerAdapter, changed: Int, changed1: Int, defaults: Int
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        composer.content {
            Text(
                text,
                modifier ?: Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontWeight = if (given(6)) (fontWeight as? FontWeightSpec)?.weight ?: fontWeight as FontWeight? else null,
                textDecoration = if (given(9)) textDecoration as TextDecoration? else null,
                overflow = if (given(12)) textOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
                style = if (given(17) && style != null) (style as? TextStyleSpec)?.style ?: style as TextStyle else androidx.compose.material3.LocalTextStyle.current
            )
        }
    }

    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}

/** The slider's track and thumb (Material's SliderDefaults) for the app's [SliderState]. */
object SliderParts {
    @JvmStatic
    fun colors(thumbColor: Long, activeTrackColor: Long, inactiveTrackColor: Long, composer: ComposerAdapter, defaults: Int): Any =
        throw UnsupportedOperationException("not in the build")

    fun track(
        state: SliderState, modifier: Modifier, enabled: Boolean, colors: Any?, drawStopIndicator: Any?, drawTick: Any?,
        thumbTrackGapSize: Float, trackInsideCornerSize: Float, composer: ComposerAdapter, changed: Int, defaults: Int
    ): Unit = throw UnsupportedOperationException("not in the build")

    fun thumb(
        interactionSource: InteractionSource, modifier: Modifier, colors: Any?, enabled: Boolean, thumbSize: Long,
        composer: ComposerAdapter, changed: Int, defaults: Int
    ): Unit = throw UnsupportedOperationException("not in the build")
}

/** A layout's measure scope, as variants 3 and 4 measure in it. */
interface MeasureContext {
    fun roundToPx(dp: Float): Int

    fun layout(width: Int, height: Int, alignmentLines: EmptyMapValue, placement: OffsetPlacement): Any

    fun layout(width: Int, height: Int, alignmentLines: NoAlignmentLines, placement: PlaceBlock): MeasureOutcome
}

/** Constraints as a packed long. */
class ConstraintsValue(@JvmField val packed: Long)

object ConstraintsOps {
    @JvmStatic
    fun offset(horizontal: Int, vertical: Int, constraints: Long): Long = throw UnsupportedOperationException("not in the build")
}

/** No alignment lines. */
object EmptyMapValue

/** Places the child at the padding offset, sideways (kind 1) or down (kind 0). */
class OffsetPlacement(@JvmField val offset: Int, @JvmField val kind: Int, @JvmField val placeable: PlacedChild)

/** Ktor's HttpRetryShouldRetryContext: the retry's context. */
class RetryContext(@JvmField val retryCount: Int)

/** A key of the request's attributes. */
class AttrKey(@JvmField val name: String)

object RetryConfig {
    @JvmField
    val KEY = AttrKey("RetryFeature")
}

object Throwables {
    /** The cause a cancellation wraps (Ktor's unwrapCancellationException). */
    @JvmStatic
    fun unwrap(cause: Throwable): Throwable = cause.unwrapCancellationException()
}

/** A request that timed out. */
class TimeoutError(message: String?) : IOException(message)

/** A connection that timed out. */
class ConnectTimeoutError(message: String?) : IOException(message)

/** A request that was sent. */
interface SentRequest

/** A response's status code. */
class StatusCode(@JvmField val value: Int)

/** A response received. */
interface ServerResponse {
    fun status(): StatusCode
}
