/*
 * Immutable triple of name, originator and gain, decoded from a packed int by fromInt and compared
 * by value.
 */
package unnamed;

public final class GainField {
   public final int name;
   public final int originator;
   public final float gain;

   public GainField(float gain, int name, int originator) {
      this.name = name;
      this.originator = originator;
      this.gain = gain;
   }

   // Bits 13-15: name, bits 10-12: originator, bit 9: sign, bits 0-8: gain in tenths.
   public static GainField fromInt(int value) {
      int name = value >> 13 & 7;
      // A zero name field means no gain is encoded, so fromInt returns null instead of an object.
      if (name == 0) {
         return null;
      } else {
         int signBit = value & 512;
         byte sign = 1;
         if (signBit != 0) {
            sign = -1;
         }

         // The magnitude is in tenths. For example, 10777 has name 1, originator 2, the sign bit
         // set and magnitude 25, which gives a gain of -2.5.
         int gain = (value & 511) * sign;
         int originator = value >> 10 & 7;
         return new GainField(gain / 10.0F, name, originator);
      }
   }

   public final boolean equals(Object other) {
      if (!(other instanceof GainField)) {
         return false;
      }
      GainField that = (GainField)other;
      // Float.compare makes a NaN gain equal to itself and keeps 0.0 and -0.0 apart, which stays
      // consistent with floatToIntBits in hashCode.
      return this.name == that.name && this.originator == that.originator && Float.compare(this.gain, that.gain) == 0;
   }

   public final int hashCode() {
      int name = this.name;
      int originator = this.originator;
      return Float.floatToIntBits(this.gain) + (name * 31 + originator) * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("GainField{name=");
      builder.append(this.name);
      builder.append(", originator=");
      builder.append(this.originator);
      builder.append(", gain=");
      builder.append(this.gain);
      builder.append('}');
      return builder.toString();
   }
}
