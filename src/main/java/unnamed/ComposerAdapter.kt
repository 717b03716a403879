@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal

/**
 * The composer that compiled-form UI code is handed. Files name it ComposerAdapter, ComposerImplAdapter, UiComposer, Composer or
 * CompositionComposer; they are one chain of types, and [wrap] always builds the last of them, so
 * a composer cast to any of those names works. Each name carries the members its callers use and
 * hands on to the real Compose runtime composer it wraps.
 */
open class ComposerAdapter(@JvmField val real: androidx.compose.runtime.Composer) {
    /** The recomposition fields compiled-form code swaps (SwitchedCoroutineTask case 2); the real composer keeps its own. */
    @JvmField var M: wd0? = null
    @JvmField var G: SlotTableRef? = null
    @JvmField var o: IntArray? = null
    @JvmField var v: b53? = null

    /** shouldExecute: false when the group may be skipped. */
    fun T(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags)

    fun j(local: Any?): Any? = when (local) {
        is CompositionLocalAdapter -> local.read(real.consume(local.local))
        is SchemeProvider -> real.consume(local.local)
        else -> real.consume(local as CompositionLocal<*>)
    }

    fun h(value: Any?): Boolean = real.changed(value)

    fun f(value: Any?): Boolean = real.changed(value)

    /** The remembered value, with the runtime's empty marker read as [EmptySlot.a]. */
    fun Q(): Any? = real.rememberedValue().let { if (it === androidx.compose.runtime.Composer.Empty) EmptySlot.a else it }

    fun m0(value: Any?) = real.updateRememberedValue(value)

    fun W() = real.skipToGroupEnd()

    /** startRestartGroup. */
    open fun d0(key: Int) {
        real.startRestartGroup(key)
    }

    /** endRestartGroup: the restart scope, or null when the group reads no state. */
    open fun t(): ScopeUpdate? = real.endRestartGroup()?.let(::ScopeUpdate)

    fun e(value: Long): Boolean = real.changed(value)

    open fun d(value: Int): Boolean = real.changed(value)

    /** Runs a real composable in this composer's current group. */
    @Suppress("UNCHECKED_CAST")
    fun content(changed: Int = 0, body: @Composable () -> Unit) {
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(real, changed)
    }

    companion object {
        @JvmStatic
        fun wrap(real: androidx.compose.runtime.Composer): CompositionComposer = CompositionComposer(real)
    }
}

open class UiComposer(real: androidx.compose.runtime.Composer) : ComposerImplAdapter(real) {
    /** Read by Java as fields: brought up to date by each group and node call, as the runtime's own. */
    @JvmField
    var inserting: Boolean = real.inserting

    @JvmField
    var compoundKeyHash: Long = real.compositeKeyHashCode

    @JvmField
    var keyHash: Long = real.compositeKeyHashCode

    protected fun sync() {
        inserting = real.inserting
        compoundKeyHash = real.compositeKeyHashCode
        keyHash = compoundKeyHash
    }

    fun shouldRun(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags).also { sync() }

    fun changedRef(value: Any?): Boolean = real.changed(value)

    fun changedInstanceRef(value: Any?): Boolean = real.changedInstance(value)

    fun changedBool(value: Boolean): Boolean = real.changed(value)

    fun changedInt(value: Int): Boolean = real.changed(value)

    /** The remembered value, [EmptySlot.a] when empty. */
    fun nextSlot(): Any? = Q()

    fun storeSlot(value: Any?) = real.updateRememberedValue(value)

    /** The composition locals at this point, for the node being composed. */
    fun currentLocals(): LocalMap = LocalMap(real.currentCompositionLocalMap)

    fun currentLocalMap(): LocalMap = currentLocals()

    /** Starts a node's group, as compiled-form Layout code does before createNode or useNode. */
    fun startNode() {
        real.startNode()
        sync()
    }

    /** Creates the node from a factory: the runtime's, or a [NodeFactory] that holds one. */
    @Suppress("UNCHECKED_CAST")
    fun createNode(factory: Any) {
        real.createNode((if (factory is NodeFactory) factory.create else factory) as () -> Any?)
        sync()
    }

    fun useNode() {
        real.useNode()
        sync()
    }

    fun reuseNode() = useNode()

    /** startReplaceGroup. */
    fun startGroup(key: Int) {
        real.startReplaceGroup(key)
        sync()
    }

    /** Ends a node (true) or a replace group (false). */
    fun endGroup(isNode: Boolean) {
        if (isNode) real.endNode() else real.endReplaceGroup()
        sync()
    }

    /** Reads a CompositionLocal, a [CompositionLocalAdapter], or a theme value ([ThemeLocal]). */
    fun consume(local: Any?): Any? {
        if (local !is ThemeLocal) return j(local)
        var value: Any? = null
        content { value = local.read() }
        return value
    }

    fun readLocal(local: Any?): Any? = consume(local)

    fun skipRest() = real.skipToGroupEnd()

    /** shouldExecute: false when the group may be skipped. */
    fun shouldRender(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags)

    fun changed(value: Any?): Boolean = real.changed(value)

    fun skipToGroupEnd() = real.skipToGroupEnd()

    /** The remembered value, with the runtime's empty marker read as [ComposerEmpty.EMPTY] ([EmptySlot.a]). */
    fun rememberedValue(): Any? = Q()

    fun updateRememberedValue(value: Any?) = real.updateRememberedValue(value)
}

/**
 * Carries the real Composer's own member names that compiled-form code calls, each handing on to
 * [real]. Java reads [inserting] and [compoundKeyHash] as fields: they are brought up to date by
 * each group and node call below, so they hold the runtime's values where the code reads them.
 */
open class Composer(real: androidx.compose.runtime.Composer) : UiComposer(real) {
    open fun startRestartGroup(key: Int): Composer {
        real.startRestartGroup(key)
        sync()
        return this
    }

    /** The restart scope, or null when the group reads no state; see [RestartScope]. */
    fun endRestartGroup(): RestartScope? = real.endRestartGroup()?.let(::RestartScope).also { sync() }

    fun startReplaceGroup(key: Int) {
        real.startReplaceGroup(key)
        sync()
    }

    @Suppress("DEPRECATION")
    fun startReplaceableGroup(key: Int) {
        real.startReplaceableGroup(key)
        sync()
    }

    /** Ends a group begun by startReplaceableGroup; the flag is false for a group that is no node. */
    @Suppress("DEPRECATION")
    fun endReplaceableGroup(isNode: Boolean) {
        if (isNode) real.endNode() else real.endReplaceableGroup()
        sync()
    }

    fun endReplaceGroup() {
        real.endReplaceGroup()
        sync()
    }

    fun endNode() {
        real.endNode()
        sync()
    }

    /** Ends a node (true) or a replace group (false). */
    fun end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    fun changedInstance(value: Any?): Boolean = real.changedInstance(value)

    fun changedBoolean(value: Boolean): Boolean = real.changed(value)

    fun changedFloat(value: Float): Boolean = real.changed(value)

    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags).also { sync() }

    fun currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = real.currentCompositionLocalMap

    fun getCurrentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = real.currentCompositionLocalMap

    fun getInserting(): Boolean = real.inserting

    fun getApplier(): Any = real.applier

    fun startReusableNode() {
        real.startReusableNode()
        sync()
    }

}

/** The last of the chain: the type [ComposerAdapter.wrap] builds. */
class CompositionComposer(real: androidx.compose.runtime.Composer) : Composer(real) {
    override fun startRestartGroup(key: Int): CompositionComposer {
        super.startRestartGroup(key)
        return this
    }
}

/**
 * The runtime's restart scope as compiled-form code sets it: the block given to [updateBlock]
 * gets the runtime's composer wrapped by [ComposerAdapter.wrap] when the runtime calls it back.
 */
class RestartScope(private val scope: androidx.compose.runtime.ScopeUpdateScope) : RecomposeScope(scope) {
    var updateBlock: TwoArgLambda? = null
        set(block) {
            field = block
            if (block != null) scope.updateScope { composer, changed -> block.n(ComposerAdapter.wrap(composer), changed) }
        }
}

/**
 * The restart scope under the name Java code gives it: [block] (a restarter taking the composer
 * and the changed bits) is set as a field after the group ends, and is read when the runtime
 * restarts the group.
 */
open class RecomposeScope(scope: androidx.compose.runtime.ScopeUpdateScope) {
    @JvmField
    var block: Any? = null

    init {
        scope.updateScope { composer, changed -> (block as Callback2?)?.invoke(ComposerAdapter.wrap(composer), changed) }
    }
}
