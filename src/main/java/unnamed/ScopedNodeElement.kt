package unnamed

private class ScopedNodeElement(
  private val provider: LayoutAxes,
  private val action: (Any?, Any?) -> Any?,
  private val key: Any,
) : ModifierNodeElement<ScopedNode>() {
  /**
   * The new node receives this element's provider and action directly.
   */
  override fun create() = ScopedNode().apply {
    this.provider = this@ScopedNodeElement.provider
    this.action = this@ScopedNodeElement.action
  }

  override fun hashCode(): Int {
    var result = provider.hashCode()
    // constant false flag
    result = 31 * result + false.hashCode()
    result = 31 * result + key.hashCode()
    return result
  }

  /**
   * Provider is compared by identity and key by equals. Action is ignored, so two elements that
   * differ only in their lambda are equal.
   */
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is ScopedNodeElement -> false
      provider !== other.provider -> false
      key != other.key -> false
      else -> true
    }
  }

  /**
   * Both provider and action are copied onto the existing node.
   */
  override fun update(node: ScopedNode) {
    node.provider = provider
    node.action = action
  }
}
