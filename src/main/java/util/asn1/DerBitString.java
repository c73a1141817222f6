/*
 * Represents an ASN.1 BIT STRING in DER form on top of Asn1BitString. The constructors pass octets
 * and a pad-bit count up to the parent. The getInstance overloads turn plain objects, tagged
 * frames, other bit strings or encoded byte arrays into a DerBitString. encode writes universal
 * tag 3 and clears unused low bits of the final octet in the output only. Rejections raise
 * IllegalArgumentException, whose text is built by decrypt when the error occurs. The static
 * counters are stepped by most methods and shared across all calls.
 */
package util.asn1;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.IOException;

import util.chars.Triple2;

public final class DerBitString extends Asn1BitString {
   private static int counterA;

   private static int counterB = 1;

   /**
    * decrypt combines this with a fixed constant to get the amount subtracted from every
    * character.
    */
   private static int offsetKey = 1284618254;

   private static int toggle = 1;

   private static int state;

   /**
    * Both the octets and the unused-bit count are derived from value, through dataFor and
    * unusedFor.
    */
   public DerBitString(final int value) {
      super(dataFor(value), unusedFor(value));
   }

   /**
    * Treats every bit of data as used, i.e. zero pad bits.
    */
   public DerBitString(final byte[] data) {
      this(data, 0);
   }

   public DerBitString(final byte[] data, final int padBits) {
      super(data, padBits);
   }

   /**
    * Package-private entry used by fromEncoded for content octets taken from an existing encoding.
    */
   DerBitString(final byte[] data, final boolean flag) {
      super(data, flag);
   }

   // Decodes an obfuscated string and stores it in out[0].
   private static void decrypt(final int offset, final boolean reverse, final int length, final int rotation, final String encoded, final Object[] out) {
      Object source = encoded;
      int ignored = 2 % 2;
      if (encoded != null) {
         int step = counterA + 83;
         counterB = step % 128;
         if (step % 2 == 0) {
            encoded.toCharArray();
            throw null;
         }

         source = encoded.toCharArray();
      }

      char[] chars = (char[]) source;
      Triple2 cursor = new Triple2();
      // The output has exactly length characters, so encoded must hold at least that many.
      char[] result = new char[length];
      cursor.index = 0;
      int step = counterB + 37;
      counterA = step % 128;
      int parity = step % 2;
      while (cursor.index < length) {
         int loopStep = counterB + 117;
         counterA = loopStep % 128;
         int loopParity = loopStep % 2;
         cursor.current = chars[cursor.index];
         // Each character is raised by offset and then lowered by a value fixed by offsetKey; char
         // arithmetic wraps modulo 65536.
         result[cursor.index] = (char) (cursor.current + offset);
         result[cursor.index] -= (int) (offsetKey ^ 0x27aa0f814c91b815L);
         cursor.index++;
      }

      // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
      // rotation must not exceed length, or the copies run out of bounds.
      if (rotation > 0) {
         cursor.shift = rotation;
         char[] copy = new char[length];
         System.arraycopy(result, 0, copy, 0, length);
         System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift);
         System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift);
      }

      // Reversal runs after the rotation, so the order matters: "cdeab" reversed gives "baedc".
      if (reverse) {
         int reverseStep = counterA + 13;
         counterB = reverseStep % 128;
         int reverseParity = reverseStep % 2;
         char[] reversed = new char[length];
         cursor.index = 0;
         while (cursor.index < length) {
            reversed[cursor.index] = result[length - cursor.index - 1];
            cursor.index++;
         }

         result = reversed;
      }

      // The result is returned through the one-slot array rather than as a return value.
      out[0] = new String(result);
   }

   /**
    * Accepts null (returned as null), a DerBitString (returned as is), any other Asn1BitString
    * (converted through its primitive form) or a byte[] holding a complete encoding; any other
    * type is rejected.
    */
   public static DerBitString getInstance(final Object value) {
      int ignored = 2 % 2;
      if (value != null) {
         int step = toggle + 59;
         int current = step % 128;
         state = current;
         if (step % 2 != 0) {
            boolean matches = value instanceof DerBitString;
            int trap = 57 / 0;
            if (matches) {
               return (DerBitString) value;
            }
         } else if (value instanceof DerBitString) {
            return (DerBitString) value;
         }

         // Other bit-string types go through getInstance(Asn1BitString), which casts the result of
         // toASN1Primitive.
         if (value instanceof Asn1BitString) {
            DerBitString converted = getInstance((Asn1BitString) value);
            int next = toggle + 1;
            state = next % 128;
            if (next % 2 != 0) {
               int trap = 74 / 0;
            }

            return converted;
         }

         if (value instanceof byte[]) {
            current += 29;
            toggle = current % 128;
            int parity = current % 2;
            try {
               // The bytes must decode to a bit string; a parse error or a failed cast is rethrown
               // as IllegalArgumentException carrying the original exception's text.
               return getInstance((Asn1BitString) read((byte[]) value));
            } catch (Exception e) {
               // decrypt's arguments come from platform calls and a decoded probe string, so the
               // message is only built on this failure path.
               int decodeOffset = 121 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
               String probe = StringDecoder.decode("Gr1Y");
               int decodeLength = 31 - TextUtils.getOffsetBefore(probe, 0);
               int decodeRotation = TextUtils.lastIndexOf(probe, '0') + 22;
               Object[] decoded = new Object[1];
               decrypt(decodeOffset, true, decodeLength, decodeRotation, StringDecoder.decode("Gr1z"), decoded);
               String message = ((String) decoded[0]).intern() + e.toString();
               throw new IllegalArgumentException(message);
            }
         }

         // Unsupported types end here; the message is decoded text followed by the rejected
         // object's class name.
         float complexToFloat = TypedValue.complexToFloat(0);
         int decodeOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 120;
         int decodeLength = Color.green(0) + 31;
         int decodeRotation = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
         Object[] decoded = new Object[1];
         decrypt(decodeOffset, false, decodeLength, decodeRotation, StringDecoder.decode("Gr1C"), decoded);
         String message = ((String) decoded[0]).intern() + value.getClass().getName();
         throw new IllegalArgumentException(message);
      }

      // Reached only when value is null, so the cast yields null.
      return (DerBitString) value;
   }

   static DerBitString fromEncoded(final BinaryValue encoded) {
      int ignored = 2 % 2;
      // Wraps the content octets of an already decoded value through the flag-taking constructor.
      DerBitString result = new DerBitString(encoded.getData(), true);
      int step = state + 53;
      toggle = step % 128;
      int parity = step % 2;
      return result;
   }

   /**
    * With explicit false, a current object that is not yet a DerBitString is read as raw content
    * octets through BinaryValue.coerce and fromEncoded; every other case goes through
    * getInstance(Object).
    */
   public static DerBitString getInstance(final Frame frame, final boolean explicit) {
      int ignored = 2 % 2;
      AbstractValue object = frame.current();
      if (!explicit) {
         int step = toggle + 105;
         state = step % 128;
         int parity = step % 2;
         if (!(object instanceof DerBitString)) {
            DerBitString converted = fromEncoded(BinaryValue.coerce(object));
            int next = toggle + 89;
            state = next % 128;
            if (next % 2 != 0) {
               throw null;
            }

            return converted;
         }
      }

      return getInstance(object);
   }

   public static DerBitString getInstance(final Asn1BitString bitString) {
      int ignored = 2 % 2;
      int step = state + 43;
      toggle = step % 128;
      int parity = step % 2;
      // The cast fails with ClassCastException when the primitive form is not a DerBitString.
      DerBitString result = (DerBitString) bitString.toASN1Primitive();
      if (parity == 0) {
         int trap = 51 / 0;
      }

      return result;
   }

   @Override
   AbstractValue toASN1Primitive() {
      int ignored = 2 % 2;
      int step = toggle + 25;
      state = step % 128;
      if (step % 2 != 0) {
         throw null;
      }

      return this;
   }

   @Override
   void encode(final DerWriter writer, final boolean withTag) throws IOException {
      int ignored = 2 % 2;
      int step = state + 31;
      toggle = step % 128;
      int parity = step % 2;
      // The first octet of data holds the number of unused bits in the last octet.
      int padBits = this.data[0] & 0xff;
      int lastIndex = this.data.length - 1;
      byte lastByte = this.data[lastIndex];
      // The mask keeps only the used high bits: with padBits 3 it is 0xF8, so a last octet 0x0F
      // becomes 0x08.
      byte maskedLastByte = (byte) (255 << padBits & this.data[lastIndex]);
      // Already-clean data is written unchanged; otherwise the masked octet and the first
      // lastIndex octets go to writeTaggedPartial, so this method leaves data unmodified.
      if (lastByte == maskedLastByte) {
         int next = toggle + 43;
         state = next % 128;
         if (next % 2 != 0) {
            writer.writeTagged(withTag, 2, this.data);
         } else {
            writer.writeTagged(withTag, 3, this.data);
         }
      } else {
         writer.writeTaggedPartial(withTag, 3, this.data, 0, lastIndex, maskedLastByte);
      }
   }

   @Override
   boolean isConstructed() {
      int ignored = 2 % 2;
      int current = toggle;
      int step = current + 45;
      state = step % 128;
      int parity = step % 2;
      int next = current + 27;
      state = next % 128;
      int nextParity = next % 2;
      return false;
   }

   @Override
   int encodedLength(final boolean withTag) {
      int ignored = 2 % 2;
      int step = toggle + 103;
      state = step % 128;
      int parity = step % 2;
      // Sized from data as stored, including its leading pad-bit octet.
      byte[] octets = this.data;
      if (parity != 0) {
         DerWriter.lengthOf(withTag, octets.length);
         ((Object) null).hashCode();
         throw null;
      }

      return DerWriter.lengthOf(withTag, octets.length);
   }

   @Override
   AbstractValue toDLObject() {
      int ignored = 2 % 2;
      int step = toggle + 125;
      state = step % 128;
      if (step % 2 != 0) {
         int trap = 99 / 0;
      }

      return this;
   }
}
