package unnamed

// The types FocusTargetNode (a compiled-form Compose node fragment that no screen creates) is written
// against: minimal types with just the members it uses. Node-system internals that only an attached
// node would reach throw, as in ScrollIndicatorTypes.kt.

/** A modifier node that hands parts of its work to other nodes (Compose's DelegatingNode). */
abstract class DelegatingModifierNode : ModifierNode() {
    private val delegates = ArrayList<Any>()

    /** Adds a node this one hands work to. */
    fun delegate(node: Any) {
        delegates.add(node)
    }

    /** Drops a node added by delegate. */
    fun undelegate(node: Any) {
        delegates.remove(node)
    }

    /** Called when a value the node read while observed has changed. */
    open fun onObservedReadsChanged() {}

    /** Whether a change of the node's element invalidates it by itself. */
    open fun shouldAutoInvalidate(): Boolean = true

    /** Called when the layout direction of the node's layout changes. */
    open fun onLayoutDirectionChanged() {}
}

/** A node that focus traversal visits. */
interface FocusTraversalNode

/** A node that holds a focus state. */
interface FocusStateNode

/** A node focus can be handed to. */
interface FocusedNode

/** The node a focus target hands focus to. */
class FocusedNodeParams(@JvmField val modifierNode: ModifierNode)

/** The key a focus target last read from its modifier local. */
class LastKey

/** The size a focus target's indication takes. */
class SizeInfo

/** The key input a focus target reacts to. */
class KeyInfo

/** What owns a focus target's interactions. */
interface Owner

/** The node that draws a focus target's focus, kept in step with the target's settings. */
class FocusDrawer(
    @JvmField var params: FocusedNodeParams?,
    @JvmField var owner: Owner?,
    @JvmField var keyInfo: KeyInfo?,
    @JvmField var orientation: Indication?,
    @JvmField var sizeInfo: SizeInfo?,
    @JvmField var enabled: Boolean,
    @JvmField var rtl: Boolean,
) : ModifierNode() {
    fun update(params: FocusedNodeParams?, owner: Owner?, keyInfo: KeyInfo?, orientation: Indication?, sizeInfo: SizeInfo?, enabled: Boolean, rtl: Boolean) {
        this.params = params
        this.owner = owner
        this.keyInfo = keyInfo
        this.orientation = orientation
        this.sizeInfo = sizeInfo
        this.enabled = enabled
        this.rtl = rtl
    }
}

/** A block run for a node under observation of what it reads; kind selects the block. */
class ObservedBlock(@JvmField val kind: Int, @JvmField val target: Any?)

/** The modifier local a focus target reads its key from. */
object FocusKeyLocal

object ModifierLocal {
    /** The value of a modifier local as the attached node sees it. */
    @JvmStatic
    fun currentValueOf(node: ModifierNode, local: Any): Any? = throw UnsupportedOperationException("not in the build")
}

/** What a node reads from the layout node it sits on. */
class LayoutNodeInfo(@JvmField val layoutDirection: androidx.compose.ui.unit.LayoutDirection)
