package unnamed

import android.view.textclassifier.TextClassifier

/**
 * Forwards the caller's timeout and classifier unchanged; nothing is retried here.
 */
private suspend fun classifyText(searcher: ClassificationSearch, text: CharSequence, timeoutMillis: Long, classifier: TextClassifier): Unit
{
    searcher.classify(text, timeoutMillis, classifier)
}
