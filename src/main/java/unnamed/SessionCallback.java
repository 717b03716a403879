package unnamed;

import java.util.Set;

/**
 * DEFAULT is one pg6 created at class load and shared by all users.
 */
public abstract class SessionCallback {
   public static final pg6 DEFAULT = new pg6();

   public abstract void onEvent(og6 event, jg6 details);

   public abstract int getVersion();

   public abstract Set getKeys();
}
