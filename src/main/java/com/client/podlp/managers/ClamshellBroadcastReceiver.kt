/*
 * Updates the shared ClamshellState.coverClosed flag from broadcasts. onReceive compares the
 * intent's action to decrypted action strings, checking the branches in order. Four actions mark
 * the cover closed and four others mark it open. Two more actions read the state from an intent
 * extra.
 */
package com.client.podlp.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.ClamshellState
import unnamed.StringDecryptor

class ClamshellBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // These decrypted values and the action read here are not used
        StringDecryptor.decrypt(-1442572978062622678L)
        StringDecryptor.decrypt(-1442573051077066710L)
        intent.action
        // A null action, or one that matches no branch, leaves the flag unchanged.
        when (intent.action) {
            StringDecryptor.decrypt(-1442577960224686038L),
            StringDecryptor.decrypt(-1442577466303446998L),
            StringDecryptor.decrypt(-1442576740453973974L),
            StringDecryptor.decrypt(-1442577797015928790L) -> {
                ClamshellState.coverClosed = true
            }

            StringDecryptor.decrypt(-1442577298799722454L) -> {
                ClamshellState.coverClosed = false
            }

            StringDecryptor.decrypt(-1442578170678083542L) -> {
                ClamshellState.coverClosed = false
            }

            StringDecryptor.decrypt(-1442577638102138838L) -> {
                ClamshellState.coverClosed = false
            }

            StringDecryptor.decrypt(-1442577092641292246L) -> {
                ClamshellState.coverClosed = false
            }

            // If the intent lacks this boolean extra, it defaults to true, so the cover counts as
            // closed.
            StringDecryptor.decrypt(-1442576890777829334L) -> {
                ClamshellState.coverClosed =
                    intent.getBooleanExtra(StringDecryptor.decrypt(-1442578565815074774L), true)
            }

            // An int extra of 0 means closed. A missing extra also defaults to 0 and counts as
            // closed, while a value such as 1 means open.
            StringDecryptor.decrypt(-1442578338181808086L) -> {
                ClamshellState.coverClosed =
                    intent.getIntExtra(StringDecryptor.decrypt(-1442578638829518806L), 0) == 0
            }
        }
    }
}
