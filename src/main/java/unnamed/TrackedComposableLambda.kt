package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda made outside a composition (for setContent): the runtime calls [lambda],
 * which hands [block] the composer wrapped by de0.wrap.
 */
class TrackedComposableLambda(key: Int, block: to1, tracked: Boolean) {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked, { composer: androidx.compose.runtime.Composer, changed: Int ->
        block.n(de0.wrap(composer), changed)
    })
}
