/*
 * Adapts Compose, Material and kotlin.time calls to the plain-argument shapes that Java UI code
 * uses. Colours travel as packed longs, lambdas as Callback0 or Callback1, and each composable
 * entry takes a ComposerAdapter whose content block runs the real composable. Several adapters
 * assign a value inside content and return it afterwards, which needs content to run its block
 * before it returns. Node setup goes through NodeUpdater and ComposedModifiers, and theme values
 * come from ThemeLocal factories. Trailing parameters such as changed, defaults or spec keep the
 * Java call shape, and many adapters do not pass them on.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/*
 * The Compose, Material and kotlin.time names that the player screen's Java code (PlatformCompat)
 * calls, each handing on to the real library.
 */

/** An arrangement as Java layout code passes it. */
class ArrangementValue(@JvmField val value: Any) : ComposeObject()

/**
 * Each field wraps a Compose Arrangement in ArrangementValue, so Java layout code can pass it as a
 * ComposeObject.
 */
object Arrangement {
    @JvmField
    val top: ComposeObject = ArrangementValue(androidx.compose.foundation.layout.Arrangement.Top)

    @JvmField
    val center: ComposeObject = ArrangementValue(androidx.compose.foundation.layout.Arrangement.Center)

    @JvmField
    val spaceBetween: ComposeObject = ArrangementValue(androidx.compose.foundation.layout.Arrangement.SpaceBetween)
}

object ComposerKt {
    /** What rememberedValue gives for an empty slot. */
    @JvmField
    val EMPTY: ComposeObject = EmptySlot.a
}

/**
 * These three classes delegate every member to the wrapped policy or alignment, which gives Java
 * code a named concrete type with the same behaviour.
 */
class ColumnMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class RowMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class VerticalAlignment(alignment: Alignment.Vertical) : Alignment.Vertical by alignment

/** The layout node's factory. */
open class NodeFactory(@JvmField val create: Any)

/** An action applied to the node on every pass. */
class NodeAction(@JvmField val block: Any)

/**
 * Both set and setCompositeKeyHash go through NodeUpdater.set with the updater's setter.
 */
object UpdaterKt {
    @JvmStatic
    fun set(composer: ComposerAdapter, updater: NodeUpdater, value: Any?) = NodeUpdater.set(composer, updater.setter, value)

    /**
     * The key hash is passed as the value, boxed as an Int, in place of a node property.
     */
    @JvmStatic
    fun setCompositeKeyHash(composer: ComposerAdapter, hash: Int, updater: NodeUpdater) = NodeUpdater.set(composer, updater.setter, hash)

    /**
     * The action's block is untyped here and is handed to NodeUpdater.update as it stands.
     */
    @JvmStatic
    fun reconcile(composer: ComposerAdapter, action: NodeAction) = NodeUpdater.update(composer, action.block)

    /** A dialog showing [text], dismissed by [onDismiss]. */
    @JvmStatic
    fun TextDialog(text: String, onDismiss: Callback0, composer: ComposerAdapter, changed: Int) {
        // The text parameter becomes the dialog's title, and the body comes from the current
        // episode rather than from any argument.
        composer.content {
            // The player's show notes: the playing item's title over its episode's notes.
            var context = LocalContext.current
            // Unwraps ContextWrapper layers until it finds a MainActivity or reaches a context
            // that is not a wrapper. In that second case the safe cast below gives null and the
            // notes are empty.
            while (context !is com.client.podlp.activity.MainActivity && context is android.content.ContextWrapper) context = context.baseContext
            // collectAsState subscribes during composition, so a new current episode recomposes
            // the dialog. A null anywhere along the chain leaves episode null.
            val episode = (context as? com.client.podlp.activity.MainActivity)?.playerViewModel?.currentEpisode?.collectAsState()?.value
            // Keyed on the description, so the HTML is converted again only when the description
            // changes. A null description gives an empty string.
            val notes = androidx.compose.runtime.remember(episode?.description) {
                // Segment texts are joined with no separator, and links keep only their text.
                // Every segment must be a TextSegment or a LinkSegment, because any other type
                // fails the cast.
                episode?.description?.let { AndroidHelpersKt.htmlToSegments(it).toList() }.orEmpty()
                    .joinToString("") { (it as? TextSegment)?.text ?: (it as LinkSegment).text }
            }
            // The confirm slot is empty, so the dialog closes only through onDismissRequest (a
            // back press or a tap outside), which calls onDismiss.
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = {},
                title = { androidx.compose.material3.Text(text) },
                text = {
                    androidx.compose.material3.Text(notes, Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()))
                }
            )
        }
    }
}

object LayoutHelper {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: ComposerAdapter, updater: NodeUpdater, sameComposer: ComposerAdapter, action: NodeAction) {
        // The key hash is set before the action is reconciled. The two calls may go through
        // different ComposerAdapter instances.
        UpdaterKt.setCompositeKeyHash(composer, hash, updater)
        UpdaterKt.reconcile(sameComposer, action)
    }
}

object ComposerAccess {
    /**
     * Reads the underlying Composer's compositeKeyHashCode as a Long; Hashes.hashLong folds such a
     * value into an Int.
     */
    @JvmStatic
    fun compoundKeyHash(composer: ComposerAdapter): Long = composer.real.compositeKeyHashCode

    /**
     * Always throws IllegalStateException with the message Invalid applier.
     */
    @JvmStatic
    fun reportInvalidApplier(): Unit = throw IllegalStateException("Invalid applier")
}

/**
 * Example: for 0x100000002 the high word 1 is XORed into the low word 2, and truncating to an Int
 * gives 3.
 */
object Hashes {
    /** Folds a long into an int as Long.hashCode does. */
    @JvmStatic
    fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()
}

/**
 * True for any Compose Applier, not only the UI node applier; null gives false.
 */
object ApplierChecks {
    @JvmStatic
    fun isUiApplier(applier: Any?): Boolean = applier is androidx.compose.runtime.Applier<*>
}

object ComposeUtils {
    @JvmStatic
    fun materializeModifier(composer: ComposerAdapter, modifier: Modifier): Modifier = ComposedModifiers.materialize(composer, modifier)

    /** Whether the screen stands upright (not landscape): the soft-key labels are set only then. */
    @JvmStatic
    fun queryDisplayFlag(composer: ComposerAdapter): Boolean {
        // Starts true, so the result is upright if content does not run its block.
        var upright = true
        // Any orientation other than landscape, undefined included, counts as upright.
        composer.content { upright = LocalConfiguration.current.orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE }
        return upright
    }
}

/** The empty modifier under the name Java code reads it by. */
object ModifierCompanion : Modifier by Modifier

/** A fill modifier. */
class FillModifier(modifier: Modifier) : Modifier by modifier

/**
 * FILL_SIZE and FILL_WIDTH are built once when the object initialises and are shared by every
 * caller.
 */
object SizeKt {
    @JvmField
    val FILL_SIZE: Modifier = Modifier.fillMaxSize()

    @JvmField
    val FILL_WIDTH: FillModifier = FillModifier(Modifier.fillMaxWidth())

    /**
     * size and height take dp as a Float; for example, 24f gives a 24.dp modifier.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

/**
 * Passes every argument, in the same order, to TextComposables.text.
 */
object TextKt {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: ComposerAdapter, changed: Int, changed1: Int, defaults: Int
    ) = TextComposables.text(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults
    )
}

object IconKt {
    @JvmStatic
    fun Icon(painter: Painter, description: String?, modifier: Modifier, tint: Long, composer: ComposerAdapter, changed: Int, defaults: Int) {
        // An IconPainter made by PainterResources is unwrapped to its inner painter, and any other
        // Painter is drawn as given. The tint long is reinterpreted as a packed colour.
        composer.content { Icon(if (painter is IconPainter) painter.painter else painter, description, modifier, Color(tint.toULong())) }
    }
}

object PainterResources {
    @JvmStatic
    fun painterResource(id: Int, composer: ComposerAdapter): IconPainter {
        // The painter is assigned inside content and read afterwards. The !! throws
        // NullPointerException if content returned without running its block.
        var painter: Painter? = null
        composer.content { painter = painterResource(id) }
        return IconPainter(painter!!)
    }

    /** Moves the content by (x, y) dp. */
    @JvmStatic
    fun shadowOffset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}

/** Theme colours as Java UI code reads them (packed colour values). */
open class ColorScheme(
    @JvmField val primary: Long,
    @JvmField val onSurface: Long,
    @JvmField val onBackground: Long,
    @JvmField val secondaryContainer: Long = 0L,
    @JvmField val selectedContainerColor: Long = 0L,
    @JvmField val containerColor: Long = 0L,
    @JvmField val selectedContentColor: Long = 0L,
    @JvmField val contentColor: Long = 0L,
    @JvmField val accentColor: Long = 0L
)

object ColorsKt {
    @JvmField
    val localColorScheme = ThemeLocal {
        val scheme = MaterialTheme.colorScheme
        // The mapping is positional: selectedContainerColor and accentColor take primary,
        // containerColor takes surface, selectedContentColor takes onPrimary, and contentColor
        // takes onSurface. toLong keeps the ULong's bits, so Color(toULong()) gives back the same
        // colour.
        ColorScheme(scheme.primary.value.toLong(), scheme.onSurface.value.toLong(), scheme.onBackground.value.toLong(), scheme.secondaryContainer.value.toLong(),
            scheme.primary.value.toLong(), scheme.surface.value.toLong(), scheme.onPrimary.value.toLong(), scheme.onSurface.value.toLong(), scheme.primary.value.toLong())
    }
}

/** Theme text styles as Java UI code reads them. */
class Typography(@JvmField val labelMedium: TextStyle, @JvmField val bodyLarge: TextStyle)

object TypographyKt {
    @JvmField
    val localTypography = ThemeLocal { Typography(MaterialTheme.typography.labelMedium, MaterialTheme.typography.bodyLarge) }
}

/** A colour as Java code boxes it: the packed value. */
class ComposeColor(@JvmField val value: Long) {
    companion object {
        @JvmField
        val BLACK: Long = Color.Black.value.toLong()

        @JvmField
        val WHITE: Long = Color.White.value.toLong()

        /**
         * Unpacks the colour, replaces only its alpha and packs it again; for example, alpha 0.5f
         * on opaque white gives half-transparent white with the channels unchanged.
         */
        @JvmStatic
        fun copyAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /**
         * Compares the packed bits, so the same colour in two colour spaces counts as different.
         */
        @JvmStatic
        fun isSame(first: Long, second: Long): Boolean = first == second
    }
}

/**
 * color converts an ARGB int to the packed sRGB value; for example, 0xFFFF0000.toInt() gives
 * opaque red.
 */
object ComposeExtras {
    /** An ARGB int as a packed colour value. */
    @JvmStatic
    fun color(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}

/**
 * Exposes the CompositionLocal itself, not a Context, so reading it needs a composition.
 */
object LocalResources {
    @JvmField
    val localContext = LocalContext
}

/** An interaction source that Java code creates with new. */
class InteractionSource : MutableInteractionSource by MutableInteractionSource()

object InteractionModifiers {
    /**
     * interactionSource must be null or a MutableInteractionSource; anything else fails the cast.
     */
    @JvmStatic
    fun focusable(modifier: Modifier, enabled: Boolean, interactionSource: Any?): Modifier =
        modifier.focusable(enabled, interactionSource as MutableInteractionSource?)

    /**
     * The indication argument is not forwarded. Null is passed in its place, so no press
     * indication is drawn, and defaults is not passed on either.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: InteractionSource?, indication: Any?, enabled: Boolean, label: String?, onClick: Callback0, defaults: Int): Modifier =
        modifier.clickable(interactionSource, null, enabled, label) { onClick.invoke() }
}

/**
 * Any handler result other than Boolean true, null included, leaves the event unconsumed.
 */
object KeyInputKt {
    /**
     * The handler gets each key event as a [KeyEventWrapper] and gives TRUE when it consumed it.
     * The handler's own focus target comes after it, so that a focus requester placed before the
     * handler finds one to focus.
     */
    @JvmStatic
    fun onKeyEvent(modifier: Modifier, handler: Callback1): Modifier =
        modifier.onKeyEvent { handler.invoke(KeyEventWrapper(it.nativeKeyEvent)) == true }.focusable()
}

object UtilityKt {
    /**
     * The cached pool is created on the first backgroundExecutor call and shared after that. It
     * makes threads on demand and reuses idle ones.
     */
    private val background: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun LoadingIndicator(modifier: Modifier, composer: ComposerAdapter, changed: Int) {
        composer.content { CircularProgressIndicator(modifier) }
    }

    @JvmStatic
    fun backgroundExecutor(): Executor = background
}

object ProgressIndicatorKt {
    @JvmStatic
    fun CircularProgressIndicator(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, strokeWidth: Float, composer: ComposerAdapter, changed: Int, defaults: Int) {
        // color, trackColor, strokeCap and strokeWidth are not forwarded, so the indicator uses
        // Material defaults. A null modifier becomes the empty Modifier.
        composer.content { CircularProgressIndicator(modifier ?: Modifier) }
    }
}

/**
 * spec and defaults are dropped, so every call gives the default fade.
 */
object TransitionsKt {
    @JvmStatic
    fun fadeIn(spec: Any?, defaults: Int): EnterTransition = fadeIn()

    @JvmStatic
    fun fadeOut(spec: Any?, defaults: Int): ExitTransition = fadeOut()
}

/** Content that Java UI code hands to a layout that composes it later. */
interface ComposableContent {
    @Composable
    fun Content()
}

object AnimatedVisibilityKt {
    @JvmStatic
    fun AnimatedVisibility(visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: ComposerAdapter, changed: Int) {
        // content must implement ComposableContent, or the cast fails when the visible content
        // composes. The label is not passed on.
        composer.content { AnimatedVisibility(visible, modifier, enter, exit) { (content as ComposableContent).Content() } }
    }
}

object PlayerSingletons {
    /** The slider's default thumb and track. */
    @JvmField
    val sliderThumb: Any? = null

    @JvmField
    val sliderTrack: Any? = null

    /**
     * aspectRatio(1f) makes the height equal to the width; for example, 200 dp wide gives 200 dp
     * tall.
     */
    @JvmStatic
    fun aspectSquare(modifier: Modifier): Modifier = modifier.aspectRatio(1f)
}

object SliderKt {
    @JvmStatic
    fun Slider(
        value: Float, onValueChange: Callback1, modifier: Modifier, enabled: Boolean, onValueChangeFinished: Callback0,
        colors: Any?, interactionSource: Any?, thumb: Any?, track: Any?, valueRange: Any?, composer: ComposerAdapter, changed: Int
    ) {
        composer.content {
            // colors, interactionSource, thumb, track and valueRange are not forwarded, so the
            // slider uses its default 0 to 1 range. onValueChange receives each Float as the user
            // drags.
            Slider(value, { onValueChange.invoke(it) }, modifier, enabled, onValueChangeFinished = { onValueChangeFinished.invoke() })
        }
    }
}

/** The empty map, as Java code names Kotlin's. */
object EmptyMap : Map<Any?, Any?> by emptyMap()

/** Compose's collectAsState for Java callers ([SnapshotStateKt]). */
object FlowStates {
    /**
     * flow must be a StateFlow, whose current value is the first state, so no initial value is
     * needed. The state is assigned inside content and read afterwards.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(flow: Any, composer: ComposerAdapter): State<Any?> {
        var state: State<Any?>? = null
        composer.content { state = (flow as StateFlow<Any?>).collectAsState() }
        return state!!
    }

    /**
     * Takes any Flow; initial is shown until the first emission arrives.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectWithInitial(flow: Any, initial: Any?, composer: ComposerAdapter): State<Any?> {
        var state: State<Any?>? = null
        composer.content { state = (flow as Flow<Any?>).collectAsState(initial) }
        return state!!
    }
}

/** kotlin.time Duration operations for Java code, which holds a Duration as its raw long. */
object DurationValues {
    /**
     * Negative when first is shorter, zero when the two are equal, and positive when first is
     * longer.
     */
    @JvmStatic
    @JvmName("compare")
    fun compare(first: Duration, second: Duration): Int = first.compareTo(second)

    /**
     * Negating INFINITE gives its negative, INFINITE with the sign flipped.
     */
    @JvmStatic
    @JvmName("negate")
    fun negate(duration: Duration): Duration = -duration

    /**
     * Adding two infinite durations of opposite signs throws IllegalArgumentException.
     */
    @JvmStatic
    @JvmName("plus")
    fun plus(first: Duration, second: Duration): Duration = first + second
}

/** The companion of [Duration] (java), which nothing reads. */
class DurationCompanion
