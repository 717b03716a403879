/*
 * Keeps the context and receiver that were registered, so that disposing the Compose effect
 * unregisters exactly that receiver. The kind is stored but never read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

/** What the speaker-key effect leaves (kind 8): on dispose the receiver is unregistered. */
public final class ContextCallback implements DisposableEffectResult {
    private final Context context;
    private final BroadcastReceiver receiver;
    private final int kind;

    public ContextCallback(Context context, BroadcastReceiver receiver, int kind) {
        this.context = context;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        // Android throws IllegalArgumentException if this receiver is not registered, so disposing
        // twice fails.
        context.unregisterReceiver(receiver);
    }
}
