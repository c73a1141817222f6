/*
 * Holds a time value as the raw bytes of its text and converts it to a Date when asked. The String
 * constructor parses text into bytes and then calls parseDate, so text that fails to parse is
 * rejected at construction. The byte constructor only checks that the first two bytes are ASCII
 * digits. getFormatted rewrites the stored text into fixed positions with the zone part arranged,
 * and parseDate and getLabel both build on it. Messages and pattern pieces come from two private
 * decoders that read static tables filled by initTables, which runs before CODEC is created.
 */
package util.asn1;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import util.bigint.ByteMath;
import util.bigint.StringCodec;
import util.chars.Cell;
import util.chars.Holder;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Value holding a time string as its encoded bytes; parsed into a {@link Date} on demand.
 */
public class EncodedString extends AbstractValue {
    /**
     * Shared counters advanced by almost every method below; the parity of each new value picks
     * between the branches those methods take.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int flowCounter;
    /**
     * Mixed into every xor decode together with a fixed constant and the character index.
     */
    private static long seed;
    private static char[] shiftSymbols;
    private static char[] xorSymbols;
    /**
     * Descriptor that binds this class to tag 23; its rejectBlock override builds instances from
     * block bytes.
     */
    static final ValueCodec CODEC;
    private static int flowState;
    /**
     * Encoded text bytes; equality, hashing, formatting and DER output all read this array.
     */
    final byte[] data;

    static {
        flowState = 1;
        // The decoders read the tables and seed set here, so this must run before CODEC or any
        // decode is used.
        initTables();
        CODEC = new ValueCodec(EncodedString.class, 23) {
            private static int blockCounter;
            private static int blockState = 1;

            @Override
            AbstractValue rejectBlock(ByteBackedValue block) {
                int unused = 2 % 2;
                int state = blockState;
                int next = (state ^ 0x3f) + ((state & 0x3f) << 1);
                blockCounter = next % 128;
                int parity = next % 2;
                byte[] bytes = block.bytes();
                if (parity != 0) {
                    EncodedString.fromBytes(bytes);
                    ((Object) null).hashCode();
                    throw null;
                }
                // Goes through fromBytes, so the byte constructor's two-digit check applies to
                // every block read this way.
                return EncodedString.fromBytes(bytes);
            }
        };
        int next = flowCounter + 13;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Validates eagerly: parseDate runs only to make bad text fail here. A ParseException becomes
     * an IllegalArgumentException whose message is a decoded prefix followed by the parse error
     * message.
     */
    public EncodedString(String s) {
        try {
            data = StringCodec.parse(s);
            try {
                parseDate();
                return;
            } catch (ParseException e) {
                StringBuilder builder = new StringBuilder();
                int alpha = Color.alpha(0);
                int intValue;
                try {
                    Object[] args = {0};
                    intValue = (Integer) Class.forName("").getMethod("", int.class)
                            .invoke(null, args);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                int length = 21 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] result = new Object[1];
                decodeXor(alpha, (char) ((intValue + 20 >> 6) + 3405), length, result);
                String message = builder.append(((String) result[0]).intern()).append(e.getMessage()).toString();
                throw new IllegalArgumentException(message);
            }
        } catch (Throwable thrown) {
            // rethrow passes any throwable through unchanged, so the IllegalArgumentException
            // above leaves without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts only arrays of length two or more whose first two bytes are ASCII digits. For
     * example, bytes for "9912312359Z" pass, "Z1" fails the digit check, and a one-byte array
     * fails the length check. Each failure throws IllegalArgumentException with a decoded message.
     */
    EncodedString(byte[] data) {
        if (data.length >= 2) {
            // The field is assigned before the digit check because isDigitAt reads this.data.
            this.data = data;
            if (isDigitAt(0) && isDigitAt(1)) {
                return;
            }
            int[] params = {};
            Object[] result = new Object[1];
            decodeShifted(params, StringDecoder.decode(""), false, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }
        int offset = 21 - TextUtils.getOffsetBefore(StringDecoder.decode(""), 0);
        char key = (char) (40027 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24;
        Object[] result = new Object[1];
        decodeXor(offset, key, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Decodes a string from the xor table into result[0].
     */
    private static void decodeXor(int offset, char key, int length, Object[] result) {
        int unused = 2 % 2;
        Cell cell = new Cell();
        long[] values = new long[length];
        cell.index = 0;
        while (cell.index < length) {
            int next = decodeState + 31;
            decodeCounter = next % 128;
            int parity = next % 2;
            // The key and seed terms are mixed in here. The index term gives each position its own
            // mask, so equal symbols decode differently at different positions. offset + length
            // must not exceed the table length, or the read throws ArrayIndexOutOfBoundsException.
            values[cell.index] = (char) (int) (xorSymbols[cell.index + offset] ^ 0xb3142990a34af586L) ^ cell.index * (0xb3142990a34af586L ^ seed) ^ key;
            cell.index++;
            int after = decodeState + 21;
            decodeCounter = after % 128;
            if (after % 2 != 0) {
                int filler = 4 % 3;
            }
        }
        char[] chars = new char[length];
        cell.index = 0;
        int next = decodeCounter + 7;
        decodeState = next % 128;
        int parity = next % 2;
        while (cell.index < length) {
            int step = decodeCounter + 119;
            decodeState = step % 128;
            int stepParity = step % 2;
            // Each long is cut to its low 16 bits here.
            chars[cell.index] = (char) (int) values[cell.index];
            cell.index++;
        }
        String s = new String(chars);
        int after = decodeCounter + 93;
        decodeState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        result[0] = s;
    }

    /**
     * Decodes a string from the shift table into result[0], using the
     * given start, length, subtraction and rotation parameters.
     */
    private static void decodeShifted(int[] params, String mask, boolean reverse, Object[] result) {
        try {
            Object maskValue = mask;
            int unused = 2 % 2;
            int next = decodeCounter + 123;
            decodeState = next % 128;
            if (next % 2 == 0) {
                int trap = 92 / 0;
                if (mask != null) {
                    maskValue = mask.getBytes(StringDecoder.decode(""));
                }
            } else if (mask != null) {
                maskValue = mask.getBytes(StringDecoder.decode(""));
            }
            // A null mask leaves maskBytes null and skips the unpacking step.
            byte[] maskBytes = (byte[]) maskValue;
            Holder holder = new Holder();
            int start = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotate = params[3];
            // The table is xored into a fresh array, so shiftSymbols itself stays unchanged
            // between calls.
            char[] table = shiftSymbols;
            if (table != null) {
                int step = decodeState + 25;
                int stepMod = step % 128;
                decodeCounter = stepMod;
                int size;
                char[] decoded;
                if (step % 2 != 0) {
                    size = table.length;
                    decoded = new char[size];
                } else {
                    size = table.length;
                    decoded = new char[size];
                }
                stepMod += 123;
                decodeState = stepMod % 128;
                int parity = stepMod % 2;
                for (int k = 0; k < size; k++) {
                    decoded[k] = (char) (int) (table[k] ^ 0xdc634d722435d13cL);
                }
                table = decoded;
            }
            char[] chars = new char[length];
            // start + length must fit inside the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length);
            if (maskBytes != null) {
                char[] unpacked = new char[length];
                holder.index = 0;
                char previous = '\0';
                while (holder.index < length) {
                    // Each output is twice the input, plus one where the mask byte is 1, minus the
                    // previous output. For inputs 50 and 60 with mask 1 and 0, this gives 101 - 0
                    // = 101 and then 120 - 101 = 19.
                    if (maskBytes[holder.index] == 1) {
                        unpacked[holder.index] = (char) (chars[holder.index] * 2 + 1 - previous);
                    } else {
                        unpacked[holder.index] = (char) (chars[holder.index] * 2 - previous);
                    }
                    previous = unpacked[holder.index];
                    holder.index++;
                }
                chars = unpacked;
            }
            // Rotates left by rotate. With length 5 and rotate 2, "abcde" becomes "cdeab". rotate
            // must not exceed length, or rest goes negative and arraycopy throws.
            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotate;
                System.arraycopy(copy, 0, chars, rest, rotate);
                System.arraycopy(copy, rotate, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                holder.index = 0;
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1];
                    holder.index++;
                }
                chars = reversed;
            }
            // Subtracts params[2] from every character, after the rotation and reversal.
            if (subtract > 0) {
                holder.index = 0;
                while (holder.index < length) {
                    chars[holder.index] = (char) (chars[holder.index] - params[2]);
                    holder.index++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * An index past the end gives false instead of an exception. A byte counts as a digit when it
     * is at least 48 ('0') and at most 57 ('9') on one parity branch, or at most 77 on the other.
     */
    private boolean isDigitAt(int i) {
        int unused = 2 % 2;
        int next = flowState + 13;
        int nextMod = next % 128;
        flowCounter = nextMod;
        int parity = next % 2;
        boolean digit = false;
        check: {
            if (parity != 0) {
                int length = data.length;
                int trap = 0 / 0;
                if (length <= i) {
                    break check;
                }
            } else if (data.length <= i) {
                break check;
            }
            byte value = data[i];
            if (value >= 48) {
                int step = nextMod + 13;
                flowState = step % 128;
                if (step % 2 == 0 ? value <= 77 : value <= 57) {
                    digit = true;
                }
            }
        }
        nextMod += 63;
        flowState = nextMod % 128;
        if (nextMod % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return digit;
    }

    /**
     * Package-level factory used by CODEC; it only delegates to the byte constructor.
     */
    static EncodedString fromBytes(byte[] bs) {
        int unused = 2 % 2;
        EncodedString value = new EncodedString(bs);
        int next = flowCounter + 3;
        flowState = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Sets the tables and seed read by decodeXor and decodeShifted. The static initializer calls
     * it first.
     */
    static void initTables() {
        xorSymbols = new char[]{};
        seed = -8517554262115596069L;
        shiftSymbols = new char[]{};
    }

    /**
     * True only for another EncodedString whose bytes are equal under ByteMath.equal. Instances of
     * any other class compare false.
     */
    @Override
    boolean matchesContent(AbstractValue other) {
        int unused = 2 % 2;
        int state = flowState;
        int next = state + 41;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            boolean same = other instanceof EncodedString;
            int trap = 91 / 0;
            if (!same) {
                state += 123;
                flowCounter = state % 128;
                int parity = state % 2;
                return false;
            }
        } else if (!(other instanceof EncodedString)) {
            state += 123;
            flowCounter = state % 128;
            int parity = state % 2;
            return false;
        }
        return ByteMath.equal(data, ((EncodedString) other).data);
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int next = flowCounter + 109;
        flowState = next % 128;
        int parity = next % 2;
        // Hashes the same bytes that matchesContent compares, so equal values give equal hashes.
        int hash = ByteMath.hash(data);
        int after = flowState + 5;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return hash;
    }

    /**
     * Returns the stored text exactly as formatted by StringCodec, without the rearranging that
     * getFormatted does.
     */
    @Override
    public String toString() {
        int unused = 2 % 2;
        int next = flowCounter + 17;
        flowState = next % 128;
        int parity = next % 2;
        byte[] bytes = data;
        if (parity == 0) {
            StringCodec.format(bytes);
            throw null;
        }
        return StringCodec.format(bytes);
    }

    /**
     * Returns the stored string brought into the form expected by the date pattern.
     */
    public String getFormatted() {
        int unused = 2 % 2;
        String s = StringCodec.format(data);
        StringBuilder builder;
        String tail;
        if (s.indexOf(45) < 0) {
            int next = flowState + 31;
            flowCounter = next % 128;
            if (next % 2 != 0 ? s.indexOf(87) < 0 : s.indexOf(43) < 0) {
                int step = flowState + 111;
                flowCounter = step % 128;
                int parity = step % 2;
                // Eleven characters fit minutes with no seconds plus one trailing character, as in
                // "9912312359Z". The first 10 characters are kept and a decoded suffix is
                // appended.
                if (s.length() == 11) {
                    String head = s.substring(0, 10);
                    int offset = 58 - ExpandableListView.getPackedPositionGroup(0L);
                    char key = (char) (TextUtils.getOffsetBefore(StringDecoder.decode(""), 0) + 9274);
                    int length = ExpandableListView.getPackedPositionType(0L) + 11;
                    Object[] result = new Object[1];
                    decodeXor(offset, key, length, result);
                    return head + ((String) result[0]).intern();
                }
                // Longer values keep 12 characters, through the seconds. Text shorter than 12
                // characters throws StringIndexOutOfBoundsException here.
                builder = new StringBuilder().append(s.substring(0, 12));
                int offset = 69 - (ViewConfiguration.getTapTimeout() >> 16);
                char key = (char) ExpandableListView.getPackedPositionType(0L);
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
                Object[] result = new Object[1];
                decodeXor(offset, key, length, result);
                tail = ((String) result[0]).intern();
                return builder.append(tail).toString();
            }
        }
        int sign = s.indexOf(45);
        if (sign < 0) {
            sign = s.indexOf(43);
        }
        // An offset with hours only, where the sign is third from the end, gets a decoded string
        // appended before the fixed-position slicing below.
        if (sign == s.length() - 3) {
            int[] params = {};
            Object[] result = new Object[1];
            decodeShifted(params, StringDecoder.decode(""), true, result);
            s = s + ((String) result[0]).intern();
        }
        // Sign at index 10 means there are no seconds. For "9912312359-0500", the result is
        // "9912312359", then a decoded piece, then "-05", a decoded separator and "00".
        if (sign == 10) {
            StringBuilder head = new StringBuilder().append(s.substring(0, 10));
            int[] params = {};
            Object[] result = new Object[1];
            decodeShifted(params, StringDecoder.decode(""), true, result);
            StringBuilder withOffset = head.append(((String) result[0]).intern()).append(s.substring(10, 13));
            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 78;
            char key = (char) (Color.alpha(0) + 20756);
            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
            Object[] separator = new Object[1];
            decodeXor(offset, key, length, separator);
            builder = withOffset.append(((String) separator[0]).intern());
            tail = s.substring(13, 15);
        } else {
            // Otherwise seconds are present. For "991231235959+0130", the result is
            // "991231235959", then a decoded piece, then "+01", a separator and "30".
            StringBuilder head = new StringBuilder().append(s.substring(0, 12));
            int[] params = {};
            Object[] result = new Object[1];
            decodeShifted(params, StringDecoder.decode(""), false, result);
            StringBuilder withOffset = head.append(((String) result[0]).intern()).append(s.substring(12, 15));
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 78;
            char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 20756);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
            Object[] separator = new Object[1];
            decodeXor(offset, key, length, separator);
            builder = withOffset.append(((String) separator[0]).intern());
            tail = s.substring(15, 17);
        }
        return builder.append(tail).toString();
    }

    /**
     * Writes data as one primitive value and passes pc through. The tag is 23, as in CODEC, on one
     * parity branch and 57 on the other.
     */
    @Override
    void writeTo(DerWriter der, boolean pc) throws IOException {
        int unused = 2 % 2;
        int next = flowState + 109;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            der.write(pc, 57, data);
        } else {
            der.write(pc, 23, data);
        }
    }

    @Override
    final boolean isCompound() {
        int unused = 2 % 2;
        int counter = flowCounter;
        int next = counter + 11;
        flowState = next % 128;
        int parity = next % 2;
        int after = counter + 91;
        flowState = after % 128;
        int afterParity = after % 2;
        return false;
    }

    @Override
    int encodedLength(boolean pc) {
        int unused = 2 % 2;
        int next = flowState + 45;
        flowCounter = next % 128;
        int length;
        if (next % 2 != 0) {
            length = DerWriter.lengthOf(pc, data.length);
            int trap = 22 / 0;
        } else {
            length = DerWriter.lengthOf(pc, data.length);
        }
        int after = flowState + 31;
        flowCounter = after % 128;
        int parity = after % 2;
        return length;
    }

    /**
     * Parses the formatted value with the decoded date pattern.
     */
    public Date parseDate() throws ParseException {
        int unused = 2 % 2;
        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 45;
        String empty = StringDecoder.decode("");
        char key = (char) (-1 - TextUtils.lastIndexOf(empty, '0', 0, 0));
        int length = 13 - KeyEvent.keyCodeFromString(empty);
        Object[] result = new Object[1];
        decodeXor(offset, key, length, result);
        String pattern = ((String) result[0]).intern();
        Date date = DateHelper.normalize(new SimpleDateFormat(pattern).parse(getFormatted()));
        int next = flowCounter + 117;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return date;
    }

    /**
     * Prefixes the formatted value with one of two decoded strings, chosen by its leading digit.
     */
    public String getLabel() {
        int unused = 2 % 2;
        int next = flowState + 123;
        flowCounter = next % 128;
        String formatted;
        prefixed: {
            if (next % 2 != 0) {
                formatted = getFormatted();
                // On this parity branch the test uses the second character against ':', instead of
                // the first character against '5'.
                if (formatted.charAt(1) >= ':') {
                    break prefixed;
                }
            } else {
                formatted = getFormatted();
                if (formatted.charAt(0) >= '5') {
                    break prefixed;
                }
            }
            // A leading character below '5' (for example "49...") gets this xor-decoded prefix.
            // Values starting with '5' through '9' fall through to the shift-decoded prefix below.
            int offset = View.MeasureSpec.getMode(0) + 79;
            char key = (char) (26181 - ExpandableListView.getPackedPositionGroup(0L));
            int length = 2 - Color.argb(0, 0, 0, 0);
            Object[] result = new Object[1];
            decodeXor(offset, key, length, result);
            return ((String) result[0]).intern() + formatted;
        }
        int[] params = {};
        Object[] result = new Object[1];
        decodeShifted(params, StringDecoder.decode(""), true, result);
        String label = ((String) result[0]).intern() + formatted;
        int after = flowCounter + 81;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return label;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
