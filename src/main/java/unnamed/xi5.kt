package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** viewModelScope, as compiled-form code reaches it. */
object xi5 {
    @JvmStatic
    fun a(model: PodcastPageActions): CoroutineScope = (model as ViewModel).viewModelScope
}
