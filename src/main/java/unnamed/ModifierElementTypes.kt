package unnamed

import androidx.compose.ui.Modifier

/*
 * What the modifier-element fragments (TypedDispatcher, ObservableBoolean) compile against:
 * Compose's Modifier.Element, with its calls under the names that compiled-form code gives them.
 */

/** A modifier element: Compose's, with any/fold/then also taken in the forms the fragments write. */
interface ModifierElement : TextSpanParams, Modifier.Element {
    fun apply(other: TextSpanParams): TextSpanParams = ObjectUtils.combine(this, other)

    fun accept(visitor: (Any?, Any?) -> Any?, arg: Any?): Any? = visitor(arg, this)

    fun any(predicate: Mapper): Boolean = predicate(this) as Boolean

    fun foldIn(operation: SuspendFunction, initial: Any?): Any? = operation(initial, this)

    fun then(other: TextSpanParams): TextSpanParams = ObjectUtils.combine(this, other)

    /*
     * A layout modifier's measure and intrinsic sizes, as DelegatingLayoutNode calls them with
     * itself as scope and the link it wraps; a plain element measures nothing.
     */
    fun measure(scope: LayoutWrapper, measurable: LayoutWrapper?, constraints: Long): Any? =
        throw UnsupportedOperationException("not a layout modifier")

    fun minIntrinsicWidth(scope: LayoutWrapper, measurable: LayoutWrapper?, height: Int): Int =
        throw UnsupportedOperationException("not a layout modifier")

    fun maxIntrinsicWidth(scope: LayoutWrapper, measurable: LayoutWrapper?, height: Int): Int =
        throw UnsupportedOperationException("not a layout modifier")

    fun minIntrinsicHeight(scope: LayoutWrapper, measurable: LayoutWrapper?, width: Int): Int =
        throw UnsupportedOperationException("not a layout modifier")

    fun maxIntrinsicHeight(scope: LayoutWrapper, measurable: LayoutWrapper?, width: Int): Int =
        throw UnsupportedOperationException("not a layout modifier")
}

/** A fold's operation: (accumulated value, element). */
interface SuspendFunction : (Any?, Any?) -> Any?

object ObjectUtils {
    /** The element followed by [other], as Modifier.then chains them. */
    @JvmStatic
    fun combine(element: ModifierElement, other: TextSpanParams): TextSpanParams = ModifierOf(element.then(other as Modifier))

    /** A layout modifier node's intrinsic sizes, measured through the node (Compose's NodeMeasuringIntrinsics). */
    @JvmStatic
    fun minIntrinsicWidth(node: LayoutNodeModifier, scope: IntrinsicScope, measurable: MeasurableNode, height: Int): Int =
        throw UnsupportedOperationException("not in the build")

    @JvmStatic
    fun maxIntrinsicWidth(node: LayoutNodeModifier, scope: IntrinsicScope, measurable: MeasurableNode, height: Int): Int =
        throw UnsupportedOperationException("not in the build")

    @JvmStatic
    fun minIntrinsicHeight(node: LayoutNodeModifier, scope: IntrinsicScope, measurable: MeasurableNode, width: Int): Int =
        throw UnsupportedOperationException("not in the build")

    @JvmStatic
    fun maxIntrinsicHeight(node: LayoutNodeModifier, scope: IntrinsicScope, measurable: MeasurableNode, width: Int): Int =
        throw UnsupportedOperationException("not in the build")
}

/** A Compose state that Java code reads and sets. */
interface MutableState : androidx.compose.runtime.MutableState<Any?>

/** A child of a transition (StateMapBase) that StateFactoryMapper makes: kind 0 or 1. */
class StateChild(@JvmField val owner: StateMapBase, @JvmField val kind: Int)

/** A clickable's accessibility label. */
class ClickLabel

/** One of compiled-form code's grouped lambdas, by its number. */
class LambdaGroup(@JvmField val id: Int)

/** The node that CombinedClickableElement makes and updates: what a click, long click or double click runs. */
class ClickableNode(
    private var lambdaGroup: LambdaGroup,
    private var enabled: Boolean,
    private var onClickLabel: ClickLabel?,
    var indication: Indication,
) : androidx.compose.ui.Modifier.Node() {
    lateinit var interactionSource: InteractionSource
    var hasRole = false
    var onClick: () -> Unit = {}
    var onLongClick: () -> Unit = {}
    var isDoubleClickEnabled = false

    /** Takes the element's values; [changed] says whether a tracked one changed. */
    fun update(lambdaGroup: LambdaGroup, enabled: Boolean, onClickLabel: ClickLabel?, indication: Indication, changed: Boolean) {
        this.lambdaGroup = lambdaGroup
        this.enabled = enabled
        this.onClickLabel = onClickLabel
        this.indication = indication
    }
}

/** An item of a selectable list: whether it is selected, as a state. */
class SelectableItem(@JvmField val selected: ObservableValue)

/** A component's default spec (SpecDefaults.instance). */
class DefaultSpec

object SpecDefaults {
    @JvmField
    val instance = DefaultSpec()
}
