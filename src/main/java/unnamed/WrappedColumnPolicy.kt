package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A column's measure policy as compiled-form code holds it: the real one it wraps. */
class WrappedColumnPolicy(policy: MeasurePolicy) : MeasurePolicy by policy
