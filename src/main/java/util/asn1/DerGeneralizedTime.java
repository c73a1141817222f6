/*
 * Holds an ASN.1 GeneralizedTime as the byte text kept by Asn1Time and writes it under universal
 * tag 24. Before output, getOctets reshapes a value ending in 'Z': it replaces that 'Z' with a
 * decoded suffix when hasZone or hasFraction is false, or strips trailing zero fraction digits.
 * encode and encodedLength both call getOctets, so the reported length matches the bytes written.
 * decrypt produces the suffixes at call time from keyChars and keyChar.
 */
package util.asn1;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.IOException;

import util.bigint.StringCodec;
import util.chars.Token;

public final class DerGeneralizedTime extends Asn1Time {
   private static int counterA;

   private static int counterB = 1;

   private static int state;

   private static int toggle = 1;

   /**
    * decrypt XORs each entry with a fixed key to get its lookup table; keyChar yields the width of
    * the square grid laid over that table.
    */
   private static char[] keyChars = new char[]{'\u976e', '\u976f', '\u9704', '\u976c'};
   private static char keyChar = 41644;

   public DerGeneralizedTime(final String time) {
      super(time);
   }

   public DerGeneralizedTime(final byte[] time) {
      super(time);
   }

   // Decodes an obfuscated string with a pair-wise table cipher and stores it in out[0].
   private static void decrypt(final String encoded, final int length, final byte shift, final Object[] out) {
      Object source = encoded;
      int ignored = 2 % 2;
      if (encoded != null) {
         int step = counterB + 11;
         counterA = step % 128;
         int parity = step % 2;
         source = encoded.toCharArray();
      }

      char[] chars = (char[]) source;
      Token token = new Token();
      char[] table = keyChars;
      if (table != null) {
         int step = counterB + 107;
         counterA = step % 128;
         int parity = step % 2;
         int tableLength = table.length;
         char[] decodedTable = new char[tableLength];
         for (int index = 0; index < tableLength; index++) {
            // Entries are unmasked into a fresh array, so keyChars stays the same for later calls.
            decodedTable[index] = (char) (int) (table[index] ^ 0xdc3d96e35dfea2aeL);
         }

         table = decodedTable;
      }

      // size is the grid width; a character c sits at row c / size and column c % size.
      char size = (char) (int) (0xdc3d96e35dfea2aeL ^ keyChar);
      char[] result = new char[length];
      int pairedLength;
      // With an odd length the last character has no partner and is only reduced by shift; the
      // pairs then cover the first length - 1 characters.
      if (length % 2 != 0) {
         int step = counterB + 11;
         counterA = step % 128;
         if (step % 2 != 0) {
            pairedLength = length + 6;
            result[pairedLength] = (char) (chars[pairedLength] >>> shift);
         } else {
            pairedLength = length - 1;
            result[pairedLength] = (char) (chars[pairedLength] - shift);
         }
      } else {
         pairedLength = length;
      }

      if (pairedLength > 1) {
         token.index = 0;
         int step = counterB + 25;
         counterA = step % 128;
         int parity = step % 2;
         while (token.index < pairedLength) {
            token.first = chars[token.index];
            token.second = chars[token.index + 1];
            // Equal characters in a pair skip the table; both are just reduced by shift.
            if (token.first == token.second) {
               int innerStep = counterB + 53;
               counterA = innerStep % 128;
               int innerParity = innerStep % 2;
               result[token.index] = (char) (token.first - shift);
               result[token.index + 1] = (char) (token.second - shift);
            } else {
               token.firstRow = token.first / size;
               token.firstColumn = token.first % size;
               token.secondRow = token.second / size;
               token.secondColumn = token.second % size;
               // Same column: both move up one row, wrapping. With size 3, characters 1 and 7 sit
               // at rows 0 and 2 of column 1, move to rows 2 and 1, and read table indexes 7 and
               // 4.
               if (token.firstColumn == token.secondColumn) {
                  token.firstRow = (token.firstRow + size - 1) % size;
                  token.secondRow = (token.secondRow + size - 1) % size;
                  int firstIndex = token.firstRow * size + token.firstColumn;
                  int secondIndex = token.secondRow * size + token.secondColumn;
                  result[token.index] = table[firstIndex];
                  result[token.index + 1] = table[secondIndex];
               } else if (token.firstRow == token.secondRow) {
                  token.firstColumn = (token.firstColumn + size - 1) % size;
                  token.secondColumn = (token.secondColumn + size - 1) % size;
                  int firstIndex = token.firstRow * size + token.firstColumn;
                  int secondIndex = token.secondRow * size + token.secondColumn;
                  result[token.index] = table[firstIndex];
                  result[token.index + 1] = table[secondIndex];
               } else {
                  int firstIndex = token.firstRow * size + token.secondColumn;
                  int secondIndex = token.secondRow * size + token.firstColumn;
                  result[token.index] = table[firstIndex];
                  result[token.index + 1] = table[secondIndex];
               }
            }

            token.index += 2;
         }
      }

      // This XOR covers every character, including the unpaired one and equal pairs.
      for (int index = 0; index < length; index++) {
         result[index] ^= 0x359a;
      }

      String decoded = new String(result);
      int exitStep = counterA + 55;
      counterB = exitStep % 128;
      if (exitStep % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      out[0] = decoded;
   }

   // Returns the stored time, padded or trimmed in front of its trailing 'Z'.
   private byte[] getOctets() {
      int ignored = 2 % 2;
      int step = toggle + 85;
      state = step % 128;
      // Only a value whose last byte is 'Z' (90) is reshaped; any other ending is returned as
      // stored.
      if (step % 2 != 0 ? this.data[this.data.length] == 59 : this.data[this.data.length - 1] == 90) {
         // Without a zone, the final 'Z' is overwritten by a five-byte decoded suffix, so the
         // array grows by four; decrypt's text must yield at least five bytes.
         if (!this.hasZone()) {
            byte[] padded = new byte[this.data.length + 4];
            System.arraycopy(this.data, 0, padded, 0, this.data.length - 1);
            int suffixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte shift = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 114);
            Object[] decoded = new Object[1];
            decrypt(StringDecoder.decode("Gr1V"), suffixLength, shift, decoded);
            System.arraycopy(StringCodec.toByteArray(((String) decoded[0]).intern()), 0, padded, this.data.length - 1, 5);
            return padded;
         }

         // With a fraction and subsecond digits, trailing '0' bytes (48) are stripped, scanning
         // back from just before the 'Z'.
         if (this.hasFraction()) {
            if (this.hasSubsecondDigits()) {
               int end = this.data.length - 2;
               // end > 0 stops the scan at the first byte even if every byte before the 'Z' is
               // '0'.
               while (end > 0) {
                  int loopStep = state + 107;
                  toggle = loopStep % 128;
                  int loopParity = loopStep % 2;
                  if (this.data[end] != 48) {
                     break;
                  }

                  int skipStep = state + 17;
                  toggle = skipStep % 128;
                  if (skipStep % 2 == 0) {
                     end += 3;
                     continue;
                  }

                  end--;
               }

               // If the scan stops on the '.' (46), the point is dropped too: "00.000Z" becomes
               // "00Z".
               if (this.data[end] == 46) {
                  byte[] trimmed = new byte[end + 1];
                  System.arraycopy(this.data, 0, trimmed, 0, end);
                  trimmed[end] = 90;
                  return trimmed;
               }

               // Otherwise the last nonzero digit is kept: "00.500Z" becomes "00.5Z".
               byte[] trimmed = new byte[end + 2];
               byte[] source = this.data;
               int zoneIndex = end + 1;
               System.arraycopy(source, 0, trimmed, 0, zoneIndex);
               trimmed[zoneIndex] = 90;
               return trimmed;
            }

            // A fraction for which hasSubsecondDigits is false is left as stored.
            return this.data;
         }

         // No fraction: the 'Z' is replaced by a three-byte decoded suffix, growing the array by
         // two.
         byte[] padded = new byte[this.data.length + 2];
         System.arraycopy(this.data, 0, padded, 0, this.data.length - 1);
         int suffixLength = TextUtils.lastIndexOf(StringDecoder.decode("Gr1c"), '0', 0) + 4;
         long uptimeMillis = SystemClock.uptimeMillis();
         byte shift = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 73);
         Object[] decoded = new Object[1];
         decrypt(StringDecoder.decode("Gr1J"), suffixLength, shift, decoded);
         System.arraycopy(StringCodec.toByteArray(((String) decoded[0]).intern()), 0, padded, this.data.length - 1, 3);
         return padded;
      }

      // Values not ending in 'Z' come back as the same array, not a copy.
      byte[] octets = this.data;
      int exitStep = state + 93;
      toggle = exitStep % 128;
      if (exitStep % 2 == 0) {
         int trap = 1 / 0;
      }

      return octets;
   }

   @Override
   AbstractValue toASN1Primitive() {
      int ignored = 2 % 2;
      int current = state;
      int step = current + 51;
      toggle = step % 128;
      int parity = step % 2;
      int next = current + 33;
      toggle = next % 128;
      if (next % 2 == 0) {
         int trap = 52 / 0;
      }

      return this;
   }

   @Override
   void encode(final DerWriter writer, final boolean withTag) throws IOException {
      int ignored = 2 % 2;
      int step = state + 19;
      toggle = step % 128;
      int parity = step % 2;
      // getOctets writes only into new arrays, so encoding never alters the stored data.
      writer.writeTagged(withTag, 24, this.getOctets());
      int next = state + 87;
      toggle = next % 128;
      int nextParity = next % 2;
   }

   @Override
   int encodedLength(final boolean withTag) {
      int ignored = 2 % 2;
      int step = toggle + 21;
      state = step % 128;
      int parity = step % 2;
      // Uses the same getOctets result as encode, so the length includes any added suffix or
      // trimming.
      byte[] octets = this.getOctets();
      int length;
      if (parity != 0) {
         length = DerWriter.lengthOf(withTag, octets.length);
         int trap = 16 / 0;
      } else {
         length = DerWriter.lengthOf(withTag, octets.length);
      }

      return length;
   }

   @Override
   AbstractValue toDLObject() {
      int ignored = 2 % 2;
      int step = state + 97;
      int current = toggle = step % 128;
      int parity = step % 2;
      int next = current + 91;
      state = next % 128;
      int nextParity = next % 2;
      return this;
   }
}
