/*
 * On start, the effect hands the context, throttle holder, view model and the effect's scope to
 * PlatformCompat.registerSpeakerKeyReceiver, and returns that call's result. The kind is stored
 * but not read.
 */
package unnamed;

import android.content.Context;

import com.client.podlp.ui.components.PlayerViewModel;

/** The player screen's disposable effect (kind 8): the speaker-key receiver while the screen shows. */
public final class ContextEffect implements Callback1 {
    private final Context context;
    private final LongHolder throttle;
    private final PlayerViewModel model;
    private final int kind;

    public ContextEffect(Context context, LongHolder throttle, PlayerViewModel model, int kind) {
        this.context = context;
        this.throttle = throttle;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // The argument must be an ObjectValue, or the cast throws ClassCastException. Only its
        // scope field is passed on.
        return PlatformCompat.registerSpeakerKeyReceiver(context, throttle, model, ((ObjectValue) scope).scope);
    }
}
