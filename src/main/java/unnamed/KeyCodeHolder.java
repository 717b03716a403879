/*
 * Resolves KeyEvent's mic-mute key code once, at class load, by reading the static field
 * reflectively through its class name.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyCodeHolder {

   public static final Object MIC_MUTE_KEYCODE;

   static {
      KeyCodeHolder instance = new KeyCodeHolder();
      INSTANCE = instance;
      String className = ClassMapping.javaClassOf(ClassRef.of(KeyEvent.class)).getName();
      Object keyCode = ReflectUtils.readStaticField(className, "KEYCODE_MICMUTE");
      // If the field cannot be read, the code falls back to -1.
      if (keyCode == null) {
         keyCode = -1;
      }

      MIC_MUTE_KEYCODE = keyCode;
   }

   public static final KeyCodeHolder INSTANCE;

}
