/*
 * Defines a clickable modifier element, with click, long-click and double-click settings, that
 * builds and refreshes a ClickableNode. create copies every setting into a fresh node. update
 * rewrites an existing node in place, flags changes to some settings, and passes that flag on.
 * equals and hashCode cover the same eight properties.
 */
package unnamed

internal class CombinedClickableElement(
    private val interactionSource: InteractionSource,
    private val indication: Indication,
    private val enabled: Boolean,
    private val onClickLabel: ClickLabel?,
    private val hasRole: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val isDoubleClickEnabled: Boolean,
) : ModifierNodeElement<ClickableNode>() {
    override fun create(): ClickableNode {
        // SHARED_LAMBDA, enabled, the label and indication go through the constructor, and the
        // rest are assigned afterwards.
        val node = ClickableNode(SHARED_LAMBDA, enabled, onClickLabel, indication)
        node.interactionSource = interactionSource
        node.indication = indication
        node.hasRole = hasRole
        node.onClick = onClick
        node.onLongClick = onLongClick
        node.isDoubleClickEnabled = isDoubleClickEnabled
        return node
    }

    override fun update(node: ClickableNode) {
        // Tells the node whether one of the tracked properties changed
        var changed = false
        if (node.interactionSource != interactionSource) {
            node.interactionSource = interactionSource
            changed = true
        }
        // Indication is compared by identity, so an equal but distinct instance still counts as a
        // change.
        if (node.indication !== indication) {
            node.indication = indication
            changed = true
        }
        if (node.isDoubleClickEnabled != isDoubleClickEnabled) {
            node.isDoubleClickEnabled = isDoubleClickEnabled
            changed = true
        }
        // Callbacks and hasRole are reassigned unconditionally without setting changed, so a new
        // lambda alone never raises the flag.
        node.onClick = onClick
        node.onLongClick = onLongClick
        node.hasRole = hasRole
        // enabled and onClickLabel are not compared here; node.update receives them along with the
        // changed flag.
        node.update(
            SHARED_LAMBDA,
            enabled,
            onClickLabel,
            indication,
            changed
        )
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + indication.hashCode()
        result = 31 * result + enabled.hashCode()
        // A null onClickLabel contributes 0.
        result = 31 * result + (onClickLabel?.hashCode() ?: 0)
        result = 31 * result + hasRole.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + onLongClick.hashCode()
        result = 31 * result + isDoubleClickEnabled.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CombinedClickableElement) return false

        // Both interactionSource and indication must be the same instance, not merely equal.
        if (interactionSource !== other.interactionSource) return false
        if (indication !== other.indication) return false
        if (enabled != other.enabled) return false
        if (onClickLabel != other.onClickLabel) return false
        if (hasRole != other.hasRole) return false
        if (onClick != other.onClick) return false
        if (onLongClick != other.onLongClick) return false
        if (isDoubleClickEnabled != other.isDoubleClickEnabled) return false

        return true
    }

    companion object {
        /**
         * One LambdaGroup, built once, is passed to every node this class creates or updates.
         */
        private val SHARED_LAMBDA = LambdaGroup(25)
    }
}
