/*
 * Builds a DelegatingNode around a Mapper. On update it swaps in this element's delegate and
 * refreshes the node.
 */
package unnamed

internal class DelegatingNodeElement(
    val delegate: Mapper
) : ModifierNodeElement<DelegatingNode>() {
  override fun create() = DelegatingNode(DelegatingNodeState(), delegate = delegate)

  override fun update(node: DelegatingNode) {
    node.delegate = delegate
    node.refresh()
  }

  /**
   * Elements match only when they hold the very same Mapper instance, so a new instance counts as
   * a change.
   */
  override fun equals(other: Any?): Boolean {
    return other is DelegatingNodeElement &&
        delegate === other.delegate
  }

  override fun hashCode() = delegate.hashCode()
}
