@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal

/**
 * The composer that compiled-form UI code is handed. Files name it de0, UiComposer, Composer or
 * CompositionComposer; they are one chain of types, and [wrap] always builds the last of them, so
 * a composer cast to any of those names works. Each name carries the members its callers use and
 * hands on to the real Compose runtime composer it wraps.
 */
open class de0(@JvmField val real: androidx.compose.runtime.Composer) {
    /** shouldExecute: false when the group may be skipped. */
    fun T(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags)

    fun j(local: Any?): Any? = if (local is du4) local.read(real.consume(local.local)) else real.consume(local as CompositionLocal<*>)

    fun h(value: Any?): Boolean = real.changed(value)

    fun f(value: Any?): Boolean = real.changed(value)

    /** The remembered value, with the runtime's empty marker read as [vd0.a]. */
    fun Q(): Any? = real.rememberedValue().let { if (it === androidx.compose.runtime.Composer.Empty) vd0.a else it }

    fun m0(value: Any?) = real.updateRememberedValue(value)

    fun W() = real.skipToGroupEnd()

    /** Runs a real composable in this composer's current group. */
    @Suppress("UNCHECKED_CAST")
    fun content(changed: Int = 0, body: @Composable () -> Unit) {
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(real, changed)
    }

    companion object {
        @JvmStatic
        fun wrap(real: androidx.compose.runtime.Composer): CompositionComposer = CompositionComposer(real)
    }
}

open class UiComposer(real: androidx.compose.runtime.Composer) : de0(real)

open class Composer(real: androidx.compose.runtime.Composer) : UiComposer(real)

class CompositionComposer(real: androidx.compose.runtime.Composer) : Composer(real)
