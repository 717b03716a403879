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
 * de0.wrap on the way in.
 */

/** A two-argument lambda as compiled-form code implements it: content(composer, changed). */
fun interface to1 {
    fun n(first: Any?, second: Any?): Any?
}

/** A no-argument lambda as compiled-form code implements it. */
fun interface do1 {
    fun b(): Any?
}

/** The Unit value that compiled-form lambdas return. */
class tc5 private constructor() {
    companion object {
        @JvmField
        val a = tc5()
    }
}

/** Type of the empty-slot marker [vd0.a]; Java code names the type [EmptyMarker]. */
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
    val EMPTY: EmptyMarker = vd0.a

    @JvmField
    val marker: EmptyMarker = vd0.a

    @JvmField
    val empty: EmptyMarker = vd0.a
}

/** Holds the empty-slot marker: what [de0.Q] returns for a slot nothing was remembered in. */
object vd0 {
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
    fun K(modifier: z13, horizontal: Float, vertical: Float, defaults: Int): z13 =
        LayoutHelpers.paddingAxes(modifier, horizontal, vertical, defaults).asParams()

    /** Padding (start, top, end, bottom); a defaulted side is 0. */
    @JvmStatic
    fun L(modifier: z13, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): z13 =
        LayoutHelpers.paddingEdges(modifier, start, top, end, bottom, defaults).asParams()

    @JvmStatic
    fun P(key: Int, block: to1, composer: de0): ic0 =
        ic0(composableLambda(composer.real, key, true, { c: androidx.compose.runtime.Composer, changed: Int ->
            block.n(de0.wrap(c), changed)
        }))
}

/** State read by compiled-form code: a real runtime State under the names the files use. */
interface rt4 : State<Any?>

/** A state compiled-form code reads and sets (setValue); read-only states refuse the set. */
interface d63 : rt4, androidx.compose.runtime.MutableState<Any?>

private class StateAdapter(private val state: State<Any?>) : d63 {
    override var value: Any?
        get() = state.value
        set(value) = throw UnsupportedOperationException("read-only state")

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}

/** collectAsState. */
object ih4 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(flow: Any, initial: Any?, context: Any?, composer: de0, changed: Int, defaults: Int): d63 {
        var state: State<Any?>? = null
        composer.content { state = (flow as Flow<Any?>).collectAsState(initial) }
        return StateAdapter(state!!)
    }

    /** collectAsState of a StateFlow, starting from its value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(flow: Any, composer: de0): d63 = a(flow, (flow as kotlinx.coroutines.flow.StateFlow<Any?>).value, null, composer, 0, 0)

    /** derivedStateOf. */
    @JvmStatic
    fun e(calculation: do1): d63 = StateAdapter(androidx.compose.runtime.derivedStateOf { calculation.b() })

    /** mutableStateOf: a state compiled-form code reads (d63) and sets (MutableState). */
    @JvmStatic
    fun o(value: Any?): tj3 = MutableStateAdapter(androidx.compose.runtime.mutableStateOf(value))
}

/** A state compiled-form code reads and sets. */
interface tj3 : d63

private class MutableStateAdapter(state: androidx.compose.runtime.MutableState<Any?>) : tj3,
    androidx.compose.runtime.MutableState<Any?> by state

/** rememberSaveable (the statics); the class is the measurement manager that MeasurementProvider implements (see Providers). */
abstract class oj3 : Providers() {
    /** Restores a saved value (compiled-form library internal whose body is not in the tree). */
    fun k(key: Any?, values: List<*>): Any? = throw UnsupportedOperationException("oj3.k")

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun I(inputs: Array<Any?>, saver: Any, init: do1, composer: de0, changed: Int, defaults: Int): Any {
            var value: Any? = null
            composer.content { value = rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { init.b()!! } }
            return value!!
        }
    }
}

/** A CompositionLocal as compiled-form code holds it; [read] adapts the value it gives. */
class du4(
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
    val r = du4(LocalUriHandler) { it as? xd5 ?: xd5.of(it as UriHandler) }

    /** LocalLayoutDirection, provided from a [fe2]. */
    @JvmField
    val n = du4(androidx.compose.ui.platform.LocalLayoutDirection, provide = {
        if (it == fe2.Rtl) androidx.compose.ui.unit.LayoutDirection.Rtl else androidx.compose.ui.unit.LayoutDirection.Ltr
    })

    /** LocalViewConfiguration; compiled-form code reads none of its members. */
    @JvmField
    val s = du4(androidx.compose.ui.platform.LocalViewConfiguration) { ni5() }
}

/** A UriHandler as compiled-form code reads it from [af0.r]. */
interface xd5 : UriHandler {
    companion object {
        fun of(handler: UriHandler): xd5 = object : xd5, UriHandler by handler {}
    }
}

/** Class references: k34.a(Class) gives the KClass compiled-form code passes around. */
class r60(@JvmField val kclass: KClass<*>)

object k34 {
    @JvmStatic
    fun a(javaClass: Class<*>): r60 = r60(javaClass.kotlin)
}

/** Compiled-form statics, and the serialization encoder a serializer is handed (EncoderOf): y begins a structure. */
abstract class hf6 {
    abstract fun y(descriptor: lh4): StructureWriter

    companion object {
        /** CompositionLocalProvider. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun d(provided: ProvidedValue<*>, content: Any, composer: de0, changed: Int) {
            composer.content { CompositionLocalProvider(provided) { (content as @Composable () -> Unit)() } }
        }

        /** rememberCoroutineScope's scope, as compiled-form code holds it. */
        @JvmStatic
        fun E(composer: de0): xk0 = object : xk0, kotlinx.coroutines.CoroutineScope by Effects.createCompositionScope(composer) {}

        /** LaunchedEffect keyed on [key]. */
        @JvmStatic
        fun k(composer: de0, block: to1, key: Any?) {
            composer.content {
                androidx.compose.runtime.LaunchedEffect(key) {
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.n(this, jj0.of(continuation)) }
                }
            }
        }

        /** LaunchedEffect keyed on [keys]. */
        @JvmStatic
        fun n(keys: Array<Any?>, block: to1, composer: de0) {
            composer.content {
                androidx.compose.runtime.LaunchedEffect(*keys) {
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.n(this, jj0.of(continuation)) }
                }
            }
        }

        /** FlowRow. */
        @JvmStatic
        fun i(modifier: z13, horizontal: rh, vertical: rh, alignment: Any?, maxItems: Int, maxLines: Int, content: Any, composer: de0, changed: Int) =
            EpisodePageGlue.flowRow(modifier, horizontal, vertical, content, composer)

        /** The Java class of a class reference. */
        @JvmStatic
        fun g0(cls: r60): Class<*> = cls.kclass.java
    }
}
