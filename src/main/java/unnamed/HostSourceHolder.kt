/*
 * Serves as the ViewModelProvider factory. It matches the requested class exactly and passes the
 * shared HostSource to three view models; MainViewModel takes no arguments.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds MainActivity's view models around the one shared HostSource.
 */
class HostSourceHolder(private val hostSource: HostSource) : ViewModelProvider.Factory {

    /**
     * A class not listed, even a subclass of a listed one, throws IllegalArgumentException. The
     * final cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        SearchViewModel::class.java -> SearchViewModel(hostSource)
        LibraryViewModel::class.java -> LibraryViewModel(hostSource)
        PodcastViewModel::class.java -> PodcastViewModel(hostSource)
        MainViewModel::class.java -> MainViewModel()
        else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    } as T
}
