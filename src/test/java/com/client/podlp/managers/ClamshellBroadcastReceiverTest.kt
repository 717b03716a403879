/*
 * Robolectric tests for ClamshellBroadcastReceiver. Each test sends intents whose actions, and one
 * extra key, come from StringDecryptor.decrypt, then reads ClamshellState.coverClosed. Because
 * that state is shared and outlives each broadcast, every assertion depends on the sends made
 * before it in the same test.
 */
package com.client.podlp.managers

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ClamshellState
import unnamed.StringDecryptor

/**
 * The receiver's actions are hidden strings: these intents carry the stand-in's value for their
 * ids, sent to the receiver by name.
 */
@RunWith(RobolectricTestRunner::class)
class ClamshellBroadcastReceiverTest {
    /**
     * setClass makes the broadcast explicit, so it goes to the receiver class itself; idling the
     * main looper then runs onReceive before the caller asserts.
     */
    private fun send(id: Long, extras: Intent.() -> Unit = {}) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(StringDecryptor.decrypt(id)).setClass(app, ClamshellBroadcastReceiver::class.java).apply(extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCoverActionSentToTheReceiverSetsTheCoverState() {
        // Two ids give the actions that set the cover closed and open, checked in that order.
        send(-1442577960224686038L)
        assertTrue(ClamshellState.coverClosed)
        send(-1442577298799722454L)
        assertFalse(ClamshellState.coverClosed)
    }

    @Test
    fun theIntExtraActionCountsZeroAsClosedAndAnUnlistedActionLeavesTheState() {
        // The same action with the int extra set to 1 leaves the cover open; with 0 it marks it
        // closed.
        send(-1442578338181808086L) { putExtra(StringDecryptor.decrypt(-1442578638829518806L), 1) }
        assertFalse(ClamshellState.coverClosed)
        send(-1442578338181808086L) { putExtra(StringDecryptor.decrypt(-1442578638829518806L), 0) }
        assertTrue(ClamshellState.coverClosed)
        // -1L yields an action the receiver does not handle, so the closed state set by the send
        // above is still there.
        send(-1L)
        assertTrue(ClamshellState.coverClosed)
    }
}
