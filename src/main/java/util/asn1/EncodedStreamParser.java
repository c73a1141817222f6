/*
 * Adapts a ByteSource to EncodedSource. readObject wraps every byte from source.getBytes() in a
 * ByteBackedValue. parseObject does the same, but turns an IOException into a
 * ChainedIllegalStateException that keeps the cause. getInputStream hands back the source itself.
 * The error text comes from decrypt, built from three decoded strings only when the failure
 * happens.
 */
package util.asn1;

import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

import util.chars.Pair2;

public final class EncodedStreamParser implements EncodedSource {
   private static int counterA;

   private static int counterB = 1;

   private static int state;

   /**
    * decrypt combines longKey, intKey and charKey into one fixed mask that it XORs into every
    * output character.
    */
   private static long longKey = 7325909611759656108L;

   private static int intKey = 1099816108;

   private static char charKey = 57170;

   private static int toggle = 1;
   /**
    * The same object serves readObject and getInputStream.
    */
   private ByteSource source;

   EncodedStreamParser(ByteSource source) {
      this.source = source;
   }

   // Decodes an obfuscated string with a seeded character generator and stores it in out[0].
   private static void decrypt(final String seed, final String carry, final char seedMask, final int carryIncrement, final String encoded, Object[] out) {
      int ignored = 2 % 2;
      int step = counterB + 9;
      int current = step % 128;
      counterA = current;
      int parity = step % 2;
      Object encodedChars;
      if (encoded != null) {
         current += 83;
         counterB = current % 128;
         if (current % 2 == 0) {
            encoded.toCharArray();
            ((Object) null).hashCode();
            throw null;
         }

         encodedChars = encoded.toCharArray();
      } else {
         encodedChars = encoded;
      }

      char[] input = (char[]) encodedChars;
      Object carryValue;
      if (carry != null) {
         carryValue = carry.toCharArray();
         int next = counterA + 49;
         counterB = next % 128;
         if (next % 2 == 0) {
            int ratio = 4 / 5;
         }
      } else {
         carryValue = carry;
      }

      char[] carryChars = (char[]) carryValue;
      // seed and carry must each have at least four characters: indexes up to 3 are read and
      // carryState[2] is written.
      char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
      Pair2 pair = new Pair2();
      int seedLength = seedChars.length;
      char[] seedState = new char[seedLength];
      int carryLength = carryChars.length;
      char[] carryState = new char[carryLength];
      // Working copies keep seed and carry intact; seedMask and carryIncrement then change one
      // element of each.
      System.arraycopy(seedChars, 0, seedState, 0, seedLength);
      System.arraycopy(carryChars, 0, carryState, 0, carryLength);
      seedState[0] ^= seedMask;
      carryState[2] += (char) carryIncrement;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      pair.index = 0;
      // Step i reads seedState[i % 4] and carryState[(i + 2) % 4] and overwrites slot (i + 3) % 4
      // of both arrays; at i = 0 slot 3 is replaced, at i = 1 slot 0.
      while (pair.index < inputLength) {
         int carryIndex = (pair.index + 2) % 4;
         int stateIndex = (pair.index + 3) % 4;
         // flag is the product plus carry taken modulo 65535; the carry slot gets the quotient of
         // a similar sum built from the slot being replaced.
         pair.flag = (char) ((seedState[pair.index % 4] * 32718 + carryState[carryIndex]) % 65535);
         carryState[stateIndex] = (char) ((seedState[stateIndex] * 32718 + carryState[carryIndex]) / 65535);
         seedState[stateIndex] = pair.flag;
         int outputIndex = pair.index;
         char inputChar = input[pair.index];
         // The fresh state value is XORed with the input character and the fixed mask; the cast
         // keeps the low 16 bits.
         output[outputIndex] = (char) (int) (seedState[stateIndex] ^ inputChar ^ (longKey ^ 0x65aadbfa418ddcacL) ^ (int) (intKey ^ 0x65aadbfa418ddcacL)
               ^ (char) (int) (charKey ^ 0x65aadbfa418ddcacL));
         pair.index++;
      }

      out[0] = new String(output);
   }

   @Override
   public AbstractValue readObject() throws IOException {
      int ignored = 2 % 2;
      // The whole source is read in one call; any IOException propagates to the caller.
      ByteBackedValue value = new ByteBackedValue(this.source.getBytes());
      int step = state + 15;
      toggle = step % 128;
      if (step % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return value;
   }

   @Override
   public AbstractValue parseObject() {
      int ignored = 2 % 2;
      int step = toggle + 75;
      state = step % 128;
      int parity = step % 2;
      AbstractValue value;
      try {
         if (parity == 0) {
            value = this.readObject();
         } else {
            value = this.readObject();
            int trap = 48 / 0;
         }
      } catch (IOException e) {
         char seedMask = (char) (55747 - (ViewConfiguration.getFadingEdgeLength() >> 16));
         int carryIncrement = 1879143303 - (ViewConfiguration.getEdgeSlop() >> 16);
         Object[] decoded = new Object[1];
         decrypt(StringDecoder.decode("Gr1GS"), StringDecoder.decode("Gr1Go"), seedMask, carryIncrement, StringDecoder.decode("Gr1G5"), decoded);
         String message = ((String) decoded[0]).intern() + e.getMessage();
         // The new exception keeps e as its cause and appends e's message to the decoded text.
         throw new ChainedIllegalStateException(message, e);
      }

      int exitStep = state + 65;
      toggle = exitStep % 128;
      if (exitStep % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return value;
   }

   @Override
   public InputStream getInputStream() {
      int ignored = 2 % 2;
      int current = state;
      int step = current + 35;
      toggle = step % 128;
      ByteSource stream;
      if (step % 2 == 0) {
         stream = this.source;
         int trap = 98 / 0;
      } else {
         stream = this.source;
      }

      current += 111;
      toggle = current % 128;
      int parity = current % 2;
      // The stored source is returned directly, with no copy or wrapper.
      return stream;
   }
}
