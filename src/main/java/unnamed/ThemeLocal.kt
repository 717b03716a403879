package unnamed

import androidx.compose.runtime.Composable

/**
 * A value of the Material theme that compiled-form code reads with consume: material3 keeps its
 * CompositionLocals to itself, so [read] goes through MaterialTheme.
 */
class ThemeLocal(@JvmField val read: @Composable () -> Any?) : CompositionLocal()
