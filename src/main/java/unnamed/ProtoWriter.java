/*
 * Declares the write operations a concrete encoder must supply, either by field number and value
 * type or as raw bytes and varints. It also offers static varint size helpers and a logging flag
 * fixed when the class loads.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoWriter {
   public static final boolean LOG_ENABLED;
   public o14 out;

   /**
    * Gives the byte count of value written 7 bits per byte, computed as (352 - 9 × leadingZeros)
    * >>> 6. Examples: 0 gives 64 >>> 6 = 1; 128 has 24 leading zeros and gives 136 >>> 6 = 2; any
    * negative value has none and gives 352 >>> 6 = 5.
    */
   public static int computeInt32Size(int value) {
      return 352 - Integer.numberOfLeadingZeros(value) * 9 >>> 6;
   }

   /**
    * Same scheme for 64 bits: 0 gives 1 byte, and a value with no leading zeros gives 640 >>> 6 =
    * 10 bytes.
    */
   public static int computeInt64Size(long value) {
      return 640 - Long.numberOfLeadingZeros(value) * 9 >>> 6;
   }

   static {
      boolean enabled;
      if(mv5.d) {
         enabled = true;
      } else {
         enabled = false;
      }

      // Copied once from mv5.d when the class loads, so later changes to mv5.d are not seen.
      LOG_ENABLED = enabled;
   }

   public abstract void writeRawBytes(byte[] bytes, int offset, int length) throws IOException;

   public abstract void writeInt32(int field, int value) throws IOException;

   public abstract void writeUInt32(int field, int value) throws IOException;

   public abstract void writeFixed32(int field, int value) throws IOException;

   public abstract void writeSFixed32(int field, int value) throws IOException;

   public abstract void writeInt64(int field, long value) throws IOException;

   public abstract void writeFixed64(int field, long value) throws IOException;

   public abstract void writeBool(int field, boolean value) throws IOException;

   public abstract void writeString(int field, String value) throws IOException;

   public abstract void writeMessage(int field, ProtoMessage value) throws IOException;

   public abstract void writeMessageNoTag(ProtoMessage value) throws IOException;

   public abstract void writeBytes(int field, byte[] value) throws IOException;

   public abstract void writeUnknownFields(vs5 fields) throws IOException;

   public abstract void writeRawByte(byte value) throws IOException;

   public abstract void writeRawVarint32(int value) throws IOException;

   public abstract void writeSInt32(int value) throws IOException;

   public abstract void writeEnumNumber(int value) throws IOException;

   public abstract void writeRawVarint64(long value) throws IOException;

   public abstract void writeSInt64(long value) throws IOException;

   public abstract void writeRawString(String value) throws IOException;
}
