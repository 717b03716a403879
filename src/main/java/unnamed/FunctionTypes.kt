package unnamed

/** A no-argument function as compiled-form code passes it (onBack, onConfirm...). */
interface NoArgFunction : () -> Any?

/** A one-argument function as compiled-form code passes it. */
interface OneArgFunction : (Any?) -> Any?

/**
 * A two-argument function as compiled-form code passes it; a suspend block is one too, taking its
 * receiver and its continuation.
 */
interface TwoArgFunction : (Any?, Any?) -> Any?
