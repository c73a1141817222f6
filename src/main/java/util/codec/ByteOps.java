/*
 * Utility operations on byte and char arrays: random indexes drawn from CipherProvider bytes,
 * in-place wiping, position-table permutation (scatterBytes and gatherBytes undo each other),
 * in-place shuffling, equal-length XOR and byte-to-char widening. The public methods also advance
 * the shared counters flowCounter and flowMarker, keeping each in 0..127, and some branches depend
 * on their parity. decodeString builds the exception messages from shifted, rotated and reversed
 * characters, using its own pair of counters.
 */
package util.codec;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.nio.ByteBuffer;

import util.chunkio.CryptoException;
import util.cipher2.CipherProvider;
import util.chars.Triple2;

public final class ByteOps {
  /**
   * Touched only by decodeString; every update stores a value modulo 128, so both stay in 0..127.
   */
  private static int decodeMarker;
  private static int decodeCounter = 1;
  /**
   * Shared by the public methods: each step adds a constant to one counter and stores the sum
   * modulo 128 in the other, so the parity seen by a call depends on the calls made before it.
   */
  private static int flowCounter = 1;
  private static int flowMarker;
  /**
   * XORed with a 64-bit constant and narrowed to its low 32 bits; decodeString subtracts the
   * narrowed value from every character.
   */
  private static int shiftKey = 1284618300;

  // Shifts, optionally rotates and reverses the characters of source; the result goes to out[0].
  private static void decodeString(int offset, boolean reverse, int length, int rotation, String source, Object[] out) {
    // With a null source, chars stays null, so only a length of 0 avoids a failure in the loop
    // below.
    Object value = source;
    int zero = 2 % 2;
    if (source != null) {
      int next = decodeCounter + 71;
      decodeMarker = next % 128;
      int parity = next % 2;
      value = source.toCharArray();
      int after = decodeMarker + 13;
      decodeCounter = after % 128;
      int afterParity = after % 2;
    } 
    char[] chars = (char[])value;
    Triple2 triple2 = new Triple2();
    char[] result = new char[length];
    triple2.lo = 0;
    while (triple2.lo < length) {
      triple2.mid = chars[triple2.lo];
      // Char arithmetic wraps modulo 65536, so adding offset and subtracting the key can never
      // leave the char range.
      result[triple2.lo] = (char)(triple2.mid + offset);
      result[triple2.lo] -= (int)(shiftKey ^ 0x27AA0F814C91B815L);
      triple2.lo++;
    } 
    // Rotates left by rotation places; "abcde" with rotation 2 becomes "cdeab". rotation must not
    // exceed length, or arraycopy throws.
    if (rotation > 0) {
      int next = decodeCounter + 73;
      decodeMarker = next % 128;
      int parity = next % 2;
      triple2.hi = rotation;
      char[] copy = new char[length];
      System.arraycopy(result, 0, copy, 0, length);
      System.arraycopy(copy, 0, result, length - triple2.hi, triple2.hi);
      System.arraycopy(copy, triple2.hi, result, 0, length - triple2.hi);
    } 
    // Reversal runs after rotation, so "cdeab" ends up as "baedc".
    if (reverse) {
      char[] reversed = new char[length];
      triple2.lo = 0;
      while (triple2.lo < length) {
        int next = decodeCounter + 23;
        decodeMarker = next % 128;
        int parity = next % 2;
        reversed[triple2.lo] = result[length - triple2.lo - 1];
        triple2.lo++;
      } 
      int next = decodeMarker + 37;
      decodeCounter = next % 128;
      int parity = next % 2;
      result = reversed;
    } 
    out[0] = new String(result);
  }

  /**
   * Builds an int from 4 bytes of the provider's random source and reduces it modulo bound; bytes
   * 00 00 01 05 give 261, and with bound 10 the result is 1.
   */
  public static int randomIndex(int bound) throws CryptoException {
    int zero = 2 % 2;
    int next = flowMarker + 83;
    flowCounter = next % 128;
    if (next % 2 == 0)
      throw null; 
    if (bound > 0) {
      byte[] random = new byte[4];
      CipherProvider.getProvider().nextBytes(random);
      int index = Math.abs(ByteBuffer.wrap(random).getInt()) % bound;
      int after = flowMarker + 59;
      flowCounter = after % 128;
      if (after % 2 == 0) {
        ((Object)null).hashCode();
        throw null;
      } 
      return index;
    } 
    // A bound of zero or less cannot index anything, so this path builds a message and throws
    // CryptoException; offset is 137 when the maximum volume is positive.
    float maxVolume = AudioTrack.getMaxVolume();
    int offset = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 136;
    String probe = StringDecoder.decode("");
    int length = 23 - TextUtils.getOffsetAfter(probe, 0);
    int rotation = 9 - TextUtils.getCapsMode(probe, 0, 0);
    Object[] out = new Object[1];
    decodeString(offset, true, length, rotation, StringDecoder.decode(""), out);
    String message = ((String)out[0]).intern();
    throw new CryptoException(message);
  }

  /**
   * Overwrites every byte with -1 (0xFF) in place; a null array is left alone.
   */
  public static void clearBytes(byte[] bytes) {
    int zero = 2 % 2;
    int next = flowMarker + 101;
    flowCounter = next % 128;
    int parity = next % 2;
    int index = 0;
    if (parity == 0) {
      int fault = 60 / 0;
      if (bytes == null)
        return; 
    } else if (bytes == null) {
      return;
    } 
    int length = bytes.length;
    while (index < length) {
      int step = flowMarker + 37;
      flowCounter = step % 128;
      if (step % 2 == 0) {
        bytes[index] = -1;
        index += 68;
        continue;
      } 
      bytes[index] = -1;
      index++;
    } 
  }

  /**
   * Places source[i] at index positions[i]; source {a,b,c} with positions {2,0,1} gives {b,c,a}.
   * Position entries are signed bytes, so only 0..127 can be used, and slots that no position
   * names stay 0.
   */
  public static byte[] scatterBytes(byte[] source, byte[] positions) {
    int zero = 2 % 2;
    int next = flowCounter + 83;
    flowMarker = next % 128;
    int parity = next % 2;
    byte[] result = new byte[source.length];
    int length = positions.length;
    int index = 0;
    while (index < length) {
      result[positions[index]] = source[index];
      index++;
      int step = flowCounter + 77;
      flowMarker = step % 128;
      if (step % 2 != 0) {
        int filler = 2 % 3;
      } 
    } 
    return result;
  }

  public static void wipeChars(char[]... arrays) {
    int zero = 2 % 2;
    int next = flowCounter + 97;
    flowMarker = next % 128;
    int length;
    int index;
    if (next % 2 != 0) {
      length = arrays.length;
      index = 1;
    } else {
      length = arrays.length;
      index = 0;
    } 
    for (; index < length; index++) {
      char[] chars = arrays[index];
      if (chars == null) {
        int step = flowCounter + 41;
        flowMarker = step % 128;
        int parity = step % 2;
      } else {
        int charCount = chars.length;
        for (int position = 0; position < charCount; position++)
          chars[position] = '\u00ff'; 
      } 
    } 
  }

  /**
   * Writes each index into its own slot, giving the identity order 0,1,2,...; beyond 127 the byte
   * cast wraps, so index 200 is stored as -56.
   */
  public static byte[] fillIndices(byte[] bytes) {
    int zero = 2 % 2;
    int next = flowMarker + 85;
    int marker = next % 128;
    flowCounter = marker;
    int length;
    int index;
    if (next % 2 == 0) {
      length = bytes.length;
      index = 1;
    } else {
      length = bytes.length;
      index = 0;
    } 
    marker += 9;
    flowMarker = marker % 128;
    int parity = marker % 2;
    for (; index < length; index++)
      bytes[index] = (byte)index; 
    return bytes;
  }

  /**
   * Delegates each array to clearBytes, which also skips nulls.
   */
  public static void wipeBytes(byte[]... arrays) {
    int zero = 2 % 2;
    int next = flowMarker + 13;
    flowCounter = next % 128;
    int parity = next % 2;
    int length = arrays.length;
    for (int index = 0; index < length; index++) {
      int step = flowCounter + 23;
      flowMarker = step % 128;
      int stepParity = step % 2;
      clearBytes(arrays[index]);
    } 
  }

  /**
   * Swaps each slot with one picked by randomIndex(length), in place. An empty array never enters
   * the loop, so randomIndex never receives a bound of 0.
   */
  public static byte[] shuffleBytes(byte[] bytes) throws CryptoException {
    int zero = 2 % 2;
    int next = flowCounter + 113;
    flowMarker = next % 128;
    int length;
    int index;
    if (next % 2 != 0) {
      length = bytes.length;
      index = 1;
    } else {
      length = bytes.length;
      index = 0;
    } 
    while (index < length) {
      int step = flowMarker + 15;
      flowCounter = step % 128;
      if (step % 2 == 0) {
        int other = randomIndex(length);
        byte swap = bytes[index];
        bytes[index] = bytes[other];
        bytes[other] = swap;
        index += 125;
        continue;
      } 
      int other = randomIndex(length);
      byte swap = bytes[index];
      bytes[index] = bytes[other];
      bytes[other] = swap;
      index++;
    } 
    return bytes;
  }

  /**
   * Returns a new array with first[i] ^ second[i], for example 0x0F ^ 0x3C = 0x33. It throws
   * IllegalArgumentException, with a different message, when either input is null or empty or when
   * the lengths differ.
   */
  public static byte[] xorBytes(byte[] first, byte[] second) throws IllegalArgumentException {
    int zero = 2 % 2;
    boolean firstEmpty = isNullOrEmpty(first);
    int index = 0;
    if (!firstEmpty && !isNullOrEmpty(second)) {
      if (first.length == second.length) {
        int length = first.length;
        byte[] result = new byte[length];
        while (index < length) {
          int step = flowCounter + 29;
          flowMarker = step % 128;
          if (step % 2 != 0) {
            result[index] = (byte)(first[index] ^ second[index]);
            index += 64;
            continue;
          } 
          result[index] = (byte)(first[index] ^ second[index]);
          index++;
        } 
        int step = flowCounter + 89;
        flowMarker = step % 128;
        if (step % 2 != 0)
          throw null; 
        return result;
      } 
      // Both arrays hold data, but their lengths differ.
      int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 134;
      int length = 67 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      int rotation = 27 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      Object[] out = new Object[1];
      decodeString(offset, true, length, rotation, StringDecoder.decode(""), out);
      String message = ((String)out[0]).intern();
      throw new IllegalArgumentException(message);
    } 
    // At least one input is null or has no elements.
    int offset = TextUtils.getOffsetAfter(StringDecoder.decode(""), 0) + 132;
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int length = 29 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
    int rotation = KeyEvent.normalizeMetaState(0) + 18;
    Object[] out = new Object[1];
    decodeString(offset, true, length, rotation, StringDecoder.decode(""), out);
    String message = ((String)out[0]).intern();
    throw new IllegalArgumentException(message);
  }

  /**
   * True for null or for zero length; false only when at least one element exists.
   */
  public static boolean isNullOrEmpty(byte[] bytes) {
    int zero = 2 % 2;
    int next = flowCounter + 3;
    int marker = next % 128;
    flowMarker = marker;
    int parity = next % 2;
    boolean empty = false;
    if (parity != 0) {
      int fault = 70 / 0;
      if (bytes == null)
        return true; 
    } else if (bytes == null) {
      return true;
    } 
    marker += 65;
    flowCounter = marker % 128;
    int markerParity = marker % 2;
    int length = bytes.length;
    if (markerParity == 0) {
      ((Object)null).hashCode();
      throw null;
    } 
    if (length != 0)
      return empty; 
    return true;
  }

  /**
   * Inverse of scatterBytes: result[i] = source[positions[i]], so {b,c,a} with positions {2,0,1}
   * gives back {a,b,c}.
   */
  public static byte[] gatherBytes(byte[] source, byte[] positions) {
    int zero = 2 % 2;
    int next = flowCounter + 53;
    int marker = flowMarker = next % 128;
    int parity = next % 2;
    byte[] result = new byte[source.length];
    int length = positions.length;
    int step = marker + 107;
    flowCounter = step % 128;
    int stepParity = step % 2;
    for (int index = 0; index < length; index++) {
      int loopStep = flowCounter + 81;
      flowMarker = loopStep % 128;
      int loopParity = loopStep % 2;
      result[index] = source[positions[index]];
    } 
    return result;
  }

  public static char[] toChars(byte[] bytes) {
    int zero = 2 % 2;
    int next = flowMarker + 21;
    flowCounter = next % 128;
    int length;
    char[] chars;
    int index;
    if (next % 2 == 0) {
      length = bytes.length;
      chars = new char[length];
      index = 1;
    } else {
      length = bytes.length;
      chars = new char[length];
      index = 0;
    } 
    while (index < length) {
      int step = flowMarker + 125;
      int marker = flowCounter = step % 128;
      int parity = step % 2;
      chars[index] = (char)bytes[index];
      index++;
      int after = marker + 119;
      flowMarker = after % 128;
      if (after % 2 != 0) {
        int filler = 5 % 4;
      } 
    } 
    return chars;
  }
}
