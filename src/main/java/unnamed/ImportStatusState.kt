package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The OPML import screen's state, as the import's steps set it: PodcastStateCoroutine case 0 sets it
 * as a state (SettableState), the import's steps and SubscribeCoroutine case 8 as a MutableStateFlow. One
 * value behind both; the screen collects it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ImportStatusState private constructor(private val flow: MutableStateFlow<Any?>) : SettableState, MutableStateFlow<Any?> by flow {
    constructor(initial: Any?) : this(MutableStateFlow(initial))

    override var value: Any?
        get() = flow.value
        set(value) {
            flow.value = value
        }

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}
