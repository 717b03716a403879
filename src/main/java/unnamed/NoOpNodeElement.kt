/*
 * A single shared element that creates a plain DefaultNode and does nothing on update.
 */
package unnamed

object NoOpNodeElement : ModifierNodeElement<DefaultNode>() {
  override fun create() = DefaultNode()
  override fun update(node: DefaultNode) {}
  override fun equals(other: Any?): Boolean = other === this
  override fun hashCode(): Int = 1739042953
}
