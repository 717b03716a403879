/*
 * Wraps a ThrottledPlayerReceiver in a framework BroadcastReceiver: the constructor builds the
 * delegate once from the throttle holder and the player model, and every broadcast this receiver
 * gets is then passed to that delegate.
 */
package com.client.podlp.ui.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.client.podlp.ui.components.PlayerViewModel;

import unnamed.LongHolder;

/** The player screen's speaker-key receiver: hands each broadcast to a [ThrottledPlayerReceiver]. */
public final class SpeakerKeyReceiver extends BroadcastReceiver {
    private final ThrottledPlayerReceiver receiver;

    public SpeakerKeyReceiver(LongHolder throttle, PlayerViewModel model) {
        this.receiver = new ThrottledPlayerReceiver(throttle, model);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Context and intent are passed on as received, with nothing checked here first.
        receiver.onReceive(context, intent);
    }
}
