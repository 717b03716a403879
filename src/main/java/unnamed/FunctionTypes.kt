package unnamed

/** A no-argument function as compiled-form code passes it (onBack, onConfirm...). */
interface NoArgFunction : () -> Any?

/** A one-argument function as compiled-form code passes it. */
interface OneArgFunction : (Any?) -> Any?

/**
 * A two-argument function as compiled-form code passes it; a suspend block is one too, taking its
 * receiver and its continuation.
 */
interface TwoArgFunction : (Any?, Any?) -> Any? {
    /** The function under the name a Java implementer gives it; an implementer overrides this or invoke. */
    fun call(p1: Any?, p2: Any?): Any? = invoke(p1, p2)

    override fun invoke(p1: Any?, p2: Any?): Any? = call(p1, p2)
}

/** A no-argument action as compiled-form code passes it (a row's onClick). */
interface Action0 : NoArgFunction

/** A one-argument callback as compiled-form code passes it (a choice, a new value). */
interface Mapper : OneArgFunction, Callback1 {
    /** invoke as Java code calls it. */
    fun apply(value: Any?): Any? = invoke(value)

    /** The mapping under the name a Java implementer gives it; an implementer overrides this or invoke. */
    fun map(value: Any?): Any? = invoke(value)

    override fun invoke(value: Any?): Any? = map(value)
}

/** A three-argument function: a scoped content lambda (scope, composer, changed) or a callback. */
interface ThreeArgFunction : (Any?, Any?, Any?) -> Any?
