package unnamed

import androidx.compose.ui.Modifier

/** A size modifier as compiled-form code holds it (SizeKt's fill modifiers): a real Modifier. */
class gg1(modifier: Modifier) : Modifier by modifier
