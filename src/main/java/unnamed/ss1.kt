package unnamed

/** The main scaffold's options as PlayerLambda reads them: [d] is true while the player is the screen in front. */
class ss1(@JvmField val d: Boolean)
