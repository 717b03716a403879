package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows the app's confirm and choice dialogs. AlertDialogHelper writes them as showConfirm and
 * showChoice, ReflectiveDialogs as showDialog and showChoiceDialog; each form hands on to the other,
 * so a caller may use either on both.
 */
public interface DialogPresenter {
    default void showConfirm(Context context, String title, String message, Callback onConfirm, Callback onCancel) {
        showDialog(context, title, message, onConfirm, onCancel);
    }

    default void showChoice(Context context, String title, ArrayList options, int currentIndex, Mapper onSelected, Callback onCancel) {
        showChoiceDialog(context, title, options, currentIndex, new Delegate() {
            @Override
            public Object invoke(Object index) {
                return onSelected.invoke(index);
            }
        }, onCancel);
    }

    default void showDialog(Context context, String title, String message, NoArgFunction onConfirm, NoArgFunction onCancel) {
        showConfirm(context, title, message, callback(onConfirm), callback(onCancel));
    }

    default void showChoiceDialog(Context context, String title, ArrayList items, int selected, Delegate onSelected, NoArgFunction onCancel) {
        showChoice(context, title, items, selected, new Mapper() {
            @Override
            public Object invoke(Object index) {
                return onSelected.invoke(index);
            }
        }, callback(onCancel));
    }

    /** The no-argument function as the Callback that showConfirm and showChoice take. */
    private static Callback callback(NoArgFunction function) {
        if (function == null || function instanceof Callback) {
            return (Callback) function;
        }
        return new Callback() {
            @Override
            public Object invoke() {
                return function.invoke();
            }
        };
    }
}
