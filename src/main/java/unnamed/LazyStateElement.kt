/*
 * Builds a LazyNode that keeps a reference back to this element. awaitInitialized suspends on a
 * signal that is created on first use.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

internal class LazyStateElement : ModifierNodeElement<LazyNode>() {
  var owner: LazyNode? = null
  var lazyDelegate: CompletableDeferred<Unit>? = null

  override fun create(): LazyNode = LazyNode(this)

  override fun update(node: LazyNode) {
  }

  override fun equals(other: Any?): Boolean {
    // Identity equality means no two instances ever count as equal.
    return other === this
  }

  override fun hashCode() = 234

  suspend fun awaitInitialized() {
    // Only the first call creates and stores the signal. It also refreshes the owner node if that
    // node is already initialized; later calls reuse the stored signal.
    val delegate = lazyDelegate ?: Providers.newSignal().also {
      lazyDelegate = it
      val ownerNode = owner
      if (ownerNode != null && ownerNode.initialized)
        ownerNode.refresh()
    }
    delegate.await()
  }
}
