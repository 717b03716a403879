package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda made outside a composition (for setContent): the runtime calls [lambda],
 * which hands [block] the composer wrapped by ComposerAdapter.wrap.
 */
class TrackedComposableLambda(key: Int, block: TwoArgLambda, tracked: Boolean) {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked, { composer: androidx.compose.runtime.Composer, changed: Int ->
        block.n(ComposerAdapter.wrap(composer), changed)
    })
}
