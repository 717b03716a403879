package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The parts of the episode page (PodcastUtilsKt.EpisodeActions) that its compiled-form code reaches
 * through library names (gn2, sj4, ot5, r74.G, hf6.i) and the app's own parts it hands
 * on to (the soft keys, the page's menu, the D-pad over its links, the notes).
 */

/** The episode page's menu: e opens it; f says whether it is open (it never stays open here). */
class EpisodeMenuOpener(private val open: () -> Unit) : ClickHandler() {
    init {
        f = MutableStateFlow(false)
    }

    override fun e() = open()
}

/** A ViewModelStoreOwner as compiled-form code holds it. */
class ViewModelOwner(@JvmField val owner: ViewModelStoreOwner) : ModelStoreOwner

object EpisodePageGlue {
    /** LocalViewModelStoreOwner.current, null when none is provided. */
    @JvmStatic
    fun owner(composer: ComposerAdapter): ModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        composer.content { owner = LocalViewModelStoreOwner.current }
        return owner?.let(::ViewModelOwner)
    }

    /** viewModel(modelClass) from the owner's store, made by its default factory. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun viewModel(modelClass: KClassRef, owner: ModelStoreOwner, composer: ComposerAdapter): Any {
        var model: Any? = null
        composer.content {
            model = androidx.lifecycle.viewmodel.compose.viewModel(
                modelClass.kclass as kotlin.reflect.KClass<ViewModel>, (owner as ViewModelOwner).owner
            )
        }
        return model!!
    }

    @JvmStatic
    fun touchMode(composer: ComposerAdapter): Boolean {
        var touch = false
        composer.content { touch = LocalInputModeManager.current.inputMode == InputMode.Touch }
        return touch
    }

    /** rememberScrollState, as the episode page's scroll position. */
    @JvmStatic
    fun scrollPosition(composer: ComposerAdapter): ListKeyInterceptor {
        var position: ScrollPosition? = null
        composer.content {
            val scroll = rememberScrollState()
            position = androidx.compose.runtime.remember(scroll) { ScrollPosition(scroll) }
        }
        return position!!
    }

    /**
     * The D-pad over the page's links (PlayerKeyHandler branch 1): down focuses the next link, up the
     * one before (from the first, none); with no link that way the page scrolls.
     */
    @JvmStatic
    fun moveFocus(items: List<*>, position: ScrollPosition, down: Boolean) {
        val links = items.map { it as FocusableItem }
        val index = links.indexOfFirst { it.focused.value }
        val next = if (down) index + 1 else index - 1
        when {
            next in links.indices && (down || index >= 0) -> links.forEachIndexed { i, item -> item.focused.value = i == next }
            !down && index == 0 -> links[0].focused.value = false
            else -> position.scroll.dispatchRawDelta(if (down) 120f else -120f)
        }
    }

    /** FlowRow with compiled-form content (a composable lambda taking the composer and the changed bits). */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun flowRow(modifier: Any?, horizontal: SpacedByArrangement, vertical: SpacedByArrangement, content: Any, composer: ComposerAdapter) {
        composer.content {
            FlowRow(modifier as? Modifier ?: Modifier, Arrangement.spacedBy(horizontal.a.dp), Arrangement.spacedBy(vertical.a.dp)) {
                (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            }
        }
    }

    /** The notes (ListSection's items): text, and each link in its style, the focused one in the selected style. */
    @JvmStatic
    fun notes(composer: ComposerAdapter, segments: List<*>, textStyle: ThemeTextStyle, items: List<*>, selectedStyle: ThemeTextStyle, linkStyle: ThemeTextStyle) {
        composer.content {
            var link = 0
            for (segment in segments) when (segment) {
                is TextSegment -> Text(segment.text, style = textStyle.style)
                is LinkSegment -> {
                    val focused = (items.getOrNull(link++) as FocusableItem?)?.focused?.value == true
                    val style = if (focused) selectedStyle else linkStyle
                    Text(segment.text, textDecoration = TextDecoration.Underline, style = style.style)
                }
            }
        }
    }
}
