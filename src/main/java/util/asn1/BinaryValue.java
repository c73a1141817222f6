/*
 * Holds a value backed by a raw byte array in `data`, compared by byte content and hashed from the
 * bytes. `coerce` turns a `BinaryValue`, a `Node` or a `byte[]` into a `BinaryValue`, while
 * `parse` and `coerce` read encoded input through the shared `FACTORY` codec. `view` and
 * `identity` return a `ByteBackedValue` over the same array, and `openStream` exposes that array
 * as a stream. Messages for thrown exceptions are produced at run time by `decode`.
 */
package util.asn1;

import app.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import util.codec2.Base64Codec;
import util.bigint.ByteMath;
import util.bigint.StringCodec;
import util.lib.support.state.IndexHolder;

public abstract class BinaryValue extends AbstractValue implements EncodedSource {
   private static int decodeCounterA;
   private static int decodeCounterB = 1;
   private static char[] keyChars;
   private static int sequenceState;
   /**
    * Codec used by `parse` and `coerce` to read encoded input into instances of this class.
    */
   static final ValueCodec FACTORY;
   /**
    * A zero-length array shared by all callers, so no empty buffer needs to be allocated each
    * time.
    */
   static final byte[] EMPTY;
   private static int cursor;
   /**
    * The constructor stores the caller's array by reference, so later writes to that array change
    * this value's content and hash.
    */
   byte[] data;

   static {
      cursor = 1;
      // Must run before any `decode` call, since `decode` reads `keyChars`.
      initKeys();
      FACTORY = new ValueCodec(BinaryValue.class, 4) {
         private static int counterB = 1;
         private static int counterA;

         // Converts the source through its own `asBinary` rather than rejecting it.
         @Override
         AbstractValue rejectSource(Source source) {
            int base = counterB;
            int step = ((base | 0x31) << 1) - (base ^ 0x31);
            counterA = step % 128;
            BinaryValue value = source.asBinary();
            int next = counterB;
            int nextStep = (next & 0x17) + (next | 0x17);
            counterA = nextStep % 128;
            return value;
         }

         // Returns the byte-backed block unchanged as the value.
         @Override
         AbstractValue rejectBlock(ByteBackedValue block) {
            int base = counterA;
            int step = (base ^ 0x51) + ((base & 0x51) << 1);
            counterB = step % 128;
            int nextStep = (base ^ 0x37) + ((base & 0x37) << 1);
            counterB = nextStep % 128;
            if(nextStep % 2 == 0) {
               ((Object)null).hashCode();
               throw null;
            }
            return block;
         }
      };
      EMPTY = new byte[0];
      int step = sequenceState + 57;
      cursor = step % 128;
   }

   public BinaryValue(byte[] bytes) {
      // A null array is refused with a `NullPointerException` instead of being stored.
      if(bytes == null) {
         Object[] result = new Object[1];
         decode(new int[0], StringDecoder.decode(""), false, result);
         throw new NullPointerException(((String)result[0]).intern());
      } else {
         this.data = bytes;
      }
   }

   // Decodes an obfuscated string literal into out[0].
   private static void decode(int[] spec, String flagsText, boolean reverse, Object[] out) {
      try {
         byte[] flags = flagsText != null ? flagsText.getBytes(StringDecoder.decode("")) : null;
         IndexHolder holder = new IndexHolder();
         int offset = spec[0];
         int length = spec[1];
         int shift = spec[2];
         int rotation = spec[3];
         char[] source = keyChars;
         if(source != null) {
            int keyLength = source.length;
            char[] unmasked = new char[keyLength];
            for(int k = 0; k < keyLength; k++) {
               unmasked[k] = (char)(int)(source[k] ^ 0xdc634d722435d13cL);
            }
            source = unmasked;
         }
         char[] chars = new char[length];
         System.arraycopy(source, offset, chars, 0, length);
         if(flags != null) {
            int step = decodeCounterA + 25;
            decodeCounterB = step % 128;
            char[] expanded = new char[length];
            holder.index = 0;
            char previous = '\0';
            // Each output char is twice the input plus its flag bit, minus the previous output.
            // For example, inputs [3, 5] with flags [1, 0] give 3*2+1-0 = 7, then 5*2-7 = 3.
            while(holder.index < length) {
               if(flags[holder.index] == 1) {
                  expanded[holder.index] = (char)(chars[holder.index] * 2 + 1 - previous);
               } else {
                  expanded[holder.index] = (char)(chars[holder.index] * 2 - previous);
               }
               previous = expanded[holder.index];
               holder.index++;
               step = decodeCounterA + 5;
               decodeCounterB = step % 128;
            }
            chars = expanded;
         }
         // Left rotation by `rotation` places. For example, "abcde" with rotation 2 becomes
         // "cdeab": the first two chars move to the end.
         if(rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
         }
         if(reverse) {
            char[] reversed = new char[length];
            holder.index = 0;
            while(holder.index < length) {
               reversed[holder.index] = chars[length - holder.index - 1];
               holder.index++;
            }
            chars = reversed;
         }
         // A positive `shift` is subtracted from every char.
         if(shift > 0) {
            int step = decodeCounterB + 97;
            decodeCounterA = step % 128;
            holder.index = 0;
            while(holder.index < length) {
               int loopStep = decodeCounterA + 7;
               decodeCounterB = loopStep % 128;
               int next;
               if(loopStep % 2 == 0) {
                  chars[holder.index] = (char)(chars[holder.index] / spec[2]);
                  next = holder.index;
               } else {
                  chars[holder.index] = (char)(chars[holder.index] - spec[2]);
                  next = holder.index + 1;
               }
               holder.index = next;
            }
         }
         out[0] = new String(chars);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   static void initKeys() {
      keyChars = "".toCharArray();
   }

   /**
    * Wraps the array in a `ByteBackedValue` without copying it.
    */
   static BinaryValue create(byte[] bytes) {
      ByteBackedValue value = new ByteBackedValue(bytes);
      int step = cursor + 119;
      sequenceState = step % 128;
      if(step % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return value;
   }

   /**
    * `explicit` is passed straight to `FACTORY.readValue`, and the result is cast to this class.
    */
   public static BinaryValue parse(Frame frame, boolean explicit) {
      int step = cursor + 51;
      sequenceState = step % 128;
      BinaryValue value = (BinaryValue)FACTORY.readValue(frame, explicit);
      int next = sequenceState + 67;
      cursor = next % 128;
      return value;
   }

   /**
    * A null argument returns null, and a `BinaryValue` is returned as is. A `Node` is accepted
    * only when its unwrapped value is a `BinaryValue`. A `byte[]` is parsed, with a parse
    * `IOException` turned into an `IllegalArgumentException` that carries its message. Every other
    * case throws an `IllegalArgumentException` naming the argument's class.
    */
   public static BinaryValue coerce(Object value) {
      int step = cursor + 57;
      int state = step % 128;
      sequenceState = state;
      if(step % 2 != 0) {
         throw null;
      }
      if(value != null) {
         int next = state + 107;
         int nextState = next % 128;
         cursor = nextState;
         if(next % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
         }
         if(!(value instanceof BinaryValue)) {
            if(value instanceof Node) {
               state += 111;
               cursor = state % 128;
               if(state % 2 == 0) {
                  ((Node)value).unwrap();
                  throw null;
               }
               AbstractValue inner = ((Node)value).unwrap();
               if(inner instanceof BinaryValue) {
                  return (BinaryValue)inner;
               }
            } else if(value instanceof byte[]) {
               nextState += 79;
               sequenceState = nextState % 128;
               try {
                  return (BinaryValue)FACTORY.readBytes((byte[])value);
               } catch (IOException e) {
                  Object[] result = new Object[1];
                  decode(new int[0], StringDecoder.decode(""), true, result);
                  throw new IllegalArgumentException(((String)result[0]).intern() + e.getMessage());
               }
            }
            Object[] result = new Object[1];
            decode(new int[0], StringDecoder.decode(""), false, result);
            throw new IllegalArgumentException(((String)result[0]).intern() + value.getClass().getName());
         }
      }
      return (BinaryValue)value;
   }

   @Override
   boolean matchesContent(AbstractValue other) {
      int step = cursor + 3;
      int state = step % 128;
      sequenceState = state;
      // Values of any other class never match, whatever their encoded bytes.
      if(!(other instanceof BinaryValue)) {
         state += 103;
         cursor = state % 128;
         return false;
      }
      BinaryValue that = (BinaryValue)other;
      boolean equal = ByteMath.equal(this.data, that.data);
      int next = sequenceState + 11;
      cursor = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return equal;
   }

   @Override
   public int hashCode() {
      int step = cursor + 115;
      sequenceState = step % 128;
      // Hashes via `getData`, the same array `matchesContent` compares, so equal contents give
      // equal hashes.
      int hash = ByteMath.hash(this.getData());
      int next = sequenceState + 125;
      cursor = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return hash;
   }

   @Override
   public String toString() {
      Object[] result = new Object[1];
      decode(new int[0], (String)null, true, result);
      // The text is a fixed prefix followed by the Base64 form of the bytes.
      String text = ((String)result[0]).intern() + StringCodec.encode(Base64Codec.encode(this.data));
      int step = cursor + 35;
      sequenceState = step % 128;
      return text;
   }

   @Override
   public AbstractValue asValue() {
      int step = cursor + 35;
      sequenceState = step % 128;
      if(step % 2 != 0) {
         this.unwrap();
         ((Object)null).hashCode();
         throw null;
      }
      AbstractValue value = this.unwrap();
      int next = cursor + 3;
      sequenceState = next % 128;
      return value;
   }

   @Override
   AbstractValue view() {
      // A new wrapper object is created, but it shares `data` with this value.
      ByteBackedValue value = new ByteBackedValue(this.data);
      int step = sequenceState + 47;
      cursor = step % 128;
      return value;
   }

   @Override
   AbstractValue identity() {
      ByteBackedValue value = new ByteBackedValue(this.data);
      int step = cursor + 7;
      sequenceState = step % 128;
      return value;
   }

   @Override
   public InputStream openStream() {
      // The stream reads the live array, so changes made to `data` before reading are visible.
      ByteArrayInputStream stream = new ByteArrayInputStream(this.data);
      int step = sequenceState + 11;
      cursor = step % 128;
      return stream;
   }

   /**
    * Returns the internal array itself, not a copy.
    */
   public byte[] getData() {
      int state = sequenceState;
      cursor = (state + 91) % 128;
      byte[] bytes = this.data;
      cursor = (state + 43) % 128;
      return bytes;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
