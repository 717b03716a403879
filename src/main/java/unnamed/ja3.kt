package unnamed

/** The key of the main scaffold's player effect (PlayerLambda, PlayerOpenEffect): whether an episode is being prepared to play. */
typealias ja3 = Any
