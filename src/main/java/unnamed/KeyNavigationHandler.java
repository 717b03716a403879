/*
 * Moves a focus index through a grid of items in response to key events, where step is the row
 * width. A right or left key shifts the index by 1, and a down or up key shifts it by step. The
 * result is clamped to the item range, written to focusState, and passed to a coroutine task
 * launched in scope. It returns TRUE only when the focus actually moved, and FALSE for other
 * actions, an empty list or no change.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public final class KeyNavigationHandler implements Mapper {
    public final List items;
    public final boolean wrap;
    public final int step;
    public final CoroutineScope scope;
    public final IntState focusState;
    public final ScrollController onMove;

    public KeyNavigationHandler(List items, boolean wrap, int step, CoroutineScope scope, IntState focusState, ScrollController onMove) {
        this.items = items;
        this.wrap = wrap;
        this.step = step;
        this.scope = scope;
        this.focusState = focusState;
        this.onMove = onMove;
    }

    @Override
    public final Object map(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
        if (HtmlTextComposable.getAction(keyEvent) != 2) {
            return Boolean.FALSE;
        }
        List list = this.items;
        if (list.isEmpty()) {
            return Boolean.FALSE;
        }
        boolean wrap = this.wrap;
        int step = this.step;
        IntState focus = this.focusState;
        // With wrapping on, an up key in the first row is left unhandled
        if (wrap && focus.getInt() < step && ((int) (MathUtils.keyOf(keyEvent.getKeyCode()) >> 32)) == ((int) (KeyCodes.DIRECTION_UP >> 32))) {
            return Boolean.FALSE;
        }
        IntBox targetIndex = new IntBox();
        targetIndex.value = focus.getInt();
        // The direction is compared using the high 32 bits of MathUtils.keyOf's value, against
        // either a raw code or the same half of a KeyCodes constant.
        int keyCode = (int) (MathUtils.keyOf(keyEvent.getKeyCode()) >> 32);
        if (keyCode != 283 && keyCode != ((int) (KeyCodes.DIRECTION_RIGHT >> 32))) {
            if (keyCode != 282 && keyCode != ((int) (KeyCodes.DIRECTION_LEFT >> 32))) {
                if (keyCode != 281 && keyCode != ((int) (KeyCodes.DIRECTION_DOWN >> 32))) {
                    if (keyCode == 280 || keyCode == ((int) (KeyCodes.DIRECTION_UP >> 32))) {
                        targetIndex.value = focus.getInt() - step;
                    }
                } else {
                    targetIndex.value = focus.getInt() + step;
                }
            } else {
                targetIndex.value = focus.getInt() - 1;
            }
        } else {
            targetIndex.value = focus.getInt() + 1;
        }
        // Example with 10 items, step 4 and focus 8: down gives 12, clamped to 9. From 9, right
        // gives 10, clamped to 9, which equals the focus, so the result is FALSE.
        int index = targetIndex.value;
        int lastIndex = list.size() - 1;
        if (lastIndex < 0) lastIndex = 0;
        index = CommonUtils.clamp(index, 0, lastIndex);
        targetIndex.value = index;
        if (targetIndex.value != focus.getInt()) {
            focus.setInt(targetIndex.value);
            // The task gets the IntBox with the new index and runs in scope after focusState has
            // already been updated.
            CoroutineTask task = new CoroutineTask(onMove, targetIndex, null, 21);
            HtmlTextComposable.launch(scope, null, null, task, 3);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
