package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/*
 * Compiled-form UI code calls the Compose runtime through these names. Each hands on to the real
 * runtime; whatever the runtime calls back (content lambdas) gets the composer wrapped by
 * ComposerAdapter.wrap on the way in.
 */

/** A two-argument lambda as compiled-form code implements it: content(composer, changed). */
fun interface TwoArgLambda {
    fun n(first: Any?, second: Any?): Any?
}

/** A no-argument lambda as compiled-form code implements it. */
fun interface NoArgLambda {
    fun b(): Any?
}

/** The Unit value that compiled-form lambdas return. */
class UnitResult private constructor() {
    companion object {
        @JvmField
        val a = UnitResult()
    }
}

/** Type of the empty-slot marker [EmptySlot.a]; Java code names the type [EmptyMarker]. */
class ca4 internal constructor() : EmptyMarker() {
    companion object {
        /** The frame clock's context key. */
        @JvmField
        val D: Any = androidx.compose.runtime.MonotonicFrameClock.Key
    }
}

/** The empty-slot marker's type under the name Java code uses. */
abstract class EmptyMarker : ComposeObject()

/** The empty-slot marker under the name Java code uses: what rememberedValue gives for an empty slot. */
object ComposerEmpty {
    @JvmField
    val EMPTY: EmptyMarker = EmptySlot.a

    @JvmField
    val marker: EmptyMarker = EmptySlot.a

    @JvmField
    val empty: EmptyMarker = EmptySlot.a
}

/** Holds the empty-slot marker: what [ComposerAdapter.Q] returns for a slot nothing was remembered in. */
object EmptySlot {
    @JvmField
    val a = ca4()
}

/** Element type of a remember call's (empty) key array. */
class k93

/** Composable lambdas: wraps compiled-form content so the runtime can call and restart it. */
object ga5 {
    /** What the main scaffold hands its callback at each composition (PlayerLambda): nothing. */
    @JvmField
    val c: Any? = null

    /** Padding (horizontal, vertical); a defaulted side is 0. */
    @JvmStatic
    fun K(modifier: ChainModifier, horizontal: Float, vertical: Float, defaults: Int): ChainModifier =
        LayoutHelpers.paddingAxes(modifier, horizontal, vertical, defaults).asParams()

    /** Padding (start, top, end, bottom); a defaulted side is 0. */
    @JvmStatic
    fun L(modifier: ChainModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ChainModifier =
        LayoutHelpers.paddingEdges(modifier, start, top, end, bottom, defaults).asParams()

    @JvmStatic
    fun P(key: Int, block: TwoArgLambda, composer: ComposerAdapter): ComposableLambdaAdapter =
        ComposableLambdaAdapter(composableLambda(composer.real, key, true, { c: androidx.compose.runtime.Composer, changed: Int ->
            block.n(ComposerAdapter.wrap(c), changed)
        }))
}

/** State read by compiled-form code: a real runtime State under the names the files use. */
interface ReadableState : State<Any?>

/** A state compiled-form code reads and sets (setValue); read-only states refuse the set. */
interface SettableState : ReadableState, androidx.compose.runtime.MutableState<Any?>

private class StateAdapter(private val state: State<Any?>) : SettableState {
    override var value: Any?
        get() = state.value
        set(value) = throw UnsupportedOperationException("read-only state")

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}

/** collectAsState. */
object StateFactories {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(flow: Any, initial: Any?, context: Any?, composer: ComposerAdapter, changed: Int, defaults: Int): SettableState {
        var state: State<Any?>? = null
        composer.content { state = (flow as Flow<Any?>).collectAsState(initial) }
        return StateAdapter(state!!)
    }

    /** collectAsState of a StateFlow, starting from its value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(flow: Any, composer: ComposerAdapter): SettableState = a(flow, (flow as kotlinx.coroutines.flow.StateFlow<Any?>).value, null, composer, 0, 0)

    /** derivedStateOf. */
    @JvmStatic
    fun e(calculation: NoArgLambda): SettableState = StateAdapter(androidx.compose.runtime.derivedStateOf { calculation.b() })

    /** mutableStateOf: a state compiled-form code reads (SettableState) and sets (MutableState). */
    @JvmStatic
    fun o(value: Any?): MutableStateRef = MutableStateAdapter(androidx.compose.runtime.mutableStateOf(value))
}

/** A state compiled-form code reads and sets. */
interface MutableStateRef : SettableState

private class MutableStateAdapter(state: androidx.compose.runtime.MutableState<Any?>) : MutableStateRef,
    androidx.compose.runtime.MutableState<Any?> by state

/** rememberSaveable (the statics); the class is the measurement manager that MeasurementProvider implements (see Providers). */
abstract class oj3 : Providers() {
    /** Restores a saved value (compiled-form library internal whose body is not in the tree). */
    fun k(key: Any?, values: List<*>): Any? = throw UnsupportedOperationException("oj3.k")

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun I(inputs: Array<Any?>, saver: Any, init: NoArgLambda, composer: ComposerAdapter, changed: Int, defaults: Int): Any {
            var value: Any? = null
            composer.content { value = rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { init.b()!! } }
            return value!!
        }
    }
}

/** A CompositionLocal as compiled-form code holds it; [read] adapts the value it gives. */
class CompositionLocalAdapter(
    @JvmField val local: ProvidableCompositionLocal<*>,
    private val provide: (Any?) -> Any? = { it },
    private val adapt: (Any?) -> Any? = { it },
) {
    fun read(value: Any?): Any? = adapt(value)

    @Suppress("UNCHECKED_CAST")
    fun a(value: Any?): ProvidedValue<*> = (local as ProvidableCompositionLocal<Any?>) provides provide(value)
}

/** The platform's CompositionLocals under the names the files use. */
object k8 {
    @JvmField
    val b = LocalContext

    @JvmField
    val c = LocalResources
}

object af0 {
    @JvmField
    val r = CompositionLocalAdapter(LocalUriHandler) { it as? UriHandlerAdapter ?: UriHandlerAdapter.of(it as UriHandler) }

    /** LocalLayoutDirection, provided from a [fe2]. */
    @JvmField
    val n = CompositionLocalAdapter(androidx.compose.ui.platform.LocalLayoutDirection, provide = {
        if (it == fe2.Rtl) androidx.compose.ui.unit.LayoutDirection.Rtl else androidx.compose.ui.unit.LayoutDirection.Ltr
    })

    /** LocalViewConfiguration; compiled-form code reads none of its members. */
    @JvmField
    val s = CompositionLocalAdapter(androidx.compose.ui.platform.LocalViewConfiguration) { ni5() }
}

/** A UriHandler as compiled-form code reads it from [af0.r]. */
interface UriHandlerAdapter : UriHandler {
    companion object {
        fun of(handler: UriHandler): UriHandlerAdapter = object : UriHandlerAdapter, UriHandler by handler {}
    }
}

/** Class references: KClassRefs.a(Class) gives the KClass compiled-form code passes around. */
class KClassRef(@JvmField val kclass: KClass<*>)

object KClassRefs {
    @JvmStatic
    fun a(javaClass: Class<*>): KClassRef = KClassRef(javaClass.kotlin)
}

/** Compiled-form statics, and the serialization encoder a serializer is handed (EncoderOf): y begins a structure. */
abstract class hf6 {
    abstract fun y(descriptor: StructureDescriptor): StructureWriter

    companion object {
        /** CompositionLocalProvider. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun d(provided: ProvidedValue<*>, content: Any, composer: ComposerAdapter, changed: Int) {
            composer.content { CompositionLocalProvider(provided) { (content as @Composable () -> Unit)() } }
        }

        /** rememberCoroutineScope's scope, as compiled-form code holds it. */
        @JvmStatic
        fun E(composer: ComposerAdapter): CoroutineScopeAdapter = object : CoroutineScopeAdapter, kotlinx.coroutines.CoroutineScope by Effects.createCompositionScope(composer) {}

        /** LaunchedEffect keyed on [key]. */
        @JvmStatic
        fun k(composer: ComposerAdapter, block: TwoArgLambda, key: Any?) {
            composer.content {
                androidx.compose.runtime.LaunchedEffect(key) {
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.n(this, ContinuationAdapter.of(continuation)) }
                }
            }
        }

        /** LaunchedEffect keyed on [keys]. */
        @JvmStatic
        fun n(keys: Array<Any?>, block: TwoArgLambda, composer: ComposerAdapter) {
            composer.content {
                androidx.compose.runtime.LaunchedEffect(*keys) {
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.n(this, ContinuationAdapter.of(continuation)) }
                }
            }
        }

        /** FlowRow. */
        @JvmStatic
        fun i(modifier: ChainModifier, horizontal: SpacedByArrangement, vertical: SpacedByArrangement, alignment: Any?, maxItems: Int, maxLines: Int, content: Any, composer: ComposerAdapter, changed: Int) =
            EpisodePageGlue.flowRow(modifier, horizontal, vertical, content, composer)

        /** The Java class of a class reference. */
        @JvmStatic
        fun g0(cls: KClassRef): Class<*> = cls.kclass.java
    }
}
