package unnamed

/** A serializer of values, as compiled-form code names it. */
interface ValueSerializer
