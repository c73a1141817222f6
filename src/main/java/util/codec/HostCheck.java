/*
 * Runs a boolean check found by reflection: invokeCheck builds a class name and a method name with
 * decodeString, loads the class, calls its static no-argument method and returns the result, and
 * check passes that result on. decodeString looks up characters in a masked alphabet table and
 * writes them in reverse order. Failures from reflection are unwrapped to their cause and rethrown
 * unchecked through sneakyThrow. flowCounter and flowMarker are counters kept modulo 128 on each
 * call.
 */
package util.codec;

import android.graphics.Color;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;

import util.chars.Range;

public final class HostCheck {
  private static int flowCounter = 1;
  private static int flowMarker;
  /**
   * Starts empty; each entry is XORed with a 64-bit constant and keeps its low 16 bits before use.
   */
  private static char[] alphabet = new char[0];
  /**
   * XORed with the same constant; decodeString subtracts the low 32 bits of the result from each
   * looked-up char.
   */
  private static int offsetKey = 585484647;
  /**
   * These flags choose decodeString's input: the byte string when useBytes is set, otherwise chars
   * when useChars is set, otherwise the codes array.
   */
  private static boolean useChars = true;
  private static boolean useBytes = true;

  // Decodes a string through the masked alphabet and stores it in out[0].
  private static void decodeString(String chars, int offset, int[] codes, String bytes, Object[] out) throws UnsupportedEncodingException {
    byte[] encoded;
    if (bytes == null) {
      encoded = null;
    } else {
      // Uses the charset name returned by StringDecoder; an unknown name throws
      // UnsupportedEncodingException.
      encoded = bytes.getBytes(StringDecoder.decode(""));
    } 
    char[] source = (chars == null) ? null : chars.toCharArray();
    Range range = new Range();
    char[] table = alphabet;
    if (table != null) {
      int tableLength = table.length;
      char[] unmasked = new char[tableLength];
      for (int position = 0; position < tableLength; position++)
        unmasked[position] = (char)(int)(table[position] ^ 0x1D264DF622E5C874L); 
      table = unmasked;
    } 
    int shift = (int)(0x1D264DF622E5C874L ^ offsetKey);
    if (useBytes) {
      range.end = encoded.length;
      char[] result = new char[range.end];
      for (range.start = 0; range.start < range.end; range.start++)
        result[range.start] = (char)(table[encoded[range.end - 1 - range.start] + offset] - shift); 
      out[0] = new String(result);
    } else if (useChars) {
      range.end = source.length;
      char[] result = new char[range.end];
      for (range.start = 0; range.start < range.end; range.start++)
        result[range.start] = (char)(table[source[range.end - 1 - range.start] - offset] - shift); 
      out[0] = new String(result);
    } else {
      range.end = codes.length;
      char[] result = new char[range.end];
      for (range.start = 0; range.start < range.end; range.start++)
        result[range.start] = (char)(table[codes[range.end - 1 - range.start] - offset] - shift); 
      out[0] = new String(result);
    } 
  }

  public static boolean check() {
    int zero = 2 % 2;
    int counter = flowCounter;
    // (c ^ 0x3B) + ((c & 0x3B) << 1) equals c + 0x3B; for c = 1 this is 58 + 2 = 60.
    int next = (counter ^ 0x3B) + ((counter & 0x3B) << 1);
    flowMarker = next % 128;
    if (next % 2 != 0) {
      invokeCheck();
      throw null;
    } 
    boolean result = invokeCheck();
    int after = flowCounter;
    // The same sum-and-carry identity, here adding 0x65 (101).
    int sum = (after ^ 0x65) + ((after & 0x65) << 1);
    flowMarker = sum % 128;
    int parity = sum % 2;
    return result;
  }

  // Resolves a class and a static no-argument method by decoded names and returns its boolean result.
  private static boolean invokeCheck() {
    try {
      int zero = 2 % 2;
      int next = flowCounter + 103;
      flowMarker = next % 128;
      int parity = next % 2;
      try {
        int slop = ViewConfiguration.getEdgeSlop() >> 16;
        int now = (int)System.currentTimeMillis();
        int product = slop * -1335;
        int sum = (product ^ 0xFFFEB51B) + ((product & ~0x14AE4) << 1);
        int inverted = ~(slop | now);
        int weighted = (inverted & ~0x7F | 0xFFFFFF80 ^ inverted) * -668;
        int combined = (sum & weighted) + (weighted | sum);
        int masked = ~(0xFFFFFF80 ^ now | ~0x7F & now);
        int extra = -(-((masked & slop | slop ^ masked) * 1336));
        Object[] classOut = new Object[1];
        decodeString(null, ((combined | extra) << 1) - (extra ^ combined) - ~((slop & now | slop ^ now | 0xFFFFFF80) * 668) - 1, null, "", classOut);
        Class<?> clazz = Class.forName((String)classOut[0]);
        // Color.rgb(0,0,0) is -16777216; negated it is 16777216, ~ of that is -16777217, so the
        // offset is -16777090 + 16777217 = 127.
        int methodOffset = -16777090 - ~-Color.rgb(0, 0, 0);
        Object[] methodOut = new Object[1];
        decodeString(null, methodOffset, null, "", methodOut);
        // Null parameter types select the no-argument overload, and a null receiver requires a
        // static method; a null return would fail when unboxed to boolean.
        return (Boolean)clazz.getMethod((String)methodOut[0], (Class<?>[])null).invoke(null, (Object[])null);
      } catch (Throwable error) {
        // Reflection wraps the called method's own exception, so its cause is rethrown to expose
        // the real failure.
        Throwable cause = error.getCause();
        if (cause != null)
          throw cause; 
        throw error;
      } 
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    } 
  }

  /**
   * Unchecked cast to the erased type T lets any Throwable, checked or not, pass without being
   * declared; the RuntimeException return type lets callers write "throw sneakyThrow(...)".
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
