package unnamed

object IdentityElement : ModifierNodeElement<IdentityNode>() {
    override fun create() = IdentityNode()
    override fun update(node: IdentityNode) {
        // The node holds no state to update.
    }
    /**
     * Identity-based equality means the single instance always matches itself, so its node is kept
     * across recompositions.
     */
    override fun hashCode() = System.identityHashCode(this)
    override fun equals(other: Any?): Boolean = other === this
}
