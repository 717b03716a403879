package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the podcast search screen: the query typed, the podcasts the directory found for the
 * last search, and that search's error message, if it failed.
 */
class SearchViewModel(private val hostSource: HostSource) : ViewModel() {

    val searchQuery = MutableStateFlow("")

    private val _results = MutableStateFlow<List<HostEntry>>(emptyList())
    val results: StateFlow<List<HostEntry>> = _results

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private var searchJob: Job? = null

    /** The results and the query as DispatchTask case 14 clears them. */
    val screenModel = SearchScreenModel().apply {
        resultsState = ResultChannel(_results)
        queryState = ResultChannel(searchQuery)
    }

    private val _trending = MutableStateFlow<List<HostEntry>>(emptyList())

    /** The directory's trending podcasts, shown before a search; none when they can't be had. */
    val trending: StateFlow<List<HostEntry>> = _trending

    private val _featured = MutableStateFlow<List<HostEntry>>(emptyList())

    /** The featured podcasts: the stored sponsors, then those the featured source adds. */
    val featured: StateFlow<List<HostEntry>> = _featured

    init {
        viewModelScope.launch {
            hostSource.trendingPodcasts().collect { result -> if (result is HostBatch) _trending.value += result.items }
        }
        viewModelScope.launch {
            hostSource.featuredPodcasts().collect { result -> if (result is SponsorsLoaded) _featured.value += result.hosts.map { it as HostEntry } }
        }
    }

    /** Sets the query to term and searches for it. */
    fun search(term: String) {
        searchQuery.value = term
        search()
    }

    /**
     * Searches for the query, replacing any search still running; a blank query searches
     * nothing. The results of the last search stay until the new ones arrive, each page as it
     * comes; a failed search shows no results and its error.
     */
    fun search() {
        val term = searchQuery.value.trim()
        if (term.isEmpty()) return
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val found = ArrayList<HostEntry>()
            try {
                hostSource.searchPodcasts(term).collect { result ->
                    if (result is HostBatch) {
                        found.addAll(result.items)
                        _results.value = found.toList()
                    }
                }
                _results.value = found
                _error.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _results.value = emptyList()
                _error.value = e.message ?: e.toString()
            }
        }
    }
}
