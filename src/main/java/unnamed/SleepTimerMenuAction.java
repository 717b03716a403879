/*
 * A menu action that shows the sleep-timer choices by setting the shown flag to true. Whatever
 * reads that flag then draws the dialog.
 */
package unnamed;

import android.content.Context;

import com.client.podlp.ui.components.PlayerViewModel;

/** The player menu's sleep-timer entry: opens the sleep-timer choices. */
public final class SleepTimerMenuAction implements MenuAction {
    private final MenuState menu;
    private final Context context;
    private final StateHolder shown;
    private final TtsPlaybackController timer;
    private final PlayerViewModel model;
    private final int kind;

    public SleepTimerMenuAction(MenuState menu, Context context, StateHolder shown, TtsPlaybackController timer, PlayerViewModel model, int kind) {
        this.menu = menu;
        this.context = context;
        this.shown = shown;
        this.timer = timer;
        this.model = model;
        this.kind = kind;
    }

    /**
     * shown must be a SnapshotValue, since any other StateHolder throws ClassCastException here.
     */
    @Override
    public void perform() {
        ((SnapshotValue) shown).setValue(Boolean.TRUE);
    }
}
