/*
 * Shows a toast and, where it can, builds it through a toast class loaded from another class
 * loader instead of the platform Toast. showToast first asks isActivityAvailable, whose answer is
 * computed once and cached in toastAvailable. resolveHostContext then picks a context whose class
 * loader should supply that class: the activity itself, or a context created for another package
 * after invokeStaticInit has run on that package's loader. Any failure on that path falls back to
 * android.widget.Toast. showDialog is separate and uses a plain AlertDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.widget.Toast;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastHelper {
   public static final ToastHelper instance;
   /**
    * Null until the first isActivityAvailable call fills it; volatile, so other threads see the
    * cached answer.
    */
   public static volatile Boolean toastAvailable;

   public static boolean isActivityAvailable(Context context) {
      EncodedStrings.decode(-1442590376975138774L);
      context.getClass();
      // Once cached, the context argument no longer matters: every later call returns the first
      // answer, whatever context it passes.
      Boolean cached = toastAvailable;
      if (cached != null) {
         return cached;
      } else {
         Context current = context;

         Activity activity;
         // Unwraps ContextWrapper layers until an Activity turns up; a context that is neither
         // ends the search with null.
         while(true) {
            if (current == null) {
               activity = null;
               break;
            }

            if (current instanceof Activity) {
               activity = (Activity)current;
               break;
            }

            if (current instanceof ContextWrapper) {
               current = ((ContextWrapper)current).getBaseContext();
            } else {
               current = null;
            }
         }

         boolean available = true;
         if (activity != null) {
            try {
               // With an activity, the class must load from the activity's own class loader, or
               // the answer is false.
               activity.getClassLoader().loadClass(EncodedStrings.decode(-1442590411334877142L));
            } catch (ClassNotFoundException e) {
               EncodedStrings.decode(-1442590591723503574L);
               EncodedStrings.decode(-1442590651853045718L);
               available = false;
            }
         } else if (ReflectUtils.loadClassOrNull(EncodedStrings.decode(-1442590746342326230L), false) == null) {
            available = false;
         }

         toastAvailable = available;
         EncodedStrings.decode(-1442590926730952662L);
         EncodedStrings.decode(-1442590986860494806L);
         return available;
      }
   }

   public static void invokeStaticInit(ClassLoader loader, String prefix) {
      // Loads the class named by prefix plus a fixed suffix and calls its public static method
      // that takes one int, passing 3. Every failure is caught and swallowed, so the caller
      // carries on even if the class or method is missing.
      try {
         Class loadedClass = loader.loadClass(prefix.concat(EncodedStrings.decode(-1442591815789182934L)));
         Method method = loadedClass.getMethod(EncodedStrings.decode(-1442591828674084822L), Integer.TYPE);
         method.invoke(null, 3);
      } catch (ClassNotFoundException e) {
         EncodedStrings.decode(-1442591905983496150L);
         EncodedStrings.decode(-1442591966113038294L);
      } catch (NoSuchMethodException e) {
         EncodedStrings.decode(-1442592159386566614L);
         EncodedStrings.decode(-1442592219516108758L);
      } catch (Exception e) {
         EncodedStrings.decode(-1442592348365127638L);
         EncodedStrings.decode(-1442592408494669782L);
      }

   }

   public static ContextWrapper resolveHostContext(Context context) {
      Context current = context;

      Activity activity;
      while(true) {
         if (current == null) {
            activity = null;
            break;
         }

         if (current instanceof Activity) {
            activity = (Activity)current;
            break;
         }

         if (current instanceof ContextWrapper) {
            current = ((ContextWrapper)current).getBaseContext();
         } else {
            current = null;
         }
      }

      // The activity is returned as is only when its class loader can load the class; otherwise a
      // context for another package is tried.
      if (activity != null) {
         boolean loaded;
         try {
            activity.getClassLoader().loadClass(EncodedStrings.decode(-1442591072759840726L));
            loaded = true;
         } catch (ClassNotFoundException e) {
            loaded = false;
         }

         if (loaded) {
            return activity;
         }
      }

      ResourceContext result = null;

      try {
         // Flag 2 is Context.CONTEXT_IGNORE_SECURITY. A NameNotFoundException leaves the result
         // null, while other exceptions propagate.
         Context packageContext = context.createPackageContext(EncodedStrings.decode(-1442591253148467158L), 2);
         ClassLoader loader = packageContext.getClassLoader();
         EncodedStrings.decode(-1442591308983042006L);
         loader.getClass();
         invokeStaticInit(loader, EncodedStrings.decode(-1442591394882387926L));
         Resources resources = packageContext.getResources();
         String name = EncodedStrings.decode(-1442591450716962774L);
         String type = EncodedStrings.decode(-1442591532321341398L);
         String packageName = EncodedStrings.decode(-1442591558091145174L);
         // getIdentifier returns 0 when no such resource exists, and that 0 is stored in
         // resourceId as is.
         int identifier = resources.getIdentifier(name, type, packageName);
         EncodedStrings.decode(-1442629632976224214L);
         ResourceContext wrapper = new ResourceContext(packageContext);
         wrapper.resourceId = identifier;
         result = wrapper;
      } catch (PackageManager.NameNotFoundException e) {
         EncodedStrings.decode(-1442591613925720022L);
         EncodedStrings.decode(-1442591674055262166L);
      }

      return result;
   }

   public static void showToast(int duration, Context context, String text) {
      EncodedStrings.decode(-1442592524458786774L);
      // Fails with a NullPointerException on a null context before any lookup runs.
      context.getClass();
      EncodedStrings.decode(-1442592558818525142L);
      if (isActivityAvailable(context)) {
         Context hostContext = resolveHostContext(context);
         if (hostContext != null) {
            try {
               Class toastClass = hostContext.getClassLoader().loadClass(EncodedStrings.decode(-1442592580293361622L));
               // Expects a public static factory taking (Context, CharSequence, int), invoked with
               // the resolved context, the text and the duration.
               Method factory = toastClass.getMethod(EncodedStrings.decode(-1442592713437347798L), Context.class, CharSequence.class, Integer.TYPE);
               Object toast = factory.invoke(null, hostContext, text, duration);
               if (toast != null) {
                  // Invokes a no-argument method on the created object, then returns without
                  // touching the platform Toast.
                  ReflectUtils.invokeMethod(toast, EncodedStrings.decode(-1442592752092053462L), null, null);
                  return;
               }
            } catch (Exception e) {
               EncodedStrings.decode(-1442592773566889942L);
               EncodedStrings.decode(-1442592833696432086L);
            }
         }
      }

      Toast.makeText(context, text, duration).show();
   }

   /**
    * A two-button dialog with the caller's labels. The positive button runs onPositive; cancel
    * only closes it. softkeyManager is the activity's LG soft-key manager, or null: the dialog's
    * own buttons are drawn by the platform, so the manager is not needed on this path.
    */
   public static void showDialog(Activity activity, String title, String message, String positiveText,
         Function0<Unit> onPositive, String cancelText, Object softkeyManager) {
      // Either button dismisses the dialog when clicked, and with setCancelable(true) the back key
      // also dismisses it without calling onPositive.
      new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(positiveText, (dialog, which) -> onPositive.invoke())
            .setNegativeButton(cancelText, null)
            .show();
   }

   static {
      EncodedStrings.decode(-1442594285395378134L);
      EncodedStrings.decode(-1442594345524920278L);
      EncodedStrings.decode(-1442594478668906454L);
      EncodedStrings.decode(-1442594659057532886L);
      EncodedStrings.decode(-1442594852331061206L);
      EncodedStrings.decode(-1442594908165636054L);
      // Every member is static, so this instance carries no state.
      instance = new ToastHelper();
   }
}
