/*
 * Wraps a delegate SSLSocketFactory so every socket it returns has its enabled cipher suites
 * narrowed to a fixed allowlist and its enabled protocols replaced. The static initializer first
 * fills the character tables through initTables, then builds the 25-name allowlist with two
 * decoders: decodeXor, which reads slices of encodedChars, and decodePlayfair, which does a
 * digraph lookup in the cipherTable grid. That must finish before any socket or suite query,
 * because filterCipherSuites reads allowedNames. Each createSocket overload asks the delegate for
 * a socket and passes it through configureSocket, and both cipher-suite getters filter the
 * delegate's lists the same way. Static counters are shared by all calls and rewritten modulo 128
 * by most methods.
 */
package util.crypto.keys;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import util.chars.Holder;
import util.chars.Token;

/**
 * Wraps another SSLSocketFactory and restricts the cipher suites and protocols of every created socket.
 */
public final class CompatSocketFactory extends SSLSocketFactory {
    /**
     * Counter shared by the decoders. Each update takes a sum modulo 128, so it stays in 0..127,
     * and only its parity picks a branch.
     */
    private static int seqA;
    /**
     * Partner counter to seqA, starting at 1. decodePlayfair's final xor pass reads it without
     * changing it, so that pass takes the same branch for every character.
     */
    private static int seqB = 1;
    /**
     * Set by initTables. decodeXor xors it with a constant to form the multiplier applied to each
     * character's position.
     */
    private static long key;
    /**
     * Masked grid of 36 chars for decodePlayfair, unmasked per call with the low 16 bits of a long
     * constant. Any computed index row*size+column must stay below 36.
     */
    private static char[] cipherTable;
    /**
     * 585 chars filled by initTables. decodeXor reads the slice [offset, offset+length), so
     * offset+length above 585 throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    /**
     * Masked side length of the decodePlayfair grid, unmasked with the same constant as the table.
     */
    private static char gridSize;
    /**
     * Counter paired with dispatchCounter. The static initializer and the public methods each
     * write one from the other, modulo 128.
     */
    private static int dispatchState;
    /**
     * Allowlist built from a 25-slot array through Arrays.asList, so it has a fixed size.
     * filterCipherSuites only reads it, as the argument to retainAll.
     */
    private static final List<String> allowedNames;
    private static int dispatchCounter;
    /**
     * Produces every raw socket and the unfiltered suite lists. The constructor does not check it
     * for null.
     */
    private final SSLSocketFactory delegate;

    static {
        // Any Throwable goes through rethrow. Because it escapes a static initializer, class
        // loading fails with ExceptionInInitializerError, and the class cannot be used afterwards.
        try {
            dispatchCounter = 1;
            // Must run before any decoding, because decodeXor reads encodedChars and key, and
            // decodePlayfair reads cipherTable and gridSize.
            initTables();
            // Slots are filled in index order. The list is published only after slot 24.
            String[] names = new String[25];
            // Decoded once and reused as the text argument to the platform calls that adjust the
            // offsets, seeds and lengths below.
            String marker = StringDecoder.decode("GrSt");
            int offset;
            char seed;
            int length;
            byte shift;
            Object[] out;

            // Each xor entry needs an offset into encodedChars, a seed xored into every char, and
            // a length, each a constant adjusted by a platform call. The slices lie end to end,
            // for example 22+22 gives offset 44 for names[2], and 44+28 gives 72 for names[3].
            offset = TextUtils.getOffsetBefore(marker, 0);
            seed = (char) View.MeasureSpec.getSize(0);
            length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[0] = ((String) out[0]).intern();

            offset = (ViewConfiguration.getTouchSlop() >> 8) + 22;
            seed = (char) (TextUtils.indexOf(marker, '0', 0, 0) + 1);
            length = 22 - (KeyEvent.getMaxKeyCode() >> 16);
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[1] = ((String) out[0]).intern();

            float minVolume = AudioTrack.getMinVolume();
            offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44;
            seed = (char) (TextUtils.indexOf(marker, marker, 0) + 57279);
            length = 28 - View.MeasureSpec.makeMeasureSpec(0, 0);
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[2] = ((String) out[0]).intern();

            offset = View.resolveSizeAndState(0, 0, 0) + 72;
            seed = (char) (KeyEvent.getDeadChar(0, 0) + 56927);
            length = 39 - View.combineMeasuredStates(0, 0);
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[3] = ((String) out[0]).intern();

            offset = (ViewConfiguration.getScrollBarSize() >> 8) + 111;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            seed = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            length = (ViewConfiguration.getEdgeSlop() >> 16) + 39;
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[4] = ((String) out[0]).intern();

            // MeasureSpec.getSize(0) masks off the mode bits of 0 and gives 0, and Color.green(0)
            // and Color.blue(0) are 0. So this entry decodes encodedChars[150..186] with seed 0
            // and length 37.
            offset = View.MeasureSpec.getSize(0) + 150;
            seed = (char) Color.green(0);
            length = 37 - Color.blue(0);
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[5] = ((String) out[0]).intern();

            // Entries built by decodePlayfair take their own decoded input string plus a length
            // and a byte shift; they take no offset into encodedChars.
            length = TextUtils.getTrimmedLength(marker) + 37;
            shift = (byte) (TextUtils.lastIndexOf(marker, '0', 0, 0) + 94);
            out = new Object[1];
            decodePlayfair(StringDecoder.decode("GrSG"), length, shift, out);
            names[6] = ((String) out[0]).intern();

            length = 45 - (ViewConfiguration.getScrollBarSize() >> 8);
            float complexToFloat = TypedValue.complexToFloat(0);
            shift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 58);
            out = new Object[1];
            decodePlayfair(StringDecoder.decode("GrST"), length, shift, out);
            names[7] = ((String) out[0]).intern();

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            offset = 188 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            seed = (char) KeyEvent.getDeadChar(0, 0);
            length = KeyEvent.normalizeMetaState(0) + 43;
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[8] = ((String) out[0]).intern();

            length = Drawable.resolveOpacity(0, 0) + 35;
            shift = (byte) (7 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            out = new Object[1];
            decodePlayfair(StringDecoder.decode("GrSu"), length, shift, out);
            names[9] = ((String) out[0]).intern();

            offset = 230 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            seed = (char) TextUtils.indexOf(marker, marker);
            length = 83 - AndroidCharacter.getMirror('0');
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[10] = ((String) out[0]).intern();

            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            offset = 264 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            seed = (char) (View.resolveSize(0, 0) + 22933);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 34;
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[11] = ((String) out[0]).intern();

            packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            offset = 299 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            seed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            length = 35 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[12] = ((String) out[0]).intern();

            length = 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            shift = (byte) (TextUtils.lastIndexOf(marker, '0', 0, 0) + 21);
            out = new Object[1];
            decodePlayfair(StringDecoder.decode("GrSZ"), length, shift, out);
            names[13] = ((String) out[0]).intern();

            offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 335;
            zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            seed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            complexToFloat = TypedValue.complexToFloat(0);
            length = 40 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[14] = ((String) out[0]).intern();

            length = (byte) KeyEvent.getModifierMetaStateMask() + 45;
            elapsedRealtime = SystemClock.elapsedRealtime();
            shift = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 48);
            out = new Object[1];
            decodePlayfair(StringDecoder.decode("GrSm"), length, shift, out);
            names[15] = ((String) out[0]).intern();

            offset = 375 - View.combineMeasuredStates(0, 0);
            seed = (char) View.getDefaultSize(0, 0);
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            length = 44 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1);
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[16] = ((String) out[0]).intern();

            length = View.resolveSizeAndState(0, 0, 0) + 42;
            shift = (byte) (9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            out = new Object[1];
            decodePlayfair(StringDecoder.decode("GrSj"), length, shift, out);
            names[17] = ((String) out[0]).intern();

            offset = 419 - TextUtils.getCapsMode(marker, 0, 0);
            packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            seed = (char) (34253 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            float maxVolume = AudioTrack.getMaxVolume();
            length = 43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            out = new Object[1];
            decodeXor(offset, seed, length, out);
            names[18] = ((String) out[0]).intern();

            packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            length = 39 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            shift = (byte) (164 - AndroidCharacter.getMirror('0'));
            out = new Object[1];
            decodePlayfair(StringDecoder.decode("GrSE"), length, shift, out);
            names[19] = ((String) out[0]).intern();

            offset = Color.rgb(0, 0, 0) + 16777677;
            seed = (char) KeyEvent.normalizeMetaState(0);
            int flow = dispatchCounter;
            int next = flow + 7;
            dispatchState = next % 128;
            if (next % 2 == 0) {
                int ignored = 2 % 2;
            }
            flow += 73;
            dispatchState = flow % 128;
            int parity = flow % 2;
            // The labelled blocks route a failure of either reflective call to the code after the
            // inner block, which throws it. A successful run skips that with break decode.
            decode: {
                Throwable error;
                failed: {
                    int gid;
                    try {
                        Object[] args = {marker};
                        // Looked up by reflection on android.os.Process. The returned gid lowers
                        // the length of names[20] as 39 - gid.
                        gid = (Integer) Class.forName("android.os.Process")
                                .getMethod("getGidForName", String.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    out = new Object[1];
                    decodeXor(offset, seed, 39 - gid, out);
                    names[20] = ((String) out[0]).intern();

                    length = TextUtils.indexOf(marker, '0', 0) + 45;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    shift = (byte) (24 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    out = new Object[1];
                    decodePlayfair(StringDecoder.decode("GrSD"), length, shift, out);
                    names[21] = ((String) out[0]).intern();

                    length = (ViewConfiguration.getLongPressTimeout() >> 16) + 44;
                    shift = (byte) (71 - (ViewConfiguration.getTouchSlop() >> 8));
                    out = new Object[1];
                    decodePlayfair(StringDecoder.decode("GrSM"), length, shift, out);
                    names[22] = ((String) out[0]).intern();

                    offset = (ViewConfiguration.getScrollBarSize() >> 8) + 501;
                    seed = (char) (TextUtils.lastIndexOf(marker, '0', 0, 0) + 829);
                    length = TextUtils.lastIndexOf(marker, '0') + 43;
                    out = new Object[1];
                    decodeXor(offset, seed, length, out);
                    names[23] = ((String) out[0]).intern();

                    offset = 543 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int unused = 2 % 2;
                    int pid;
                    try {
                        // myPid is called through reflection. Its value shifted right by 22
                        // becomes the seed of the last entry.
                        pid = (Integer) Class.forName("android.os.Process").getMethod("myPid", null)
                                .invoke(null, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    length = TextUtils.getOffsetBefore(marker, 0) + 42;
                    out = new Object[1];
                    decodeXor(offset, (char) (pid >> 22), length, out);
                    names[24] = ((String) out[0]).intern();
                    // Published only after all 25 names are decoded and interned. If any step
                    // throws, allowedNames stays unset and class initialization fails.
                    allowedNames = Arrays.asList(names);
                    int last = dispatchState + 109;
                    dispatchCounter = last % 128;
                    if (last % 2 == 0) {
                        throw null;
                    }
                    break decode;
                }
                // unwrap reflection failures
                Throwable cause = error.getCause();
                // Reflection wraps failures raised inside the called method in
                // InvocationTargetException, so the underlying cause is thrown when one exists.
                // Otherwise the caught Throwable itself is thrown.
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only stores the delegate. All socket work is deferred to the createSocket overloads.
     */
    public CompatSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Decodes a string with a digraph substitution over the masked character grid, then applies an xor pass.
     */
    private static void decodePlayfair(String encoded, int length, byte shift, Object[] out) {
        // When encoded is null, source stays null and input becomes null. Any length above zero
        // then fails with NullPointerException when input is read, while length 0 yields an empty
        // string.
        Object source = encoded;
        int unused = 2 % 2;
        if (encoded != null) {
            int next = seqA + 7;
            seqB = next % 128;
            if (next % 2 == 0) {
                encoded.toCharArray();
                ((Object) null).hashCode();
                throw null;
            }
            source = encoded.toCharArray();
        }
        char[] input = (char[]) source;
        // Holds the loop index and the current pair's chars, rows and columns while the pairs are
        // processed.
        Holder state = new Holder();
        char[] table = cipherTable;
        // Builds an unmasked copy each call, leaving the static table masked. The (int) then
        // (char) casts keep only the low 16 bits of the xor with the long.
        if (table != null) {
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                unmasked[i] = (char) (int) (table[i] ^ 0xdc3d96e35dfea2aeL);
            }
            table = unmasked;
        }
        // Uses the same masking constant as the table, so size is the grid side used in every row
        // and column calculation below.
        char size = (char) (int) (0xdc3d96e35dfea2aeL ^ gridSize);
        char[] result = new char[length];
        int pairedLength;
        // With an odd length the last char has no partner and is only shifted. For length 37,
        // pairedLength is 36 and result[36] = input[36] - shift.
        if (length % 2 != 0) {
            pairedLength = length - 1;
            result[pairedLength] = (char) (input[pairedLength] - shift);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            state.index = 0;
            while (state.index < pairedLength) {
                int step = seqA + 75;
                seqB = step % 128;
                int stepParity = step % 2;
                state.first = input[state.index];
                state.second = input[state.index + 1];
                // Identical chars cannot form a grid pair, so both are shifted down instead of
                // looked up.
                if (state.first == state.second) {
                    int inner = seqA + 37;
                    seqB = inner % 128;
                    int innerParity = inner % 2;
                    result[state.index] = (char) (state.first - shift);
                    result[state.index + 1] = (char) (state.second - shift);
                } else {
                    // Each input char is read as a grid position: row is char / size and column is
                    // char % size. Input chars must stay below size*size, or the table lookup goes
                    // out of bounds.
                    state.firstRow = state.first / size;
                    state.firstColumn = state.first % size;
                    state.secondRow = state.second / size;
                    state.secondColumn = state.second % size;
                    if (state.firstColumn == state.secondColumn) {
                        // same column: step both rows back
                        state.firstRow = (state.firstRow + size - 1) % size;
                        state.secondRow = (state.secondRow + size - 1) % size;
                        int firstIndex = state.firstRow * size + state.firstColumn;
                        int secondIndex = state.secondRow * size + state.secondColumn;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    } else if (state.firstRow == state.secondRow) {
                        // same row: step both columns back
                        state.firstColumn = (state.firstColumn + size - 1) % size;
                        state.secondColumn = (state.secondColumn + size - 1) % size;
                        int firstIndex = state.firstRow * size + state.firstColumn;
                        int secondIndex = state.secondRow * size + state.secondColumn;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    } else {
                        // rectangle: swap columns
                        int firstIndex = state.firstRow * size + state.secondColumn;
                        int secondIndex = state.secondRow * size + state.firstColumn;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    }
                }
                // Advances by a whole pair. Stopping at pairedLength keeps input[index + 1] inside
                // the even prefix.
                state.index += 2;
                int after = seqB + 49;
                seqA = after % 128;
                int afterParity = after % 2;
            }
        }
        // seqB is not written in this loop, so the parity of seqB + 41 is the same on every pass.
        // Either every char is xored with 0x359a, or only positions 0, 58, 116 and so on are xored
        // with 0xcbb.
        int position = 0;
        while (position < length) {
            int step = seqB + 41;
            seqA = step % 128;
            if (step % 2 != 0) {
                result[position] ^= 0xcbb;
                position += 58;
                continue;
            }
            result[position] ^= 0x359a;
            position++;
        }
        // The result is returned through out[0]. Callers cast it to String and intern it.
        out[0] = new String(result);
    }

    /**
     * Decodes a slice of the encoded character table with a position-dependent xor.
     */
    private static void decodeXor(int offset, char seed, int length, Object[] out) {
        int unused = 2 % 2;
        // Holds the index shared by both loops below.
        Token state = new Token();
        long[] values = new long[length];
        state.index = 0;
        // Each value is the encodedChars entry at index + offset, unmasked with a constant's low
        // 16 bits, then xored with index * (constant ^ key) and with seed. At index 0 the
        // multiplier term is 0, so the first char is just the unmasked char xor seed.
        while (state.index < length) {
            int step = seqA + 119;
            seqB = step % 128;
            int parity = step % 2;
            values[state.index] = (char) (int) (encodedChars[state.index + offset] ^ 0xb3142990a34af586L) ^ state.index * (0xb3142990a34af586L ^ key) ^ seed;
            state.index++;
        }
        char[] chars = new char[length];
        state.index = 0;
        int step = seqB + 105;
        seqA = step % 128;
        int parity = step % 2;
        // Narrowing to char keeps only the low 16 bits of each long value, discarding the high
        // bits from the multiplication.
        while (state.index < length) {
            chars[state.index] = (char) (int) values[state.index];
            state.index++;
        }
        out[0] = new String(chars);
    }

    /**
     * Package-private and idempotent: each call reassigns the same four statics. The static
     * initializer calls it before any decoding.
     */
    static void initTables() {
        try {
            cipherTable = new char[]{'\u9701', '\u977d', '\u971b', '\u9707', '\u971e', '\u971d', '\u9742', '\u9704', '\u9777',
                    '\u971a', '\u977b', '\u971c', '\u9716', '\u970c', '\u9763', '\u9773', '\u9705', '\u9776', '\u9764',
                    '\u9718', '\u976d', '\u9700', '\u976b', '\u9771', '\u9702', '\u9775', '\u971f', '\u9767', '\u9779',
                    '\u9778', '\u9719', '\u977c', '\u9766', '\u9770', '\u9760', '\u9706'};
            gridSize = '\ua2a8';
            char[] seq = new char[585];
            // The bytes of one decoded string, in the charset named by another decoded string, are
            // read as UTF-16 chars in ByteBuffer's default big-endian order. get throws
            // BufferUnderflowException unless at least 1170 bytes are present.
            ByteBuffer.wrap(StringDecoder.decode("GrSY").getBytes(StringDecoder.decode("GrSz"))).asCharBuffer().get(seq, 0, 585);
            encodedChars = seq;
            key = 686021972036223076L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Keeps only the cipher suites that are in the allowed list.
     */
    private static String[] filterCipherSuites(String[] suites) {
        int unused = 2 % 2;
        // Copies into a LinkedList because the list from Arrays.asList has a fixed size and its
        // retainAll would throw UnsupportedOperationException. retainAll keeps the input order and
        // duplicates and drops every name not in allowedNames, so if none match the result is an
        // empty array.
        List list = new LinkedList<>(Arrays.asList(suites));
        list.retainAll(allowedNames);
        String[] filtered = (String[]) list.toArray(new String[list.size()]);
        int next = dispatchCounter + 95;
        dispatchState = next % 128;
        int parity = next % 2;
        return filtered;
    }

    /**
     * Filters the suites first, then replaces the protocol set. Any failure, including a
     * ClassCastException when the delegate returns a non-SSL socket, goes out through rethrow.
     */
    private static void configureSocket(Socket socket) {
        try {
            int unused = 2 % 2;
            int next = dispatchState + 1;
            dispatchCounter = next % 128;
            int parity = next % 2;
            SSLSocket sslSocket = (SSLSocket) socket;
            // Narrows the socket's currently enabled suites rather than its supported ones, so a
            // suite the delegate left disabled is never turned on here.
            sslSocket.setEnabledCipherSuites(filterCipherSuites(sslSocket.getEnabledCipherSuites()));
            List supported = Arrays.asList(sslSocket.getSupportedProtocols());
            String marker = StringDecoder.decode("GrSC");
            int gid;
            try {
                Object[] args = {marker};
                // The gid fixes the length of the probe name as 6 - gid. Reflection failures are
                // unwrapped as in the static initializer.
                gid = (Integer) Class.forName("android.os.Process").getMethod("getGidForName", String.class)
                        .invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            byte shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 97);
            Object[] out = new Object[1];
            String preferredProtocol = StringDecoder.decode("GrSR");
            decodePlayfair(preferredProtocol, 6 - gid, shift, out);
            // Tests whether the decoded preferred protocol name appears in the socket's supported
            // protocols. That answer picks between the two branches below.
            boolean unsupported = !supported.contains(((String) out[0]).intern());
            String fallbackProtocol = StringDecoder.decode("GrS0");
            // When the name is supported, exactly two protocols are enabled, the fallback name
            // first and a freshly decoded preferred name second. setEnabledProtocols replaces the
            // socket's whole set rather than adding to it.
            if (!unsupported) {
                String[] protocols = new String[2];
                int fallbackLength = 7 - (ViewConfiguration.getEdgeSlop() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                byte fallbackShift = (byte) (117 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                Object[] fallbackOut = new Object[1];
                decodePlayfair(fallbackProtocol, fallbackLength, fallbackShift, fallbackOut);
                protocols[0] = ((String) fallbackOut[0]).intern();
                // Decodes the preferred name again, with a length and shift computed separately
                // from the probe decode above.
                int preferredLength = KeyEvent.getDeadChar(0, 0) + 7;
                byte preferredShift = (byte) (97 - ExpandableListView.getPackedPositionType(0L));
                Object[] preferredOut = new Object[1];
                decodePlayfair(preferredProtocol, preferredLength, preferredShift, preferredOut);
                protocols[1] = ((String) preferredOut[0]).intern();
                sslSocket.setEnabledProtocols(protocols);
                int after = dispatchCounter + 13;
                dispatchState = after % 128;
                if (after % 2 != 0) {
                    int ignored = 4 / 4;
                }
            } else {
                // When the preferred name is absent, only the fallback name is enabled.
                String[] protocols = new String[1];
                float maxVolume = AudioTrack.getMaxVolume();
                int fallbackLength = 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                byte fallbackShift = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 117);
                Object[] fallbackOut = new Object[1];
                decodePlayfair(fallbackProtocol, fallbackLength, fallbackShift, fallbackOut);
                protocols[0] = ((String) fallbackOut[0]).intern();
                sslSocket.setEnabledProtocols(protocols);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Every overload follows the same order: create the socket through the delegate, configure it,
     * then return it, so callers never get a socket with the delegate's unfiltered settings.
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException {
        int unused = 2 % 2;
        int next = dispatchCounter + 1;
        dispatchState = next % 128;
        if (next % 2 != 0) {
            configureSocket(delegate.createSocket(host, port));
            throw null;
        }
        // Configures the delegate's socket in place and returns that same instance.
        Socket socket = delegate.createSocket(host, port);
        configureSocket(socket);
        int after = dispatchCounter + 47;
        dispatchState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        int unused = 2 % 2;
        int next = dispatchCounter + 81;
        dispatchState = next % 128;
        int parity = next % 2;
        // Passes the local bind address and port straight to the delegate before configuring.
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        configureSocket(socket);
        int after = dispatchState + 67;
        dispatchCounter = after % 128;
        int afterParity = after % 2;
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        int unused = 2 % 2;
        int next = dispatchState + 35;
        dispatchCounter = next % 128;
        int parity = next % 2;
        // Same as the host-name overload, but resolves nothing here and hands the InetAddress to
        // the delegate.
        Socket socket = delegate.createSocket(host, port);
        configureSocket(socket);
        int after = dispatchState + 101;
        dispatchCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        int unused = 2 % 2;
        int next = dispatchCounter + 55;
        dispatchState = next % 128;
        Socket socket;
        if (next % 2 != 0) {
            socket = delegate.createSocket(address, port, localAddress, localPort);
            configureSocket(socket);
            int ignored = 68 / 0;
        } else {
            socket = delegate.createSocket(address, port, localAddress, localPort);
            configureSocket(socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        int unused = 2 % 2;
        int next = dispatchState + 55;
        dispatchCounter = next % 128;
        if (next % 2 == 0) {
            configureSocket(delegate.createSocket(socket, host, port, autoClose));
            ((Object) null).hashCode();
            throw null;
        }
        // Layers SSL over an existing connected socket. autoClose is passed to the delegate
        // unchanged, so whether closing the layered socket closes the underlying one is decided
        // there.
        Socket layered = delegate.createSocket(socket, host, port, autoClose);
        configureSocket(layered);
        int after = dispatchCounter + 69;
        dispatchState = after % 128;
        int parity = after % 2;
        return layered;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        int unused = 2 % 2;
        int next = dispatchCounter + 31;
        dispatchState = next % 128;
        int parity = next % 2;
        // Reports the same allowlist filter that configureSocket applies, so callers see only
        // suites these sockets can enable.
        String[] suites = filterCipherSuites(delegate.getDefaultCipherSuites());
        int after = dispatchCounter + 1;
        dispatchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return suites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int unused = 2 % 2;
        int next = dispatchState + 85;
        dispatchCounter = next % 128;
        int parity = next % 2;
        // Uses the delegate's supported list rather than its defaults, filtered the same way.
        String[] suites = filterCipherSuites(delegate.getSupportedCipherSuites());
        int after = dispatchCounter + 81;
        dispatchState = after % 128;
        int afterParity = after % 2;
        return suites;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable leaves
        // unchanged, checked or not. The RuntimeException return type lets callers write throw
        // rethrow(x), although the method never returns normally.
        throw (T) thrown;
    }
}
