package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.runBlocking

object ComposeLambdas {
    /**
     * The owner's lifecycle scope, cancelled when the owner is destroyed.
     */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Edits the preferences store: block (a suspend block over its MutablePreferences) writes the change. */
    @Suppress("UNCHECKED_CAST")
    suspend fun update(store: DataStore<Preferences>, block: Any): Preferences =
        store.edit(block as suspend (MutablePreferences) -> Unit)

    /** DataStore's edit: runs transform on the stored preferences and waits until it is written. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectFlow(store: DataStore<Preferences>, transform: Any): Any =
        runBlocking { store.edit(transform as suspend (MutablePreferences) -> Unit) }

    /** Padding in dp on each side (the defaulted sides are given as 0). */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierOf =
        ModifierOf(PaddingModifiers.padding(modifier, start, top, end, bottom))

    /** Padding in dp on each side, as a [UiModifier]. */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, all: Float): UiModifier = ModifierOf(PaddingModifiers.padding(modifier, all))

    /** Padding in dp sideways and up and down (a defaulted one is given as 0). */
    @JvmStatic
    fun paddingSymmetric(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, defaults: Int): androidx.compose.ui.Modifier =
        PaddingModifiers.padding(modifier, horizontal, vertical, horizontal, vertical)

    @JvmStatic
    fun paddingSymmetric(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float): ModifierOf =
        ModifierOf(PaddingModifiers.padding(modifier, horizontal, vertical, horizontal, vertical))

    /** A composable lambda of compiled-form content ([TextContent]...): the content itself. */
    @JvmStatic
    fun composableLambda(key: Int, content: ComposableContent, composer: ComposerAdapter): ComposableContent = content

    /** A slider over [state]'s options; the chosen option's index goes to onSelected. */
    @JvmStatic
    fun valueSelector(changed: Int, defaults: Int, a: Any?, b: Any?, c: Any?, composer: ComposerAdapter, d: Any?, onSelected: Mapper, state: SelectorState, modifier: androidx.compose.ui.Modifier, e: Any?, f: Boolean) {
        composer.content { androidx.compose.foundation.lazy.LazyColumn(modifier, state.list) { onSelected.map(this) } }
    }

    @JvmStatic
    fun paddingAll(modifier: androidx.compose.ui.Modifier, all: Float): androidx.compose.ui.Modifier = PaddingModifiers.padding(modifier, all)

    /** Padding in dp sideways and up and down, as a [UiModifier]. */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float): ModifierOf =
        ModifierOf(PaddingModifiers.padding(modifier, horizontal, vertical, horizontal, vertical))

    /** Padding in dp sideways and up and down (the defaulted one, by its bit, is 0), as a [UiModifier]. */
    @JvmStatic
    fun paddingDefaults(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, defaults: Int): UiModifier =
        padding(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /** A composable lambda of compiled-form content: the content object itself, which the layout it is handed to composes. */
    @JvmStatic
    fun lambda(key: Int, content: TwoArgFunction, composer: ComposerAdapter): TwoArgFunction = content

    /** A composable lambda: the content object itself, which the layout it is handed to composes. */
    @JvmStatic
    fun rememberLambda(key: Int, content: Any, composer: ComposerAdapter): Any = content
}
