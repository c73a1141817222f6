/*
 * Defines the shared base for DER-encoded values: `read` parses one value from a byte array
 * through `DerInputStream`, and `writeBinary`/`writeText` emit a value through `DerWriter` with
 * its tag. Subclasses supply `matchesContent`, `hashCode`, `encodedLength`, `writeTo` and
 * `isCompound`, and the final `equals` and `contentEquals` route comparison through
 * `matchesContent`. Error messages are built at run time by `decodeString` into a one-slot array
 * before being thrown. The static counters are shared by all instances and rewritten, modulo 128,
 * on most calls.
 */
package util.asn1;

import android.text.TextUtils;

import app.strings.StringDecoder;

import java.io.IOException;
import java.io.OutputStream;

import util.lib.support.state.CursorState;

public abstract class AbstractValue extends AbstractEntry {
   /**
    * Shared step counters; each update keeps them in the range 0 to 127, and nothing else in this
    * class reads them for a result.
    */
   private static int counterA;
   private static int counterB = 1;
   private static int cursor = 1;
   private static int sequenceState;
   private static char[] keyChars = "".toCharArray();
   private static int seed = 585484665;
   /**
    * Together with `validateOnWrite`, selects which input array `decodeString` reads; both start
    * true, so the `indexText` path is taken first.
    */
   private static boolean validateOnRead = true;
   private static boolean validateOnWrite = true;

   AbstractValue() {
   }

   // Decodes an obfuscated string literal into out[0].
   private static void decodeString(String charsText, int offset, int[] codes, String indexText, Object[] out) {
      try {
         byte[] indexes = null;
         if(indexText != null) {
            int step = counterB + 95;
            counterA = step % 128;
            String charset = StringDecoder.decode("");
            if(step % 2 != 0) {
               indexText.getBytes(charset);
               ((Object)null).hashCode();
               throw null;
            }
            indexes = indexText.getBytes(charset);
         }
         char[] chars = charsText != null ? charsText.toCharArray() : null;
         CursorState state = new CursorState();
         char[] key = keyChars;
         if(key != null) {
            int keyLength = key.length;
            char[] unmasked = new char[keyLength];
            int k = 0;
            while(k < keyLength) {
               int step = counterA + 27;
               counterB = step % 128;
               if(step % 2 == 0) {
                  unmasked[k] = (char)(int)(key[k] & 0x1d264df622e5c874L);
                  k /= 0;
                  continue;
               }
               unmasked[k] = (char)(int)(key[k] ^ 0x1d264df622e5c874L);
               k++;
            }
            key = unmasked;
         }
         // `mask` is derived from the constant and `seed`, so all lookups in one call subtract the
         // same amount.
         int mask = (int)(0x1d264df622e5c874L ^ seed);
         if(validateOnWrite) {
            int step = counterB + 101;
            counterA = step % 128;
            state.length = indexes.length;
            char[] decoded = new char[state.length];
            state.position = 0;
            step = counterB + 111;
            counterA = step % 128;
            while(state.position < state.length) {
               decoded[state.position] = (char)(key[indexes[state.length - 1 - state.position] + offset] - mask);
               state.position++;
               step = counterB + 51;
               counterA = step % 128;
            }
            out[0] = new String(decoded);
            return;
         }
         if(validateOnRead) {
            state.length = chars.length;
            char[] decoded = new char[state.length];
            state.position = 0;
            while(state.position < state.length) {
               int step = counterB + 27;
               counterA = step % 128;
               if(step % 2 != 0) {
                  decoded[state.position] = (char)(key[chars[state.length + 1 + state.position] % offset] / mask);
               } else {
                  decoded[state.position] = (char)(key[chars[state.length - 1 - state.position] - offset] - mask);
               }
               state.position++;
            }
            out[0] = new String(decoded);
            return;
         }
         state.length = codes.length;
         char[] decoded = new char[state.length];
         state.position = 0;
         while(state.position < state.length) {
            decoded[state.position] = (char)(key[codes[state.length - 1 - state.position] - offset] - mask);
            state.position++;
         }
         out[0] = new String(decoded);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Accepts the bytes only if they hold exactly one complete value. Leftover bytes, or an input
    * whose top-level item cannot be cast to a value, produce an `IOException`.
    */
   public static AbstractValue read(byte[] bytes) throws IOException {
      try {
         DerInputStream input = new DerInputStream(bytes);
         try {
            AbstractValue value = input.nextValue();
            // A zero count means the parser consumed the whole array, so nothing trails the first
            // value.
            if(input.available() == 0) {
               return value;
            }
            // The search range from 0 to 0 is empty, so `indexOf` returns -1 and `offset` becomes
            // 127.
            int offset = 126 - TextUtils.indexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decodeString(null, offset, null, "", result);
            throw new IOException(((String)result[0]).intern());
         } catch (ClassCastException e) {
            long cpuTime;
            try {
               cpuTime = (Long)Class.forName("android.os.Process").getMethod("getElapsedCpuTime", (Class<?>[])null)
                     .invoke(null, (Object[])null);
            } catch (Throwable reflectionError) {
               // Reflection wraps the invoked method's own failure, so the underlying cause is
               // rethrown when one exists.
               Throwable cause = reflectionError.getCause();
               if(cause != null) {
                  throw cause;
               }
               throw reflectionError;
            }
            Object[] result = new Object[1];
            // The offset is 126 plus the sign of the elapsed CPU time: 125, 126 or 127.
            decodeString(null, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 126, null, StringDecoder.decode(""), result);
            throw new IOException(((String)result[0]).intern());
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Subclasses compare only their own content here; `equals` and `contentEquals` decide identity
    * and wrapping first.
    */
   abstract boolean matchesContent(AbstractValue other);

   @Override
   public final boolean equals(Object other) {
      int state = cursor;
      int step = state + 27;
      sequenceState = step % 128;
      if(step % 2 != 0) {
         int trap = 80 / 0;
      }
      if(this == other) {
         state += 19;
         sequenceState = state % 128;
         if(state % 2 != 0) {
            int trap = 93 / 0;
         }
         return true;
      }
      // Objects that are not `Node` instances never compare equal to a distinct value; a `Node` is
      // compared through the value it unwraps.
      if(other instanceof Node && this.matchesContent(((Node)other).unwrap())) {
         int next = sequenceState + 101;
         cursor = next % 128;
         if(next % 2 != 0) {
            return true;
         }
      }
      return false;
   }

   /**
    * Because `equals` is final and built on `matchesContent`, each subclass must hash consistently
    * with its `matchesContent`.
    */
   @Override
   public abstract int hashCode();

   /**
    * The base version returns the same instance; subclasses may return a different object over the
    * same content.
    */
   AbstractValue view() {
      int step = cursor + 69;
      int state = sequenceState = step % 128;
      int next = state + 117;
      cursor = next % 128;
      return this;
   }

   abstract void writeTo(DerWriter writer, boolean withTag) throws IOException;

   abstract boolean isCompound();

   /**
    * Unlike `equals`, this takes a value directly, with no `Node` unwrapping; the same reference
    * short-circuits to true.
    */
   public final boolean contentEquals(AbstractValue other) {
      int step = sequenceState + 59;
      int state = step % 128;
      cursor = state;
      if(this != other) {
         state += 101;
         sequenceState = state % 128;
         if(state % 2 != 0) {
            this.matchesContent(other);
            throw null;
         }
         if(!this.matchesContent(other)) {
            int next = cursor + 39;
            sequenceState = next % 128;
            return false;
         }
      }
      return true;
   }

   @Override
   public final AbstractValue unwrap() {
      int step = cursor + 3;
      sequenceState = step % 128;
      if(step % 2 != 0) {
         int trap = 3 / 0;
      }
      return this;
   }

   abstract int encodedLength(boolean withTag) throws IOException;

   AbstractValue identity() {
      int step = cursor + 51;
      int state = sequenceState = step % 128;
      int next = state + 33;
      cursor = next % 128;
      if(next % 2 == 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return this;
   }

   @Override
   public void writeText(OutputStream stream, String encoding) throws IOException {
      int step = sequenceState + 9;
      cursor = step % 128;
      // The text path passes `encoding` to `DerWriter.open`; both write paths call `write` with
      // the tag included (`true`).
      DerWriter.open(stream, encoding).write(this, true);
      int next = sequenceState + 117;
      cursor = next % 128;
   }

   @Override
   public void writeBinary(OutputStream stream) throws IOException {
      int step = sequenceState + 59;
      cursor = step % 128;
      DerWriter.open(stream).write(this, true);
      int next = sequenceState + 99;
      cursor = next % 128;
      if(next % 2 == 0) {
         int trap = 32 / 0;
      }
   }

   /**
    * The unchecked cast to `T` lets a checked `Throwable` escape without being declared. The
    * `RuntimeException` return type lets callers write `throw sneakyThrow(x)`, so the compiler
    * sees the method ends there.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
