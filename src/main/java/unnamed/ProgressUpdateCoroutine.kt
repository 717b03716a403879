/*
 * Runs a coroutine as a state machine: n makes a fresh instance through r, carrying the scope, and
 * starts u with UnitResult.a. u jumps to the step held in label, and before each suspension it
 * stores scope and player in fields so the next resume can carry on. Mode 0 first waits for a
 * non-null playback session, taking the player from it, before entering its loop. Both loops
 * return UnitResult.a once CoroutineScopeCalls.G returns false for the scope, and otherwise leave
 * by returning COROUTINE_SUSPENDED when a delay or save suspends.
 */
package unnamed

import com.client.podlp.ui.components.PlayerViewModel

// Mode 0 publishes the remaining playback time every second,
// mode 1 saves the playback position every ten seconds while playing.
class ProgressUpdateCoroutine : SuspendLambdaBase, TwoArgLambda {
    /**
     * Resume point: 0 means not yet started; any value beyond 2 takes the error branch.
     */
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null
    @JvmField val mode: Int
    @JvmField val playerViewModel: PlayerViewModel
    /**
     * Mode 1 gets it from the constructor; mode 0 fills it from the session before each delay so
     * step 2 can recover it.
     */
    @JvmField var player: hu2? = null

    constructor(player: hu2?, playerViewModel: PlayerViewModel, completion: ContinuationAdapter?) : super(2, completion) {
        mode = 1
        this.player = player
        this.playerViewModel = playerViewModel
    }

    constructor(playerViewModel: PlayerViewModel, completion: ContinuationAdapter?) : super(2, completion) {
        mode = 0
        this.playerViewModel = playerViewModel
    }

    override fun n(scope: Any?, continuation: Any?): Any? {
        return (r(continuation as ContinuationAdapter, scope) as ProgressUpdateCoroutine).u(UnitResult.a)
    }

    /**
     * The new instance copies the mode and constructor values, so a mode 0 copy starts with player
     * null; value becomes its scope.
     */
    override fun r(completion: ContinuationAdapter, value: Any?): ContinuationAdapter {
        val continuation = when (mode) {
            0 -> ProgressUpdateCoroutine(playerViewModel, completion)
            else -> ProgressUpdateCoroutine(player, playerViewModel, completion)
        }
        continuation.scope = value
        return continuation
    }

    override fun u(result: Any?): Any? {
        var outcome = result
        val unit = UnitResult.a
        val intercepted = CoroutineIntrinsics.COROUTINE_SUSPENDED

        when (mode) {
            0 -> {
                val coroutineScope = this.scope as CoroutineScopeAdapter?
                val player: hu2?
                when (this.label) {
                    0 -> {
                        r74.J(outcome)
                        val playerFlow = withoutNulls(playerViewModel.playbackSession, 3)
                        this.scope = coroutineScope
                        this.label = 1
                        // If B does not suspend, its result is the player at once; otherwise the
                        // resume arrives at label 1 with the player as outcome.
                        outcome = mp5.B(playerFlow, this)
                        if (outcome === intercepted) {
                            return intercepted
                        }
                        player = outcome as hu2
                    }

                    1 -> {
                        r74.J(outcome)
                        player = outcome as hu2
                    }

                    2 -> {
                        player = this.player
                        r74.J(outcome)
                    }

                    else -> {
                        StateErrors.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                do {
                    if (!CoroutineScopeCalls.G(coroutineScope)) {
                        return unit
                    }
                    // Example: S 60000 and R 45000 publish 15000; R 61000 publishes 0. When S is 0
                    // or below nothing is published this tick.
                    val duration = player!!.S()
                    var remaining = 0L
                    if (duration > 0L) {
                        val left = player.S() - player.R()
                        if (left >= 0L) {
                            remaining = left
                        }
                        playerViewModel.remainingTime.k(null, remaining)
                    }
                    this.scope = coroutineScope
                    this.player = player
                    this.label = 2
                } while (c82.s(1000L, this) !== intercepted)

                return intercepted
            }

            else -> {
                val player = this.player
                val coroutineScope = this.scope as CoroutineScopeAdapter?
                when (this.label) {
                    // A fresh start goes straight to the loop, so the first check comes before any
                    // wait.
                    0 -> r74.J(outcome)

                    // After a save that suspended, the ten-second wait still runs before the next
                    // check; if it suspends, the resume comes at label 2.
                    1 -> {
                        r74.J(outcome)
                        this.scope = coroutineScope
                        this.label = 2
                        if (c82.s(10000L, this) === intercepted) {
                            return intercepted
                        }
                    }

                    2 -> r74.J(outcome)

                    else -> {
                        StateErrors.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                do {
                    if (!CoroutineScopeCalls.G(coroutineScope)) {
                        return unit
                    }
                    // Nothing is saved while U returns false; the loop only waits.
                    if (player!!.U()) {
                        this.scope = coroutineScope
                        this.label = 1
                        if (PlayerViewModel.savePlaybackPosition(playerViewModel, player, this) === intercepted) {
                            // Leaving here returns COROUTINE_SUSPENDED, and the resume comes at
                            // label 1.
                            break
                        }
                    }
                    this.scope = coroutineScope
                    this.label = 2
                } while (c82.s(10000L, this) !== intercepted)

                return intercepted
            }
        }
    }
}
