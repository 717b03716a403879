package unnamed

/** The main scaffold's options as PlayerLambda reads them: [d] is true while the screen in front has soft keys of its own (the player among them). */
class ScaffoldOptions(@JvmField val d: Boolean)
