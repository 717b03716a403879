/*
 * Hides and shows the on-screen keyboard for the stored view, preferring the view's
 * WindowInsetsController and otherwise handing off to ImeControllerBase. When hiding, a listener
 * with a shared flag is attached first, so the InputMethodManager hide only runs when no
 * controllable-insets change was seen.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends ImeControllerBase {
    public View view;
    @Override
    public final void t() {
        final View v = view;
        final WindowInsetsController windowController = v != null ? v.getWindowInsetsController() : null;
        if (windowController != null) {
            final AtomicBoolean changeReceived = new AtomicBoolean(false);
            final InsetsChangeListener insetsChangedListener = new InsetsChangeListener(changeReceived);
            // The flag starts false and is handed to the listener, so its value after this call
            // tells whether a change was reported while the listener was attached.
            windowController.addOnControllableInsetsChangedListener(insetsChangedListener);
            // No insets change was reported, so also hide through the input method manager
            if (!changeReceived.get() && v != null) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // The listener is detached before the final hide, so that hide cannot set the flag.
            windowController.removeOnControllableInsetsChangedListener(insetsChangedListener);
            windowController.hide(WindowInsets.Type.ime());
            return;
        }
        super.t();
    }
    @Override
    public final void E() {
        final View v = view;
        // On API levels below 33 the input method manager is queried with isActive; its result is
        // not used.
        if(v != null && Build.VERSION.SDK_INT < 33){
            ((InputMethodManager) v.getContext().getSystemService("input_method")).isActive();
        }
        final WindowInsetsController windowController = v != null ? v.getWindowInsetsController() : null;
        if(windowController != null){
            windowController.show(WindowInsets.Type.ime());
        }
        // Unlike t, super.E runs whether or not an insets controller was found.
        super.E();
    }
    public ImeVisibilityController(Object o) {
        super(o);
    }
}
