package unnamed

import androidx.compose.runtime.MutableState

/**
 * What OpmlImporter reports into: the import screen's state (ImportState.LOADING, ImportProgress,
 * ImportSummary, ImportFailure, ImportIdle), and the local artwork of each podcast subscribed.
 */
class ImportViewModel(val importState: MutableState<Any?>, val colorResolver: NameResolver)
