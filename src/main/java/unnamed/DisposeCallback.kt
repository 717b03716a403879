package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.media3.common.Player

/**
 * What a disposable effect of CallbackLambda undoes when it leaves: kind 7 takes the listener off
 * the player, kind 10 the observer off the lifecycle; the other kinds' effects are not started in
 * this app.
 */
class DisposeCallback(private val first: Any?, private val second: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            7 -> {
                (first as PlayerHandle).removeListener(second as Player.Listener)
                (second as? PlayerListener)?.stop()
            }
            10 -> (first as LifecycleHolder).getLifecycle().removeObserver(second as LifecycleObserver)
            else -> throw UnsupportedOperationException("DisposeCallback kind $kind")
        }
    }
}
