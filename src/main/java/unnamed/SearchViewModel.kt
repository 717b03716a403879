package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the podcast search screen.
 */
class SearchViewModel(private val hostSource: HostSource) : ViewModel() {

    val searchQuery = MutableStateFlow("")

    /**
     * Records the term searched for. The directory fetch code (iTunes, Podcast Index) does not
     * compile yet, so no results are fetched.
     */
    fun search(term: String) {
        searchQuery.value = term
    }
}
