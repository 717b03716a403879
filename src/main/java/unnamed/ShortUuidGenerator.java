/*
 * Produces a 22-character URL-safe Base64 identifier from a random UUID, with the top four bits of
 * the first byte set to 0111.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortUuidGenerator {
   public static final byte versionBits = Byte.parseByte("01110000", 2);
   public static final byte versionMask = Byte.parseByte("00001111", 2);

   public static String generate() {
      UUID uuid = UUID.randomUUID();
      // 17 bytes: 16 for the UUID plus one that receives the untouched first byte, so its original
      // high bits are kept.
      ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
      long msb = uuid.getMostSignificantBits();
      buffer.putLong(msb);
      long lsb = uuid.getLeastSignificantBits();
      buffer.putLong(lsb);
      byte[] bytes = buffer.array();
      // Keep the original first byte at the end, then force its upper bits to 0111.
      bytes[16] = bytes[0];
      int b = bytes[0] & versionMask;
      b |= versionBits;
      bytes[0] = (byte)b;
      Charset charset = Charset.defaultCharset();
      // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING (8 + 2 + 1), so the output uses - and _ and has
      // no line break or = padding.
      String encoded = new String(Base64.encode(bytes, 11), charset);
      // 17 bytes encode to 23 unpadded characters (136 bits / 6, rounded up). Cutting to 22 keeps
      // 132 bits and drops the last 4 bits of the copied byte.
      encoded = encoded.substring(0, 22);
      return encoded;
   }
}
