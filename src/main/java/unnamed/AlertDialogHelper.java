/*
 * Shows Android AlertDialogs for a yes/no prompt or a single-choice list. After showing one, it
 * tries to pass the dialog's decor view and button labels to a helper class found by reflection.
 * resolveTargetName picks that class name from two candidates, once per class load, and caches it.
 * configureDialogView gets a helper from that class through a static call and then makes up to
 * three method calls on it. Any reflective failure quietly ends this extra step, and the plain
 * dialog stays as shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import java.util.ArrayList;

public final class AlertDialogHelper implements DialogPresenter {
    /**
     * Single shared instance, created at the end of the static block.
     */
    public static final AlertDialogHelper INSTANCE;
    /**
     * Memo for resolveTargetName: cachedTarget holds its result, null included, and resolved
     * records that the lookup has already run.
     */
    public static String cachedTarget;
    public static boolean resolved;

    static {
        StringDecryptor.decrypt(-1442624942871936982L);
        StringDecryptor.decrypt(-1442625037361217494L);
        StringDecryptor.decrypt(-1442625239224680406L);
        INSTANCE = new AlertDialogHelper();
    }

    // Obtains a helper object by reflection and hands it the button labels and the dialog view.
    public static void configureDialogView(View view, Context context, String confirmLabel, String cancelLabel) {
        // Boxed 0 reused for the int arguments of the reflective calls. A null view or an
        // unresolvable target makes the whole method do nothing.
        Integer zero = 0;
        if (view != null) {
            String target = resolveTargetName(context);
            if (target != null) {
                Object helper;
                try {
                    // The static call receives the decor view and must return the helper object. A
                    // null result or any exception ends the method here without touching the
                    // dialog.
                    helper = ReflectUtils.callStatic(target, StringDecryptor.decrypt(-1442624436065796054L), new Class[]{View.class}, new Object[]{view});
                    if (helper == null) {
                        return;
                    }
                } catch (Exception e) {
                    StringDecryptor.decrypt(-1442624663699062742L);
                    StringDecryptor.decrypt(-1442624758188343254L);
                    return;
                }
                Class<Boolean> booleanType = boolean.class;
                Class<Integer> intType = int.class;
                try {
                    // The confirm label is passed only when one is given, so a dialog with no
                    // positive button gets no call for it. The cancel label is always passed, with
                    // 2 instead of 0 as the first argument.
                    if (confirmLabel != null) {
                        String method = StringDecryptor.decrypt(-1442624457540632534L);
                        ReflectUtils.callMethod(helper, method, new Class[]{intType, CharSequence.class, booleanType, intType},
                                new Object[]{zero, confirmLabel, Boolean.TRUE, zero});
                    }
                    String method = StringDecryptor.decrypt(-1442624526260109270L);
                    ReflectUtils.callMethod(helper, method, new Class[]{intType, CharSequence.class, booleanType, intType},
                            new Object[]{2, cancelLabel, Boolean.TRUE, zero});
                    // The last call hands the helper the view itself. An exception in any of the
                    // three calls skips the rest and returns without rethrowing.
                    ReflectUtils.callMethod(helper, StringDecryptor.decrypt(-1442624594979586006L), new Class[]{View.class}, new Object[]{view});
                    return;
                } catch (Exception e) {
                }
                StringDecryptor.decrypt(-1442624663699062742L);
                StringDecryptor.decrypt(-1442624758188343254L);
                return;
            }
        }
    }

    // Resolves the helper class name once and caches it; null when none is available.
    public static String resolveTargetName(Context context) {
        if (resolved) {
            return cachedTarget;
        }
        // Set before the lookup, so a lookup that finds neither candidate still caches null and is
        // never retried.
        resolved = true;
        // The first candidate wins: its availability is checked first, and the second is tried
        // only when the first is missing.
        String target = ReflectUtils.isAvailable(context, StringDecryptor.decrypt(-1442623358029004758L))
                ? StringDecryptor.decrypt(-1442623559892467670L)
                : ReflectUtils.isAvailable(context, StringDecryptor.decrypt(-1442623761755930582L))
                ? StringDecryptor.decrypt(-1442623972209328086L)
                : null;
        cachedTarget = target;
        return target;
    }

    @Override // unnamed.DialogPresenter
    public final void showConfirm(Context context, String title, String message, Callback onConfirm, Callback onCancel) {
        StringDecryptor.decrypt(-1442624217022463958L);
        // Each getClass() call throws NullPointerException on a null argument, so context, title
        // and message must not be null.
        context.getClass();
        StringDecryptor.decrypt(-1442624251382202326L);
        title.getClass();
        StringDecryptor.decrypt(-1442624277152006102L);
        message.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true);
        // Without onConfirm the dialog has only the cancel button. Back presses and outside taps
        // go through the cancel listener, which also receives onCancel.
        if (onConfirm != null) {
            builder.setPositiveButton(android.R.string.ok, new DialogButtonAction(1, onConfirm));
        }
        builder.setNegativeButton(android.R.string.cancel, new DialogButtonAction(2, onCancel));
        builder.setOnCancelListener(new DialogCancelAction(1, onCancel));
        // show() must run first so that the window and its decor view exist. The confirm label
        // passed on matches whether a positive button was added.
        Window window = builder.show().getWindow();
        configureDialogView(window != null ? window.getDecorView() : null, context,
                onConfirm != null ? context.getString(android.R.string.ok) : null, context.getString(android.R.string.cancel));
    }

    @Override // unnamed.DialogPresenter
    public final void showChoice(Context context, String title, ArrayList options, int currentIndex, Mapper onSelected, Callback onCancel) {
        StringDecryptor.decrypt(-1442624311511744470L);
        context.getClass();
        StringDecryptor.decrypt(-1442624345871482838L);
        title.getClass();
        StringDecryptor.decrypt(-1442624371641286614L);
        StringDecryptor.decrypt(-1442624397411090390L);
        // options must hold Strings, since toArray into a String[] throws ArrayStoreException
        // otherwise. currentIndex marks the checked row, and a tap is handed to onSelected.
        AlertDialog dialogShow = new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems((CharSequence[]) options.toArray(new String[0]), currentIndex, new DialogChoiceAction(0, onSelected))
                .setNegativeButton(android.R.string.cancel, new DialogButtonAction(0, onCancel))
                .setOnCancelListener(new DialogCancelAction(0, onCancel)).show();
        // A negative index leaves no row checked and skips scrolling; otherwise the list is moved
        // to the checked row.
        if (currentIndex >= 0) {
            ListView listView = dialogShow.getListView();
            if (listView != null) {
                listView.setSelection(currentIndex);
            }
        }
        Window window = dialogShow.getWindow();
        // No confirm label here, because the choice dialog has only a cancel button.
        configureDialogView(window != null ? window.getDecorView() : null, context, null, context.getString(android.R.string.cancel));
    }
}
