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
}

/** A fold's operation: (accumulated value, element). */
interface SuspendFunction : (Any?, Any?) -> Any?

object ObjectUtils {
    /** The element followed by [other], as Modifier.then chains them. */
    @JvmStatic
    fun combine(element: ModifierElement, other: TextSpanParams): TextSpanParams = ModifierOf(element.then(other as Modifier))
}

/** A Compose state that Java code reads and sets. */
interface MutableState : androidx.compose.runtime.MutableState<Any?>

/** A child of a transition (StateMapBase) that StateFactoryMapper makes: kind 0 or 1. */
class StateChild(@JvmField val owner: StateMapBase, @JvmField val kind: Int)
