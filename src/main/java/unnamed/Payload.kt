package unnamed

/** A value a holder or dispatcher carries. */
interface Payload
