package unnamed

import com.client.podlp.activity.MainActivity

/** The main scaffold overlay's action (PlayerLambda, kind 2); the overlay (rr2.e) does not run it. */
class mp2(private val activity: MainActivity, private val kind: Int) : NoArgLambda {
    override fun b(): Any? = throw UnsupportedOperationException("mp2 kind $kind")
}
