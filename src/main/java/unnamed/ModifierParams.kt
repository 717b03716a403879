package unnamed

import androidx.compose.ui.Modifier

/** This modifier under the names compiled-form code gives it ([ModifierOf]: UiModifier, TextSpanParams). */
fun Modifier.asParams(): ModifierOf = this as? ModifierOf ?: ModifierOf(this)
