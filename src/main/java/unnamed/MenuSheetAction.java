/*
 * perform sets shown to true for both kinds, and whatever reads that state opens the sheet.
 */
package unnamed;

import android.content.Context;

/** A player menu entry that opens a sheet: 0 the speeds, 1 the show notes. */
public final class MenuSheetAction implements MenuAction {
    private final MenuState menu;
    private final Context context;
    private final AppNavigator navigator;
    private final StateHolder shown;
    private final int kind;

    public MenuSheetAction(MenuState menu, Context context, AppNavigator navigator, StateHolder shown, int kind) {
        this.menu = menu;
        this.context = context;
        this.navigator = navigator;
        this.shown = shown;
        this.kind = kind;
    }

    /**
     * shown must be a SnapshotValue, or the cast throws ClassCastException.
     */
    @Override
    public void perform() {
        ((SnapshotValue) shown).setValue(Boolean.TRUE);
    }
}
