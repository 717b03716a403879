/*
 * Presents a window of a byte array as a ByteSequence, starting at offset and spanning length
 * bytes. The constructor checks the window against the array once. After that, byteAt checks only
 * against the window, while internalByteAt and copyTo do no checks at all.
 */
package unnamed;

public final class BoundedByteArray extends ByteSequence {
   public final int offset;
   public final int length;

   public BoundedByteArray(byte[] bArray, int offset, int length) {
      super(bArray);
      // Validates the window from offset to offset + length against the backing array's size
      // before any field is set.
      ByteSequence.checkRange(offset, offset + length, bArray.length);
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final byte byteAt(int index) {
      int length = this.length;
      // Negative when index < 0 or index >= length.
      if ((index | length - (index + 1)) < 0) {
         // Both bad cases reach this point; e.g. length 4 and index 4 give 4 | (4 - 5) = -1. The
         // sign of index alone decides which message is thrown.
         if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(StringConcat.prefixed(index, "Index < 0: "));
         } else {
            throw new ArrayIndexOutOfBoundsException(StringConcat.prefixedPair("Index > length: ", index, length, ", "));
         }
      } else {
         return this.bytes[this.offset + index];
      }
   }

   @Override
   public final void copyTo(int count, byte[] target) {
      System.arraycopy(this.bytes, this.offset, target, 0, count);
   }

   @Override
   public final int getOffset() {
      return this.offset;
   }

   @Override
   public final byte internalByteAt(int index) {
      return this.bytes[this.offset + index];
   }

   @Override
   public final int size() {
      return this.length;
   }
}
