/*
 * Shows confirm and single-choice dialogs. It first builds a dialog class found by name through
 * reflection, and falls back to a standard AlertDialog when that path is not allowed or throws.
 * The public entry points showDialog and showChoiceDialog ask canShowDialog whether the reflective
 * path may be used, then call showConfirmDialog or showSingleChoiceDialog, whose dialog methods
 * are all looked up by name at run time. Button and cancel callbacks are wrapped in
 * CallbackClickListener, IndexClickListener and CallbackCancelListener objects, each tagged with
 * its own integer kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.client.podlp.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public final class ReflectiveDialogs implements DialogPresenter {
   /**
    * Shared presenter created once in the static initializer. The class has no instance fields, so
    * one instance serves every caller.
    */
   public static final ReflectiveDialogs instance;

   /**
    * Sets the title three ways on a reflectively created dialog: through a one-argument
    * CharSequence method, by writing a field directly when findField finds one, and then through a
    * no-argument method. The first call runs outside the try; exceptions from the field write or
    * the last call are caught here and do not reach the caller.
    */
   public static void setTitleField(Dialog dialog, String title) {
      ReflectionUtils.invokeMethod(dialog, StringDecryptor.decrypt(-1442622907057438678L), new Class[]{CharSequence.class}, new Object[]{title});

      try {
         Field field = ReflectionUtils.findField(dialog, StringDecryptor.decrypt(-1442622945712144342L));
         // When findField returns null, only the two method calls set the title.
         if (field != null) {
            field.set(dialog, title);
         }

         ReflectionUtils.invokeMethod(dialog, StringDecryptor.decrypt(-1442622975776915414L), (Class[])null, (Object[])null);
      } catch (Exception e) {
         StringDecryptor.decrypt(-1442623023021555670L);
         StringDecryptor.decrypt(-1442623100330966998L);
      }

   }

   /**
    * Builds and shows the reflective confirm dialog. Any exception that leaves this method is
    * caught by showDialog, which then builds an AlertDialog instead.
    */
   public static void showConfirmDialog(Context context, String title, String message, NoArgFunction onConfirm, NoArgFunction onCancel) {
      StringDecryptor.decrypt(-1442620523350589398L);
      StringDecryptor.decrypt(-1442620600660000726L);
      // Creates the dialog class by name through its Context-only constructor; a null result
      // counts as failure and goes to ErrorUtils.fail below.
      Object created = ReflectionUtils.newInstance(StringDecryptor.decrypt(-1442620695149281238L), new Class[]{Context.class}, new Object[]{context});
      if (created != null) {
         Dialog dialog = (Dialog)created;
         setTitleField(dialog, title);
         ReflectionUtils.invokeMethod(dialog, StringDecryptor.decrypt(-1442620892717776854L), new Class[]{CharSequence.class}, new Object[]{message});
         // The confirm button is added only when a confirm callback exists, as in the AlertDialog
         // path. The cancel button below is always added, even when onCancel is null.
         if (onConfirm != null) {
            CallbackClickListener confirmListener = new CallbackClickListener(13, onConfirm);
            String confirmMethod = StringDecryptor.decrypt(-1442620939962417110L);
            Class[] confirmTypes = new Class[]{CharSequence.class, DialogInterface.OnClickListener.class};
            // The button labels come from the same resource ids that the fallback passes to
            // setPositiveButton and setNegativeButton, so both paths show matching labels.
            String confirmLabel = context.getString(17039370);
            StringDecryptor.decrypt(-1442621008681893846L);
            ReflectionUtils.invokeMethod(dialog, confirmMethod, confirmTypes, new Object[]{confirmLabel, confirmListener});
         }

         CallbackClickListener cancelListener = new CallbackClickListener(14, onCancel);
         String cancelMethod = StringDecryptor.decrypt(-1442621253495029718L);
         Class[] cancelTypes = new Class[]{CharSequence.class, DialogInterface.OnClickListener.class};
         String cancelLabel = context.getString(17039360);
         StringDecryptor.decrypt(-1442621317919539158L);
         ReflectionUtils.invokeMethod(dialog, cancelMethod, cancelTypes, new Object[]{cancelLabel, cancelListener});
         // The last no-argument call runs only after the title, message and buttons are
         // configured.
         ReflectionUtils.invokeMethod(dialog, StringDecryptor.decrypt(-1442621562732675030L), (Class[])null, (Object[])null);
      } else {
         // Failure to create the dialog is reported through ErrorUtils.fail. If that throws,
         // showDialog catches it and falls back.
         ErrorUtils.fail(StringDecryptor.decrypt(-1442620789638561750L));
      }

   }

   /**
    * Reflective counterpart of the single-choice fallback. It sets the title, lists the items,
    * adds a select button and a cancel button, then makes the final no-argument call. An exception
    * from here is caught by showChoiceDialog, which falls back.
    */
   public static void showSingleChoiceDialog(Context context, String title, ArrayList items, Delegate onSelected, NoArgFunction onCancel) {
      StringDecryptor.decrypt(-1442621584207511510L);
      StringDecryptor.decrypt(-1442621661516922838L);
      Object created = ReflectionUtils.newInstance(StringDecryptor.decrypt(-1442621764596137942L), new Class[]{Context.class}, new Object[]{context});
      if (created != null) {
         Dialog dialog = (Dialog)created;
         setTitleField(dialog, title);
         // Sizes the label list from items. Each element is cast to String, so a non-String item
         // throws ClassCastException.
         ArrayList labels = new ArrayList(IterableHelpers.collectionSizeOrDefault(items, 10));
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            String item = (String)iterator.next();
            StringDecryptor.decrypt(-1442621962164633558L);
            labels.add(item);
         }

         // Converted to an array because the item method is looked up with a CharSequence[]
         // parameter type.
         CharSequence[] labelArray = (CharSequence[])labels.toArray(new CharSequence[0]);
         IndexClickListener listener = new IndexClickListener(4, onSelected);
         ReflectionUtils.invokeMethod(dialog, StringDecryptor.decrypt(-1442622206977769430L), new Class[]{CharSequence[].class, DialogInterface.OnClickListener.class}, new Object[]{labelArray, listener});
         String selectMethod = StringDecryptor.decrypt(-1442622262812344278L);
         Class[] selectTypes = new Class[]{CharSequence.class, DialogInterface.OnClickListener.class};
         String selectLabel = context.getString(R.string.select);
         StringDecryptor.decrypt(-1442622331531821014L);
         // The select button reuses the item listener instance, so item taps and the button report
         // through the same IndexClickListener to onSelected.
         ReflectionUtils.invokeMethod(dialog, selectMethod, selectTypes, new Object[]{selectLabel, listener});
         // Cancel is always wired, even when onCancel is null.
         CallbackClickListener cancelListener = new CallbackClickListener(10, onCancel);
         String cancelMethod = StringDecryptor.decrypt(-1442622576344956886L);
         Class[] cancelTypes = new Class[]{CharSequence.class, DialogInterface.OnClickListener.class};
         String cancelLabel = context.getString(17039360);
         StringDecryptor.decrypt(-1442622640769466326L);
         ReflectionUtils.invokeMethod(dialog, cancelMethod, cancelTypes, new Object[]{cancelLabel, cancelListener});
         ReflectionUtils.invokeMethod(dialog, StringDecryptor.decrypt(-1442622885582602198L), (Class[])null, (Object[])null);
      } else {
         ErrorUtils.fail(StringDecryptor.decrypt(-1442621859085418454L));
      }

   }

   /**
    * The reflective dialog is tried only when canShowDialog allows it. Success returns at once,
    * while an exception falls through to the AlertDialog path.
    */
   @Override
   public final void showDialog(Context context, String title, String message, NoArgFunction onConfirm, NoArgFunction onCancel) {
      StringDecryptor.decrypt(-1442619325054713814L);
      StringDecryptor.decrypt(-1442619359414452182L);
      StringDecryptor.decrypt(-1442619385184255958L);
      boolean canShow = canShowDialog(context);
      StringDecryptor.decrypt(-1442619419543994326L);
      StringDecryptor.decrypt(-1442619496853405654L);
      StringDecryptor.decrypt(-1442619552687980502L);
      if (canShow) {
         try {
            showConfirmDialog(context, title, message, onConfirm, onCancel);
            return;
         } catch (Exception e) {
            StringDecryptor.decrypt(-1442619608522555350L);
            StringDecryptor.decrypt(-1442619685831966678L);
         }
      }

      // Fallback to a plain AlertDialog when the reflective dialog is unavailable.
      AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(true);
      // The positive button appears only with a confirm callback. The negative button and the
      // cancel listener both call onCancel, so cancelling a cancelable dialog runs the same
      // callback as the Cancel button.
      if (onConfirm != null) {
         builder.setPositiveButton(17039370, new CallbackClickListener(11, onConfirm));
      }

      builder.setNegativeButton(17039360, new CallbackClickListener(12, onCancel));
      builder.setOnCancelListener(new CallbackCancelListener(6, onCancel));
      builder.show();
   }

   /**
    * Same try-then-fall-back order as showDialog. The selected index is used only by the fallback,
    * where it marks the checked item.
    */
   @Override
   public final void showChoiceDialog(Context context, String title, ArrayList items, int selected, Delegate onSelected, NoArgFunction onCancel) {
      StringDecryptor.decrypt(-1442619883400462294L);
      StringDecryptor.decrypt(-1442619917760200662L);
      StringDecryptor.decrypt(-1442619943530004438L);
      StringDecryptor.decrypt(-1442619969299808214L);
      boolean canShow = canShowDialog(context);
      StringDecryptor.decrypt(-1442620007954513878L);
      StringDecryptor.decrypt(-1442620085263925206L);
      StringDecryptor.decrypt(-1442620149688434646L);
      if (canShow) {
         try {
            showSingleChoiceDialog(context, title, items, onSelected, onCancel);
            return;
         } catch (Exception e) {
            StringDecryptor.decrypt(-1442620205523009494L);
            StringDecryptor.decrypt(-1442620282832420822L);
         }
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
      // toArray with a String[] template requires every item to be a String; the resulting array
      // is then used as CharSequence[].
      CharSequence[] labels = (CharSequence[])items.toArray(new String[0]);
      // Tapping an item goes through IndexClickListener to onSelected; this path adds no separate
      // select button.
      builder.setSingleChoiceItems(labels, selected, new IndexClickListener(3, onSelected));
      builder.setNegativeButton(17039360, new CallbackClickListener(9, onCancel)).setOnCancelListener(new CallbackCancelListener(5, onCancel)).show();
   }

   /**
    * Decides by calling a boolean method, looked up by name, on the context itself; the result
    * gates both reflective paths.
    */
   public final boolean canShowDialog(Context context) {
      StringDecryptor.decrypt(-1442619196205694934L);
      return ReflectionUtils.invokeBoolean(context, StringDecryptor.decrypt(-1442619230565433302L));
   }

   static {
      StringDecryptor.decrypt(-1442623186230312918L);
      StringDecryptor.decrypt(-1442623263539724246L);
      instance = new ReflectiveDialogs();
   }
}
