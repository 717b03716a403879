package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The default (CPU) dispatcher. */
object DispatcherHolder {
    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    /** A back dispatcher and its owner, as CallbackLambda case 4 reads them; none here. */
    @JvmField
    val dispatcher: Dispatcher? = null

    @JvmField
    val owner: DispatcherOwner? = null
}
