package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.client.podlp.activity.MainActivity

/*
 * The Compose names that the episode page's Java code (EpisodeDetailContent, which EpisodePageContent draws)
 * calls, each handing on to the real library, and the page's states as it holds them.
 */

/** The page's scroll state, which its D-pad handler (PlayerKeyHandler branch 1) moves. */
class ScrollPosition(@JvmField val scroll: ScrollState) : ListKeyInterceptor(), FocusState

/** The page's links as its key handler and ListSection take them: the same focus items. */
class ItemCallbacks(items: Collection<*>) : FocusItemList(), ItemList {
    init {
        for (item in items) add(item)
    }
}

/** A state the page reads: its value only (the buffer members of StateHolder are not a state's). */
class StateCell(private val state: State<*>) : TrackedState {
    override fun getValue(): Any? = state.value

    override fun getBuffer(): ClockRate = throw UnsupportedOperationException()

    override fun setBuffer(buffer: ClockRate?) = throw UnsupportedOperationException()

    override fun getOffset(): Long = throw UnsupportedOperationException()

    override fun isEnded(): Boolean = throw UnsupportedOperationException()
}

/** The artwork's colour (kind 24's palette colour), null until one is known. */
class ArtworkOptions(@JvmField val color: PackedColor?)

object FillModifiers {
    @JvmField
    val fullSize = FillModifier(Modifier.fillMaxSize())

    @JvmField
    val fullWidth = FillModifier(Modifier.fillMaxWidth())

    @JvmField
    val fillWidth = fullWidth
}

/** A column's measure policy as the episode page passes it. */
class MeasureRule(policy: MeasurePolicy) : MeasurePolicy by policy

object ColumnRules {
    @JvmStatic
    fun measureRule(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: ComposerAdapter, changed: Int): MeasureRule =
        MeasureRule(Columns.measurePolicy(arrangement, alignment, composer, changed))
}

/** The layout node's factory and setters under the names the episode page gives them. */
object UiNodeCompanion {
    @JvmField
    val constructor = UiNodeOps.constructor

    @JvmField
    val setMeasureRule: Any = NodeOps.setMeasurePolicy

    @JvmField
    val setLocals: Any = NodeOps.setLocals

    @JvmField
    val setKeyHash: Any = NodeOps.setCompositeKeyHash

    @JvmField
    val applyOnAttach: Any = NodeOps.initialize

    @JvmField
    val setModifier: Any = NodeOps.setModifier
}

object ComposeWidgets {
    @JvmStatic
    fun scrollVertically(modifier: Modifier, position: ScrollPosition): UiModifier = ModifierOf(modifier.verticalScroll(position.scroll))

    /** A Material button that runs action; content is compiled-form content (composer, changed). */
    @JvmStatic
    fun button(
        action: Action, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: TwoArgFunction, composer: ComposerAdapter, changed: Int, defaults: Int,
    ) {
        composer.content {
            Button(onClick = { action.perform() }, modifier = modifier) { content.invoke(ComposerAdapter.wrap(currentComposer), 0) }
        }
    }
}

/** A spacing between a layout's children, in dp. */
class SpacedArrangement(@JvmField val space: Float, @JvmField val alignment: AlignSpec)

/** The alignment of a spaced arrangement's children. */
class AlignSpec(@JvmField val variant: Int)

object FlowLayouts {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun flowRow(
        modifier: Modifier, horizontal: SpacedArrangement, vertical: SpacedArrangement, alignment: Any?, maxItems: Int, maxLines: Int,
        content: TwoArgFunction, composer: ComposerAdapter, changed: Int,
    ) {
        composer.content {
            FlowRow(modifier, Arrangement.spacedBy(horizontal.space.dp), Arrangement.spacedBy(vertical.space.dp)) {
                content.invoke(ComposerAdapter.wrap(currentComposer), 0)
            }
        }
    }
}

object ArtworkViews {
    /**
     * The artwork at url, as the player's model loaded it (the page's artwork effect starts the
     * load), on its palette colour; nothing until it is loaded.
     */
    @JvmStatic
    fun artwork(
        url: String?, options: ArtworkOptions?, enabled: Boolean, modifier: Modifier, contentScale: Any?, placeholder: Any?, error: Any?,
        crossfade: Long, onLoaded: Any?, composer: ComposerAdapter, changed: Int, defaults: Int,
    ) {
        composer.content { Artwork(url, options?.color, modifier) }
    }

    @Composable
    private fun Artwork(url: String?, color: PackedColor?, modifier: Modifier) {
        val activity = LocalContext.current as? MainActivity ?: return
        val loaded by activity.playerViewModel.downloadsByUrl.collectAsState()
        val bitmap = loaded[url] as? Bitmap ?: return
        val background = color?.let { Color(it.a.toULong()) } ?: Color.Transparent
        Image(bitmap.asImageBitmap(), null, modifier.background(background))
    }
}

object DeviceInfo {
    @JvmStatic
    fun read(context: android.content.Context): DeviceTraits = DeviceTraitsReader.read(context)
}

object EpisodeDetailAdapters {
    @JvmStatic
    /** The key handler on a modifier that takes the focus, so the page's keys reach it. */
    fun onKeys(modifier: Modifier, handler: Mapper): UiModifier =
        ModifierOf(modifier.onKeyEvent { handler.invoke(KeyEventWrapper(it.nativeKeyEvent)) == true }.focusable())
}
