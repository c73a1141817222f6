/*
 * Represents a single-byte truth value whose content byte is kept exactly as read. The codec hands
 * decoded content to fromBytes, which maps 0x00 and 0xFF to the shared FALSE and TRUE instances
 * and wraps any other byte in a new instance. Truth, equality, hashing, display and identity all
 * go through isTrue, so every nonzero byte counts as true. Error and display strings are rebuilt
 * by decodeString from encoded literals where they are needed. Several static counters are
 * advanced modulo 128 in most methods and are shared by every instance and thread.
 */
package util.asn1;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.IOException;

import util.chars.Bits;

public class BooleanValue extends AbstractValue {
    static {
        // KEY is assigned by this first static step, ahead of every other static initializer in
        // the class, so it is set before CODEC or either constant exists.
        initKey();
    }

    /**
     * The codec is bound to this class with the number 1, the same number writeTo passes to the
     * writer. Its rejectBlock hook turns a decoded block's raw content bytes into a value through
     * fromBytes.
     */
    static final ValueCodec CODEC = new ValueCodec(BooleanValue.class, 1) {

        @Override
        AbstractValue rejectBlock(ByteBackedValue encodedBlock) {
            return BooleanValue.fromBytes(encodedBlock.bytes());
        }
    };

    /**
     * Raw content byte as decoded. Only zero means false, so 0x01 and 0xFF both read as true.
     */
    private final byte value;
    /**
     * index, state, sequenceA and sequenceB start at non-negative values and only ever receive a
     * non-negative sum modulo 128, so they stay within 0..127. Their parity selects branches in
     * several methods, so calls on one instance change what later calls on any instance do.
     */
    private static int index = 1;
    private static long KEY;
    private static int sequenceB = 1;
    private static int sequenceA;
    private static int state;

    private BooleanValue(byte value) {
        this.value = value;
    }

    static void initKey()
    {
        KEY = 4071941141990534605L;
    }

    /**
     * Bits.permute first rearranges the characters using a key derived from KEY and frameCount.
     * Every character from position 4 on is then XORed with one of the first four characters
     * (position mod 4) and with (position − 4) times the same key-derived value. The first four
     * characters are dropped, and the rest are stored in options[0].
     */
    private static void decodeString(String encodedValue, int frameCount, Object[] options)
    {
        char[] value = encodedValue == null ? null : encodedValue.toCharArray();

        Bits t = new Bits();

        char[] keyTwo = Bits.permute(KEY^0xed025ea1d8387e4fL,value,frameCount);

        // Starting at 4 leaves the four leading characters untouched, because they act as the
        // repeating pad. For example, position 6 uses pad character 2 and multiplier 2.
        t.high = 4;
        int step = sequenceB + 107;
        sequenceA = step % 128;
        while (t.high < keyTwo.length)
        {
            int inner = sequenceB + 115;
            sequenceA = inner % 128;
            t.low = t.high - 4;
            keyTwo[t.high] = (char) (int) (keyTwo[t.high] ^ keyTwo[t.high % 4] ^ t.low * (KEY ^ 0xed025ea1d8387e4fL));
            t.high++;
        }

        options[0] = new String(keyTwo,4,keyTwo.length-4);
    }

    /**
     * Content 0x00 returns FALSE and 0xFF returns TRUE without allocating. Any other byte, such as
     * 0x01, yields a fresh instance that still reports true. A length that fails the check is
     * reported as an IllegalArgumentException.
     */
    static BooleanValue fromBytes(byte[] contents) {
        int step = state + 73;
        int next = step % 128;
        index = next;
        if (step % 2 == 0 ? contents.length == 0 : contents.length == 1) {
            switch (contents[0]) {
                case 0:
                    return FALSE;
                case (byte) 0xFF:
                    next += 31;
                    state = next % 128;
                    return TRUE;
                default:
                    return new BooleanValue(contents[0]);
            }
        } else {
            // Color.argb(0, 0, 0, 0) is 0, so this message is decoded with frameCount 0.
            int frameCount = Color.argb(0, 0, 0, 0);
            Object[] options = new Object[1];

            decodeString(StringDecoder.decode("Gr1s"),frameCount,options);

            throw new IllegalArgumentException(((String) options[0]).intern());
        }

    }

    /**
     * return a boolean from the passed in object.
     *
     * @param obj a BooleanValue or an object that can be made into one.
     * @return a BooleanValue instance, or null.
     */
    public static BooleanValue getInstance(Object obj) {
        int step = index + 33;
        int next = step % 128;
        state = next;
        // Null skips every check and reaches the final cast, so it is returned as null. An
        // existing BooleanValue is returned unchanged.
        if (obj != null) {
            next += 57;
            int after = next % 128;
            index = after;
            if (!(obj instanceof BooleanValue)) {
                // A byte array is parsed as a complete encoding through CODEC. A parse IOException
                // becomes an IllegalArgumentException with the parser's message appended.
                if ( obj instanceof byte[] ) {
                    after += 29;
                    state = after % 128;
                    try {
                        if (after % 2 == 0) {
                            return (BooleanValue) CODEC.readBytes( (byte[]) obj );
                        }
                        BooleanValue decoded = (BooleanValue) CODEC.readBytes( (byte[]) obj );
                    }
                    catch ( IOException e ) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction(0, 0, 0) gives 0.0, so frameCount is 0 here.
                        int frameCount = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                        Object[] options = new Object[1];

                        decodeString(StringDecoder.decode("Gr1d"),frameCount,options);

                        throw new IllegalArgumentException(((String) options[0]).intern() + e.getMessage());

                    }
                    throw null;
                }

                // Any other type is rejected, and its class name is appended to the message.
                // frameCount is the sign of the global-action-key timeout minus 1.
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int frameCount = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1;
                Object[] options = new Object[1];

                decodeString(StringDecoder.decode("Gr1I"),frameCount,options);

                throw new IllegalArgumentException(((String) options[0]).intern() + obj.getClass().getName());
            }
        }
        return (BooleanValue) obj;
    }

    /**
     * Shared canonical instances holding 0x00 and 0xFF. fromBytes, valueOf and identity return
     * these instead of allocating.
     */
    public static final BooleanValue FALSE = new BooleanValue((byte) 0x00);
    public static final BooleanValue TRUE  = new BooleanValue((byte) 0xff);

    static {
        int step = index + 85;
        state = step % 128;
    }

    /**
     * Returns the shared instance for the given value.
     *
     * @param value the boolean to represent.
     * @return TRUE or FALSE.
     */
    public static BooleanValue valueOf(boolean value) {
        int current = state;
        int step = current + 85;
        index = step % 128;
        BooleanValue result;
        if (value) {
            current += 113;
            index = current % 128;
            int parity = current % 2;
            result = TRUE;
            if (parity == 0) {
                int fail = 2 / 0;
            }
        } else {
            result = FALSE;
        }
        return result;
    }

    /**
     * Any nonzero content byte is true. matchesContent, hashCode, toString and identity all build
     * on this single test.
     */
    public boolean isTrue() {
        boolean result;
        if (value != 0) {
            int step = index + 65;
            state = step % 128;
            result = true;
        } else {
            int step = index + 45;
            state = step % 128;
            result = false;
        }
        return result;
    }

    @Override
    boolean matchesContent(AbstractValue other) {
        if (!(other instanceof BooleanValue)) {
            int step = index + 83;
            state = step % 128;
                return false;
        }

        BooleanValue that = (BooleanValue) other;

        boolean same = true;
        if (this.isTrue() != that.isTrue()) {
            int step = state + 27;
            index = step % 128;
            same = false;
        }

        int step = index + 81;
        state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
            return same;
    }

    @Override
    public int hashCode() {
        int step = index + 85;
        state = step % 128;
        int result;
        if (isTrue()) {
            int inner = state + 19;
            index = inner % 128;
            result = 1;
        } else {
            result = 0;
        }
        int after = index + 33;
        state = after % 128;
        return result;
    }

    @Override
    public String toString() {
        int step = index + 43;
        state = step % 128;
        Object[] options = new Object[1];

        // Chooses one of two encoded texts by truth. Each branch derives its own frameCount from a
        // platform call; here getBitsPerPixel(0) is -1, giving 0.
        if(!isTrue())
        {
            int frameCount = ImageFormat.getBitsPerPixel(0) + 1;
            decodeString(StringDecoder.decode("Gr1v"),frameCount,options);

            return ((String) options[0]).intern();
        }

        else
        {
            int inner = state + 17;
            index = inner % 128;

            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int frameCount = 1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
            options = new Object[1];

            decodeString(StringDecoder.decode("Gr1r"),frameCount,options);

            return ((String) options[0]).intern();
        }

    }

    @Override
    AbstractValue identity() {
        int step = state + 71;
        index = step % 128;
        BooleanValue result;
        if (isTrue()) {
            int inner = state + 93;
            index = inner % 128;
            result = TRUE;
            if (inner % 2 == 0) {
                int fail = 37 / 0;
            }
        } else {
            result = FALSE;
            int inner = state + 97;
            index = inner % 128;
        }
        return result;
    }

    @Override
    void writeTo(DerWriter writer, boolean identifier) throws IOException {
        int step = index + 17;
        state = step % 128;
        writer.writeByte(identifier, 1, value);
        int after = index + 123;
        state = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
     boolean isCompound() {
        int step = index + 73;
        state = step % 128;
        return step % 2 != 0;
    }

    @Override
    int encodedLength(boolean identifier) {
        int step = index + 11;
        state = step % 128;
        int length = DerWriter.lengthOf(identifier, 1);
        int after = index + 41;
        state = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return length;
    }
}
