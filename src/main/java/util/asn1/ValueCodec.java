/*
 * Binds one value class to a ValueSpec made from class 0 and a given tag, and turns parsed frames
 * or raw bytes into instances of that class. readValue accepts only frames whose tag is 128 and
 * opens them with this descriptor. readBytes reads a complete encoding through AbstractValue.read.
 * Both pass their result through checkType, which throws IllegalStateException when the class does
 * not match. rejectSource and rejectBlock are default hooks that throw, and subclasses override
 * them. Messages are produced by decodeString with keySeed.
 */
package util.asn1;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import util.chars.Bits;

import java.io.IOException;

/**
 * Type descriptor that reads values of one class for a fixed tag.
 */
abstract class ValueCodec extends TypeDescriptor {
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Xored with a fixed constant before each use in decodeString.
     */
    private static long keySeed = 3404621789199191083L;

    final ValueSpec spec;

    ValueCodec(Class<?> cls, int i) {
        super(cls);
        spec = ValueSpec.of(0, i);
    }

    /**
     * Decodes a string with the key seed into okenBuffer[0].
     */
    private static void decodeString(final String encsr, final int i,
            final Object[] okenBuffer) {
        Object chars = encsr;
        int unused = 2 % 2;
        if (encsr != null) {
            chars = encsr.toCharArray();
            int next = decodeState + 35;
            decodeCounter = next % 128;
            int parity = next % 2;
        }
        char[] s = (char[]) chars;
        Bits bits = new Bits();
        char[] toks = Bits.permute(keySeed ^ 0xED025EA1D8387E4FL, s, i);
        bits.high = 4;
        while (bits.high < toks.length) {
            int next = decodeState + 97;
            decodeCounter = next % 128;
            int parity = next % 2;
            bits.low = bits.high - 4;
            toks[bits.high] = (char) (int) (toks[bits.high] ^ toks[bits.high % 4] ^ bits.low * (keySeed ^ 0xED025EA1D8387E4FL));
            bits.high++;
        }
        okenBuffer[0] = new String(toks, 4, toks.length - 4);
    }

    final AbstractValue readValue(Frame info, boolean pc) {
        int unused = 2 % 2;
        int next = flowCounter + 39;
        flowState = next % 128;
        int parity = next % 2;
        // Any other tag throws IllegalStateException with a decoded message before the frame is
        // opened.
        if (128 == info.tag()) {
            AbstractValue value = checkType(info.open(pc, this));
            int after = flowState + 39;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return value;
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeString(StringDecoder.decode(""), offset, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    final AbstractValue readBytes(byte[] raw) throws IOException {
        int unused = 2 % 2;
        int next = flowCounter + 123;
        flowState = next % 128;
        int parity = next % 2;
        // IOException from AbstractValue.read propagates; a value of the wrong class throws
        // IllegalStateException in checkType.
        AbstractValue value = checkType(AbstractValue.read(raw));
        int after = flowCounter + 109;
        flowState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Throws by default; subclasses that can be built from a source override this.
     *
     * @throws IllegalStateException (by default)
     */
    AbstractValue rejectSource(Source source) {
        int unused = 2 % 2;
        int offset = -1 - TextUtils.lastIndexOf(StringDecoder.decode(""), '0', 0);
        Object[] result = new Object[1];
        decodeString(StringDecoder.decode(""), offset, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Throws by default; subclasses that can be built from a byte-backed value override this.
     *
     * @throws IllegalStateException (by default)
     */
    AbstractValue rejectBlock(ByteBackedValue value) {
        int unused = 2 % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(StringDecoder.decode(""), offset, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Returns the given value if it has the appropriate class, or throws an
     * exception.
     */
    final AbstractValue checkType(AbstractValue value) {
        int unused = 2 % 2;
        int next = flowCounter + 101;
        flowState = next % 128;
        int parity = next % 2;
        // type is the class passed to the TypeDescriptor constructor. A null value fails
        // isInstance, and then value.getClass() throws NullPointerException instead of the
        // IllegalStateException.
        if (type.isInstance(value)) {
            int state = flowState;
            int step = state + 83;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            state += 85;
            flowCounter = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return value;
        }
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
        Object[] result = new Object[1];
        decodeString(StringDecoder.decode(""), offset, result);
        // The message ends with the actual class name, so the mismatch can be seen without a
        // debugger.
        String message = ((String) result[0]).intern() + value.getClass().getName();
        throw new IllegalStateException(message);
    }
}
