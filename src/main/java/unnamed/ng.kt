package unnamed

import com.client.podlp.ui.navigation.PlayerRoute

/** A soft key's navigation: kind 10 opens the player (PlayerOverlayEffect's right key). */
class ng(private val navController: AppNavController, private val kind: Int) : NoArgLambda {
    override fun b(): Any? {
        if (kind != 10) throw UnsupportedOperationException("ng kind $kind")
        navController.navigate(PlayerRoute)
        return UnitResult.a
    }
}
