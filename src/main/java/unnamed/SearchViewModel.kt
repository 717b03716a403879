package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.client.podlp.models.ItunesPodcast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the podcast search screen: the term searched for and the podcasts the iTunes directory
 * found for it.
 */
class SearchViewModel(private val hostSource: HostSource) : ViewModel() {

    val searchQuery = MutableStateFlow("")

    private val _results = MutableStateFlow<List<ItunesPodcast>>(emptyList())
    val results: StateFlow<List<ItunesPodcast>> = _results

    private var searchJob: Job? = null

    /**
     * Records the term and searches for it, replacing any search still running; the results of
     * the last search stay until the new ones arrive. A failed search leaves no results.
     */
    fun search(term: String) {
        searchQuery.value = term
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _results.value = try {
                hostSource.searchPodcasts(term)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
