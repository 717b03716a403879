package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

/**
 * Returns a function that runs the suggestion against a given classifier and yields the adjusted
 * selection range.
 */
internal fun ClassificationSearch.suggestSelection(
  originalText: CharSequence,
  initialSelection: SelectionRange
): suspend (TextClassifier) -> SelectionRange = { classifier ->
  val selectionStart = initialSelection.start
  val selectionEnd = initialSelection.end
  val request = TextSelection.Request.Builder(originalText, selectionStart, selectionEnd)
    .setDefaultLocales(locales)
    .apply {
      // Bundling the classification with the selection needs API level S; older levels classify in
      // a second call below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        setIncludeTextClassification(true)
    }.build()

  val result = classifier.suggestSelection(request)
  val newSelection = selectionRange(result.selectionStartIndex, result.selectionEndIndex)

  val updatedTextClassification = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> result.textClassification
    else -> null
  }

  if (updatedTextClassification != null) {
    // Text, selection and classification are published together under the lock, so readers see one
    // consistent state.
    lock.withLock {
      selectionState.value = SelectionState(
        originalText, newSelection,
        updatedTextClassification
      )
    }
  } else {
    // No classification came with the selection, so request one separately
    classify(originalText, newSelection, classifier)
  }

  newSelection
}
