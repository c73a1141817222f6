/*
 * Holds an encoded byte string and enforces two rules when it is built: DerUtil.isLong must be
 * false, and the first byte's top bit must be clear, or an IllegalArgumentException is thrown. The
 * codec passes decoded content to create. create routes single-byte contents below 12 through a
 * lazily filled per-value cache, builds other non-empty contents directly, and rejects empty
 * content. Exception messages are rebuilt on demand by decodeString from a static byte table,
 * using arguments computed from platform calls. Equality and hashing delegate to ByteMath over the
 * content, and writeTo emits it under the number 10.
 */
package util.asn1;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.IOException;

import util.bigint.ByteMath;
import util.chars.DecodeState;

public class OctetString extends AbstractValue {

    static {
        initTable();
    }

    /**
     * Decodes with copy set to false, so the new value may keep the decoder's own content array.
     */
    static final ValueCodec CODEC = new ValueCodec(OctetString.class, 10) {

        @Override
        AbstractValue rejectBlock(ByteBackedValue encodedBlock) {
            byte[] contentBuffer = encodedBlock.bytes();

            return OctetString.create(contentBuffer, false);
        }
    };

    /**
     * Holds either the caller's array or a ByteMath copy, depending on the copy flag at
     * construction.
     */
    private final byte[] contents;
    /**
     * Computed once from the content by DerUtil.headerLength.
     */
    private final int headerLength;
    /**
     * Encoded message bytes. decodeString XORs each entry with the low byte of the long mask
     * before using it.
     */
    private static byte[] table;
    /**
     * Consulted only when table is null. initTable assigns table alone.
     */
    private static short[] shortTable;
    /**
     * seedB, seedC and offsetBase are each XORed with the long mask and narrowed to int. They give
     * decodeString its table offset, its length bias and the base of its first character.
     */
    private static int seedB;
    private static int seedC;
    private static int offsetBase;
    private static int counter;
    private static int sequenceA;
    private static int sequenceC = 1;
    private static int sequenceB = 1;

    /**
     * Called from the first static block, so the table and seeds are set before CODEC and the
     * cache are created.
     */
    static void initTable()
    {
        seedB = -765553623;
        seedC = -331912248;
        offsetBase = -882588030;
        table = new byte[] {-57, -15, 19, -9, 21, -54, -54, 31, 25, 93, -122, -57, -54, -53, 3, 25, -60, 27, -50, 113, 83,
                75, -83, 70, 94, 73, -97, 1, 65, 95, -110, 5, 93, -98, 12, 95, 66, 80, -109, 28, 65, 79, -83, 113, 83,
                64, 64, 89, 87, 87, -120, 92, -116, 92, -49, 20, 88, -120, 82, -31, 104, -71, 92, -13, 127, 94, 84, -70,
                -82, -120, 67, 67, -122, -116, -84, -84, -84};
   }

    // Rebuilds an obfuscated message from the byte table (or the short table when no byte table is set).
    private static void decodeString(int offset, int charBase, short shift, byte mask, int tableIndex, Object[] result)
    {
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        // When the seed-derived base plus offset comes to -1, the length is read instead from the
        // table entry at tableIndex plus the seedB offset, unmasked and biased by the seedC value.
        // Any other result is used as the length directly.
        int length = (int) (seedC ^ 0x5f32a913ec376bacL) + offset;
        int lengthFromTable;
        if (length == -1) {
            int step = sequenceA + 17;
            sequenceB = step % 128;
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            byte[] bytes = table;
            if (bytes != null) {
                int count = bytes.length;
                byte[] decoded = new byte[count];
                for (int j = 0; j < count; j++) {
                    decoded[j] = (byte) (int) (bytes[j] ^ 0x5f32a913ec376bacL);
                }
                bytes = decoded;
            }
            if (bytes != null) {
                length = (byte) ((byte) (int) (table[tableIndex + (int) (seedB ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (seedC ^ 0x5f32a913ec376bacL));
            } else {
                length = (short) ((short) (int) (shortTable[tableIndex + (int) (seedB ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (seedC ^ 0x5f32a913ec376bacL));
            }
        }
        // A length of zero or less yields an empty string. Otherwise the first character is the
        // offsetBase value plus charBase, and each further character adds ((entry + shift) XOR
        // mask) to the previous one. The table is read backwards from start, moved up by one when
        // the length came from the table.
        if (length > 0) {
            int start = tableIndex + length - 2 + (int) (seedB ^ 0x5f32a913ec376bacL);
            int adjust;
            if (lengthFromTable != 0) {
                int step = sequenceB + 95;
                sequenceA = step % 128;
                adjust = 1;
            } else {
                adjust = 0;
            }
            state.position = start + adjust;
            state.current = (char) ((int) (offsetBase ^ 0x5f32a913ec376bacL) + charBase);
            builder.append(state.current);
            state.previous = state.current;
            byte[] bytes = table;
            if (bytes != null) {
                int step = sequenceA + 19;
                sequenceB = step % 128;
                int count;
                byte[] decoded;
                int j;
                if (step % 2 == 0) {
                    count = bytes.length;
                    decoded = new byte[count];
                    j = 1;
                } else {
                    count = bytes.length;
                    decoded = new byte[count];
                    j = 0;
                }
                for (; j < count; j++) {
                    int inner = sequenceB + 61;
                    sequenceA = inner % 128;
                    decoded[j] = (byte) (int) (bytes[j] ^ 0x5f32a913ec376bacL);
                }
                bytes = decoded;
            }
            // Uses the byte table when one exists and falls back to shortTable otherwise.
            int useBytes = bytes != null ? 1 : 0;
            state.count = 1;
            while (state.count < length) {
                if (useBytes != 0) {
                    byte b = (byte) (int) (table[state.position--] ^ 0x5f32a913ec376bacL);
                    state.current = (char) (state.previous + ((byte) (b + shift) ^ mask));
                } else {
                    short s = (short) (int) (shortTable[state.position--] ^ 0x5f32a913ec376bacL);
                    state.current = (char) (state.previous + ((short) (s + shift) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        result[0] = builder.toString();
    }

    OctetString(byte[] content, boolean copy) {
        super();

        boolean tooLong = DerUtil.isLong( content );
        String simpleString = StringDecoder.decode("Gr1tV");

        if(tooLong)
        {
            int offset = -81 - TextUtils.lastIndexOf(simpleString, '0');
            int charBase = TextUtils.lastIndexOf(simpleString, '0', 0) - 659795136;
            // Color.rgb(0, 0, 0) is -16777216, so shift works out to 115.
            short shift = (short) (-16777101 - Color.rgb(0, 0, 0));
            byte mask = (byte) (33 - (ViewConfiguration.getScrollBarSize() >> 8));
            int tableIndex = -1047134085 - TextUtils.indexOf(simpleString, simpleString, 0, 0);
            Object[] options = new Object[1];

            decodeString(offset, charBase, shift, mask, tableIndex, options);

            throw new IllegalArgumentException( ((String) options[0]).intern() );
        }

        // Rejects a first byte with its top bit set, such as 0x80 or 0xFF, while 0x7F passes.
        // Content must be non-empty here; create ensures that on its path.
        if ( (content[0] & 0x80) != 0 ) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 69;
            int charBase = TextUtils.getOffsetAfter(simpleString, 0) - 659795145;
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short shift = (short) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 114);
            byte mask = (byte) (-125 - View.getDefaultSize(0, 0));
            int tableIndex = View.MeasureSpec.getSize(0) - 1047134066;
            Object[] options = new Object[1];

            decodeString(offset, charBase, shift, mask, tableIndex, options);

            throw new IllegalArgumentException( ((String) options[0]).intern() );
        }

        // With copy set to false the instance shares the caller's array, so later writes to that
        // array change this value's content and hash.
        this.contents = copy ? ByteMath.copy( content ) : content;
        this.headerLength = DerUtil.headerLength( content );
    }

    /**
     * One slot per single-byte value 0..11. Each slot is filled on first request and reused for
     * every later request of that value.
     */
    private static final OctetString[] cache = new OctetString[12];

    static {
        int step = counter + 49;
        sequenceC = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * {0x05} returns cache[5], built on first use. {0x20} has index 32, past the cache, so a new
     * instance is built. {0x01, 0x02} always gets a new instance. For a cached value, only the
     * first caller's copy flag decides whether the array is shared.
     */
    static OctetString create(byte[] content, boolean copy) {

        if (content.length > 1) {
            return new OctetString(content, copy);
        } else if (content.length != 0) {
            // Masking with 0xff reads the byte as unsigned, so 0x80 gives 128 rather than -128 and
            // falls outside the cache.
            int index = 0xff & content[0];
            if (index < cache.length) {
                OctetString str = cache[index];
                if (str == null) {
                    str = new OctetString(content, copy);
                    cache[index] = str;
                }
                return str;
            }
            else {
                return new OctetString(content, copy);
            }
        } else {
            // Empty content is rejected. The message arguments are computed from platform calls
            // made at this point.
            int offset = KeyEvent.keyCodeFromString(StringDecoder.decode("Gr1tc")) - 74;
            long nanos = SystemClock.elapsedRealtimeNanos();
            int charBase = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 659795178;
            short shift = (short) (-13 - (ViewConfiguration.getLongPressTimeout() >> 16));
            int priority;
            // Reads the thread priority by reflection; failures are rethrown unwrapped.
            try {
                Object[] args = {0};
                priority = (Integer) Class.forName("android.os.Process").getMethod("getThreadPriority", int.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            int tableIndex = (byte) KeyEvent.getModifierMetaStateMask() - 1047134035;
            Object[] options = new Object[1];

            // Android thread priorities lie between -20 and 19, so priority + 20 is below 64, the
            // shift gives 0, and the mask is 26.
            decodeString(offset, charBase, shift, (byte) (26 - (priority + 20 >> 6)), tableIndex, options);

            throw new IllegalArgumentException( ((String) options[0]).intern() );
        }

    }

    @Override
    boolean matchesContent(AbstractValue other) {
        int step = counter + 55;
        int next = step % 128;
        sequenceC = next;
        if ( other instanceof OctetString ) {
            OctetString o = (OctetString) other;
            return ByteMath.equal(contents, o.contents);
        }
        else {
            next += 33;
            int updated = counter = next % 128;
            int check = updated + 41;
            sequenceC = check % 128;
            if (check % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
    }

    @Override
    void writeTo(DerWriter writer, boolean identifier) throws IOException {
        int step = sequenceC + 117;
        counter = step % 128;
        writer.writeBytes(identifier, 10, contents);
        int after = counter + 85;
        sequenceC = after % 128;
    }

    @Override
    boolean isCompound() {
        int step = counter + 99;
        int next = sequenceC = step % 128;
        int after = next + 69;
        counter = after % 128;
        return false;
    }

    @Override
    int encodedLength(boolean identifier) {
        int step = counter + 9;
        sequenceC = step % 128;
        byte[] bytes = contents;
        if (step % 2 == 0) {
            DerWriter.lengthOf(identifier, bytes.length);
            ((Object) null).hashCode();
            throw null;
        }
        return DerWriter.lengthOf(identifier, bytes.length);
    }

    @Override
    public int hashCode() {
        int step = counter + 103;
        sequenceC = step % 128;
        byte[] bytes = contents;
        if (step % 2 == 0) {
            ByteMath.hash(bytes);
            ((Object) null).hashCode();
            throw null;
        }
        return ByteMath.hash(bytes);
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
