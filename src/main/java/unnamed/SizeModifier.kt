package unnamed

import androidx.compose.ui.Modifier

/** A size modifier as compiled-form code holds it (SizeKt's fill modifiers): a real Modifier. */
class SizeModifier(modifier: Modifier) : Modifier by modifier
