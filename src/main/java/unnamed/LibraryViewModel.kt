package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.client.podlp.data.db.Subscription
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The user's subscriptions, kept up to date from the database while the view model lives.
 */
class LibraryViewModel(hostSource: HostSource) : ViewModel() {

    val subscriptions: StateFlow<List<Subscription>> = hostSource.subscriptionDao.getAllSubscriptions()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
