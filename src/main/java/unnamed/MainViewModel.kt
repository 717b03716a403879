package unnamed

import androidx.lifecycle.ViewModel
import com.client.podlp.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State shared by the main screens: the title shown in the options menu and the list the current
 * screen offers.
 */
class MainViewModel : ViewModel() {

    /** The entries the centre key's long press acts on (PlayerKeyHandler branch 2); none are added yet. */
    @JvmField
    val playlist = Playlist()

    val titleRes = MutableStateFlow(R.string.app_name)

    private val entriesState = MutableStateFlow<List<Any?>>(emptyList())
    val entries: StateFlow<List<Any?>> = entriesState

    fun update(list: List<Any?>) {
        entriesState.value = list
    }
}
