package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The types the soft-key bar's view model (AlignmentViewModel) is built from: the AndroidViewModel
 * it extends, its lazily read "shown" flag and the label broadcast it sends to a system bar.
 */

/** AndroidViewModel as compiled-form code extends it; b is the application's context. */
open class ApplicationViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val b: Context = application
}

/** A value computed once, on the first read, by its initializer. */
class wy4(initializer: NoArgLambda) : kotlin.Lazy<Any?> by lazy({ initializer.b() })

/** MutableSharedFlow(): b(null, 7) takes every default (no replay, no extra buffer). */
object SharedFlowFactory {
    @JvmStatic
    fun b(replay: Any?, defaults: Int): ListFlow = ListFlow(MutableSharedFlow())
}

/**
 * Lambdas over a context. Case 22: whether a system soft-key bar takes this app's labels, that is,
 * whether any receiver answers [ShareBroadcast.ACTION].
 */
class ContextLambda(private val kind: Int, private val context: Context) : NoArgLambda {
    override fun b(): Any? = when (kind) {
        22 -> context.packageManager.queryBroadcastReceivers(Intent(ShareBroadcast.ACTION), 0).isNotEmpty()
        else -> throw IllegalStateException("ContextLambda kind $kind")
    }
}

/** The labels broadcast to a system soft-key bar. */
object ShareBroadcast {
    /** The vendor bar's action is not in the tree; this names the constant, so no receiver answers it. */
    const val ACTION = "unnamed.ShareBroadcast.ACTION"
}

/** A label as the bar shows it: blank text has none. */
object TextResolver {
    @JvmStatic
    fun resolve(context: Context, text: String): String? = text.ifBlank { null }
}
