package com.client.podlp.ui.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableLongState
import com.client.podlp.ui.components.PlayerViewModel
import unnamed.getLongValue
import unnamed.setLongValue

/**
 * The last handled time lives in the supplied MutableLongState, not in this receiver.
 */
class ThrottledPlayerReceiver(
    private val throttle: MutableLongState,
    private val viewModel: PlayerViewModel
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.action
        val currentTime = System.currentTimeMillis()
        // Ignore broadcasts arriving within a second of the last handled one
        if (currentTime - throttle.getLongValue() > 1000L) {
            viewModel.toggleMute()
            // Only handled broadcasts reset the window: toggled at 5000, ignored at 5800 and 6000,
            // toggled at 6001.
            throttle.setLongValue(currentTime)
        }
    }
}
