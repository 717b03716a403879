package unnamed

/** The key of the main scaffold's player effect (PlayerLambda, n30): whether an episode is being prepared to play. */
typealias ja3 = Any
