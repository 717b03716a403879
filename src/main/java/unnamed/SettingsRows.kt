package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale

/** The scope a settings row is drawn in (the screen's column). */
interface LayoutScope

/** What the settings rows write: one setter per row, each taking the chosen value. */
interface SettingsCallbacks {
    fun setLanguage(tag: String)
    fun setTextSize(size: String)
    fun setTheme(theme: String)
    fun setApiService(service: String)
    fun setArtworkSource(source: String)
    fun setStorageLocation(location: String)
}

/** The choices each settings row's dialog offers, by the row's action code. */
class SettingsDialogState {
    fun options(kind: Int): List<String> = when (kind) {
        21 -> listOf(Locale.getDefault().toLanguageTag(), "en").distinct()
        20 -> listOf("small", "medium", "large")
        18 -> listOf("dark", "light")
        23 -> listOf("itunes", "podcastindex")
        19 -> listOf("episode", "podcast")
        else -> listOf("internal", "external")
    }
}

/**
 * A settings row's action: gives the choices its dialog offers. Kind 22 (receiver and payload, no
 * settings state) is ScrollIndicatorNode's spacing, whose body is DispatchTask's case 22.
 */
class StateLambda private constructor(
    @JvmField val state: SettingsDialogState?,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Action0 {
    constructor(state: SettingsDialogState, kind: Int) : this(state, null, null, kind)

    constructor(receiver: Any?, payload: Any?, kind: Int) : this(null, receiver, payload, kind)

    override fun invoke(): Any = state?.options(kind) ?: DispatchTask(receiver, payload, kind).invoke()
}

/** The storage row's action: gives the storage choices ("internal", "external"). */
class StorageLambda(@JvmField val state: SettingsDialogState, @JvmField val kind: Int) : Action0 {
    override fun invoke(): Any = state.options(kind)
}

/** A settings row's binding: hands the chosen value to the row's setter, by code. */
class HandlerLambda(@JvmField val handler: SettingsCallbacks, @JvmField val kind: Int) : Mapper {
    override fun invoke(value: Any?): Any {
        val choice = value as String
        when (kind) {
            3 -> handler.setLanguage(choice)
            2 -> handler.setTextSize(choice)
            5 -> handler.setTheme(choice)
            7 -> handler.setApiService(choice)
            0 -> handler.setArtworkSource(choice)
            else -> handler.setStorageLocation(choice)
        }
        return UnitResult.a
    }
}

object SettingsRows {
    /**
     * One settings row: its label over its current value. A click opens a choice dialog with the
     * choices [onClick] gives; the one picked goes to [onChoice]. enabled counts when its default bit (16)
     * is clear; a null modifier takes the default.
     */
    @JvmStatic
    fun item(
        label: String, detail: String, onClick: Action0, onChoice: Mapper, enabled: Boolean, modifier: Modifier?,
        composer: ComposerAdapter, changed: Int, defaults: Int
    ) {
        composer.content { SettingsRow(label, detail, onClick, onChoice, defaults and 16 != 0 || enabled, modifier ?: Modifier) }
    }
}

/**
 * A settings row. Its choice dialog is the app's (showChoice: ReflectiveDialogs, the platform's
 * dialog where the vendor's is missing), the current value picked; the option chosen goes through
 * CallbackLambda case 3 to onChoice; cancelling it leaves the value.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun SettingsRow(label: String, detail: String, onClick: Action0, onChoice: Mapper, enabled: Boolean, modifier: Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The dialog's chosen value and whether it is open, as CallbackLambda case 3 sets them.
    val chosen = remember { MutableStateFlow(mutableStateOf(null)) }
    val mode = remember { MutableStateFlow(mutableStateOf(SelectionMode.NONE)) }
    Column(modifier.fillMaxWidth().clickable(enabled) {
        val options = (onClick() as List<String>).map(::Option)
        mode.value = SelectionMode.Selection
        showChoice(scope, context, label, options, options.indexOfFirst { it.value == detail }, { mode.value = SelectionMode.NONE }) { option ->
            CallbackLambda(mode, chosen, 3).invoke(option)
            onChoice(chosen.value)
        }
    }.padding(8.dp)) {
        Text(label, style = MaterialTheme.typography.bodyLarge)
        Text(detail, style = MaterialTheme.typography.bodySmall)
    }
}

/** The empty Modifier under the name settings rows use. */
object ModifierRoot {
    @JvmField
    val INSTANCE: Modifier = BaseModifier.INSTANCE

    /** The same, as the episode page names it. */
    @JvmField
    val base: Modifier = BaseModifier.INSTANCE
}

/** Colours the app's rows take from the theme, by role. */
enum class ColorRole { SEPARATOR }

object LocalColors {
    /** The colour scheme local, as compiled-form code reads it. */
    @JvmField
    val current: Any? = ColorSchemeLocal.a

    /** The colour-scheme local itself. */
    @JvmField
    val DEFAULT: LocalKey = object : LocalKey() {}

    /** The colour-scheme local under the name ContentLambda reads. */
    @JvmField
    val scheme: LocalKey = DEFAULT

    /** The scheme with the given colours; mask has a bit set for each colour that takes its default. */
    @JvmStatic
    fun create(c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long, c40: Long, c41: Long, c42: Long, c43: Long, mask: Int, marker: Int): ColorSet =
        ColorSet(longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42, c43))

    /** The theme colour of a role, as ARGB. */
    @JvmStatic
    fun resolve(role: ColorRole, composer: ComposerAdapter): Long {
        var color = Color.Unspecified
        composer.content {
            color = when (role) {
                ColorRole.SEPARATOR -> MaterialTheme.colorScheme.outlineVariant
            }
        }
        return color.toArgb().toLong()
    }
}

/** A divider's look: its thickness. */
enum class DividerStyle(val thickness: Dp) { DEFAULT(DividerDefaults.Thickness) }

object Dividers {
    /** Material HorizontalDivider in the given colour (ARGB). */
    @JvmStatic
    fun draw(modifier: Modifier, changed: Int, defaults: Int, color: Long, composer: ComposerAdapter, style: DividerStyle) {
        composer.content { HorizontalDivider(modifier, style.thickness, Color(color.toInt())) }
    }
}
