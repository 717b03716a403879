package unnamed

/** Text with its styles, as the text-field code passes it. */
typealias StyledText = androidx.compose.ui.text.AnnotatedString
