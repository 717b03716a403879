/*
 * A suspend task that sets up the player sheet and its overflow menu from state holders and
 * controllers passed to the constructor. invoke builds a fresh copy bound to the given
 * continuation through create, then runs invokeSuspend directly and returns unit. invokeSuspend
 * does nothing unless the player is not hidden, neither the speed nor the sleep-timer sheet is
 * showing, and menuEnabled is true. When all of these hold, it sets the sheet's text, replaces the
 * menu items with speed, sleep timer and show notes, and binds the sheet's left, center and right
 * actions.
 */
package unnamed;

import android.content.Context;

import com.client.podlp.R;
import com.client.podlp.ui.components.PlayerViewModel;

public final class PlayerMenuSetupCoroutine extends SuspendLambdaTask implements BinaryFunction {
    public final StateHolder speedSheetShown;
    public final StateHolder sleepTimerSheetShown;
    public final boolean menuEnabled;
    public final SheetController sheet;
    public final String sheetTitle;
    public final String speedText;
    public final String sleepText;
    public final String shortLabel;
    public final MenuState menu;
    public final StateHolder isHidden;
    public final StateHolder isSheetVisible;
    public final StateHolder showSpeedText;
    public final Context context;
    public final AppNavigator navController;
    public final TtsPlaybackController ttsPlaybackController;
    public final PlayerViewModel viewModel;
    public final StateHolder notesSheetShown;
    public final StateHolder centerActionState;
    public final PlayerTarget playerTarget;

    public PlayerMenuSetupCoroutine(StateHolder speedSheetShown, StateHolder sleepTimerSheetShown, boolean menuEnabled,
            SheetController sheet, String sheetTitle, String speedText, String sleepText, String shortLabel, MenuState menu,
            StateHolder isHidden, StateHolder isSheetVisible, StateHolder showSpeedText, Context context,
            AppNavigator navController, TtsPlaybackController ttsPlaybackController, PlayerViewModel viewModel,
            StateHolder notesSheetShown, StateHolder centerActionState, PlayerTarget playerTarget,
            TaskContinuation continuation) {
        super(2, continuation);
        this.speedSheetShown = speedSheetShown;
        this.sleepTimerSheetShown = sleepTimerSheetShown;
        this.menuEnabled = menuEnabled;
        this.sheet = sheet;
        this.sheetTitle = sheetTitle;
        this.speedText = speedText;
        this.sleepText = sleepText;
        this.shortLabel = shortLabel;
        this.menu = menu;
        this.isHidden = isHidden;
        this.isSheetVisible = isSheetVisible;
        this.showSpeedText = showSpeedText;
        this.context = context;
        this.navController = navController;
        this.ttsPlaybackController = ttsPlaybackController;
        this.viewModel = viewModel;
        this.notesSheetShown = notesSheetShown;
        this.centerActionState = centerActionState;
        this.playerTarget = playerTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        // create ignores the scope and copies every captured field into a new instance tied to the
        // continuation, so each invoke runs on its own copy.
        PlayerMenuSetupCoroutine coroutine = (PlayerMenuSetupCoroutine) create((TaskContinuation) obj2, scope);
        UnitValue unit = UnitValue.INSTANCE;
        // The result of invokeSuspend is discarded; it returns unit on every path and never
        // suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        StateHolder centerActionState = this.centerActionState;
        PlayerTarget playerTarget = this.playerTarget;
        return new PlayerMenuSetupCoroutine(speedSheetShown, sleepTimerSheetShown, menuEnabled, sheet, sheetTitle, speedText,
                sleepText, shortLabel, menu, isHidden, isSheetVisible, showSpeedText, context, navController,
                ttsPlaybackController, viewModel, notesSheetShown, centerActionState, playerTarget, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.checkResult(obj);
        boolean hidden = (Boolean) isHidden.getValue();
        UnitValue unit = UnitValue.INSTANCE;
        // Each guard is checked in order, and any failing check skips all setup: hidden player,
        // open speed sheet, open sleep sheet, or disabled menu.
        if (!hidden) {
            StateHolder speedShown = this.speedSheetShown;
            if (!(Boolean) speedShown.getValue()) {
                StateHolder sleepShown = this.sleepTimerSheetShown;
                if (!(Boolean) sleepShown.getValue() && menuEnabled) {
                    boolean sheetVisible = (Boolean) isSheetVisible.getValue();
                    String title = sheetTitle;
                    SheetController sheet = this.sheet;
                    if (sheetVisible) {
                        // When the sheet is already visible, only the title is passed; the first
                        // two arguments are null and covered by mask 3.
                        SheetController.update$default(sheet, null, null, title, 3);
                    } else {
                        // Otherwise the middle text depends on showSpeedText: true picks speedText
                        // and false picks sleepText, with shortLabel and the title passed as well.
                        String label = ((Boolean) showSpeedText.getValue()).booleanValue() ? speedText : sleepText;
                        sheet.update(shortLabel, label, title);
                    }
                    MenuState menu = this.menu;
                    Context context = this.context;
                    AppNavigator navigator = navController;
                    // The same MenuSheetAction class serves both speed and notes; the trailing int
                    // (0 here, 1 for notes) picks the variant, and each variant gets its own
                    // shown-state holder.
                    MenuSheetAction speedAction = new MenuSheetAction(menu, context, navigator, speedShown, 0);
                    MenuItem speedItem = new MenuItem(R.string.speed, speedAction);
                    MenuState sleepMenu = this.menu;
                    TtsPlaybackController playbackController = ttsPlaybackController;
                    PlayerViewModel model = viewModel;
                    SleepTimerMenuAction sleepAction = new SleepTimerMenuAction(sleepMenu, context, sleepShown, playbackController, model, 0);
                    MenuItem sleepItem = new MenuItem(R.string.sleep_timer, sleepAction);
                    StateHolder notesShown = notesSheetShown;
                    MenuSheetAction notesAction = new MenuSheetAction(menu, context, navigator, notesShown, 1);
                    // The whole item list is replaced on each run, always in the order speed,
                    // sleep timer, show notes.
                    menu.setItems(ListUtils.listOf(new MenuItem[]{speedItem, sleepItem, new MenuItem(R.string.show_notes, notesAction)}));
                    // Sheet actions are bound by the string keys left, center and right; the
                    // trailing ints pick a variant inside each action class.
                    sheet.setAction("left", new MenuStateAction(menu, 4));
                    StateHolder centerState = centerActionState;
                    sheet.setAction("center", new PlayPauseAction(navigator, centerState, 1));
                    PlayerTarget target = playerTarget;
                    sheet.setAction("right", new PlayerTargetAction(target, 9));
                }
            }
        }
        // Unit is returned whether or not the setup ran.
        return unit;
    }
}
