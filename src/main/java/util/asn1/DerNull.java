/*
 * Represents the ASN.1 NULL value as the single shared INSTANCE, which encodes as universal tag 5
 * with zero content octets.
 */
package util.asn1;

import java.io.IOException;

public final class DerNull extends Asn1Null {
   private static int state;

   public static final DerNull INSTANCE;

   private static final byte[] EMPTY_CONTENT;

   private static int counter;

   static {
      counter = 1;
      INSTANCE = new DerNull();
      EMPTY_CONTENT = new byte[0];
      int current = state;
      // ((a | b) << 1) - (a ^ b) equals a + b, so this is state + 89.
      int step = ((current | 0x59) << 1) - (current ^ 0x59);
      counter = step % 128;
      if (step % 2 == 0) {
         int trap = 44 / 0;
      }
   }

   /**
    * Private, so INSTANCE is the only object of this class.
    */
   private DerNull() {
   }

   @Override
   void encode(final DerWriter writer, final boolean withTag) throws IOException {
      int ignored = 2 % 2;
      int step = counter + 21;
      state = step % 128;
      int parity = step % 2;
      writer.writeTagged(withTag, 5, EMPTY_CONTENT);
      int next = counter + 125;
      state = next % 128;
      int nextParity = next % 2;
   }

   @Override
   boolean isConstructed() {
      int ignored = 2 % 2;
      int current = state;
      int step = ((current | 0x47) << 1) - (current ^ 0x47);
      counter = step % 128;
      int parity = step % 2;
      // (a ^ b) + ((a & b) << 1) is also a + b, here state + 103.
      int next = (current ^ 0x67) + ((current & 0x67) << 1);
      counter = next % 128;
      if (next % 2 == 0) {
         int trap = 33 / 0;
      }

      return false;
   }

   @Override
   int encodedLength(final boolean withTag) {
      int ignored = 2 % 2;
      int current = counter;
      // Same sum identity: counter + 59.
      int step = (current ^ 0x3b) + ((current & 0x3b) << 1);
      state = step % 128;
      int parity = step % 2;
      // Content length is zero, so only tag and length octets are counted.
      int length = DerWriter.lengthOf(withTag, 0);
      int next = state + 37;
      counter = next % 128;
      if (next % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return length;
   }
}
