package unnamed;

/**
 * The buffer can be replaced; offset and end state are read-only here.
 */
public interface StateHolder {
   ClockRate getBuffer();

   void setBuffer(ClockRate buffer);

   long getOffset();

   boolean isEnded();

   /** The value of the state, as a Compose state holds it. */
   default Object getValue() {
      return null;
   }

   /** The value change CallbackLambda case 8 records; nothing in this app starts that kind. */
   MutableValue state = null;
}
