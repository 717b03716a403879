package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** A colour of the app's scheme as a CompositionLocal: [default] gives it where none is provided. */
class SchemeProvider(default: kotlin.Function0<Any?>) {
    @JvmField
    val local = staticCompositionLocalOf { default.invoke() }
}
