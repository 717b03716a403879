package unnamed

/**
 * As a data class, elements with equal labels compare equal, so an unchanged label keeps the node
 * as it is.
 */
private data class LabelElement(val label: String) : ModifierNodeElement<LabelNode>() {
    override fun create() = LabelNode().also { it.label = label }
    override fun update(node: LabelNode) { node.label = label }
}
