/*
 * Wraps a platform HTTPS connection opened for the same URL and forwards most URLConnection calls
 * to it, but holds the request body in an in-memory buffer until the first call that needs the
 * server. That call runs connectInternal, which sets up TLS and hostname checks through
 * checkProtocol, optionally decrypts configuration data with the session secret, and builds signed
 * form parameters that sendRequestHeaders attaches. It then writes the buffered body, connects the
 * delegate and sets the connected flag so later calls skip the work. Response and error streams
 * are wrapped in VerifiedInputStream together with the session and a Base64-decoded header value.
 * Header names, charsets and messages are rebuilt at run time by decodeChars and decodeString from
 * static tables that initTables fills, and static counters are advanced modulo 128 as methods run.
 */
package util.crypto.session;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.ssl.SslConnections;
import app.ssl.SslContexts;
import app.strings.StringDecoder;

import util.h.xy.callback.BuildFlags;
import util.chunkio.CryptoException;
import util.crypto.cipher.CipherException;
import util.codec2.Base64Util;
import util.crypto.keys.HttpClient;
import util.crypto.keys.KeyException;
import util.crypto.keys.SslSettings;
import util.keystore2.CipherOptions;
import util.keystore2.KeyRegistry;
import util.sdk.secure.keystore.KeystoreException;
import util.base64.ByteArrays;
import util.h.xy.state.ConfigKey;
import util.h.xy.state.ConfigLoader;
import util.chars.DecodeState;
import util.chars.Token;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Wraps an HTTPS connection and buffers the request body until the connection is made.
 */
final class SecureConnection extends HttpsURLConnection {
    /**
     * Read by decodeChars for 16-bit entries, but only when byteTable is null; each entry is XORed
     * with the long key and narrowed to short before use.
     */
    private static short[] shortTable;
    /**
     * Masked byte source for decodeChars. Each entry is XORed with the long key and narrowed back
     * to byte, so only the key's lowest byte changes the value.
     */
    private static byte[] byteTable;
    /**
     * Masked source grid for decodeString. Each char is XORed with the long key and narrowed to
     * char, so only the key's low 16 bits matter; cells are addressed as row times gridSize plus
     * column.
     */
    private static char[] charTable;
    /**
     * Masked length adjustment. decodeChars adds it, after XOR with the long key and a cast to
     * int, to its lengthSeed argument to get the number of characters to produce.
     */
    private static int lengthKey;
    /**
     * Masked value that decodeString XORs with its long key to get gridSize, the row and column
     * count of the charTable grid.
     */
    private static char charKey;
    /**
     * Masked offset adjustment that decodeChars adds to its offset argument to find the first
     * table index it reads.
     */
    private static int offsetKey;
    /**
     * Masked adjustment added to the firstChar argument of decodeChars to produce the first output
     * character.
     */
    private static int charKeyA;
    /**
     * Holds this class's fully qualified name, captured once when the class loads.
     */
    private static final String className;
    /**
     * seqA and seqB are counters that decodeChars and decodeString update modulo 128; the parity
     * of each new value picks which branch those methods take.
     */
    private static int seqA;
    private static int seqB = 1;
    /**
     * stateCounter and stateIndex are the counters used by the instance methods. Each method adds
     * a constant to one and stores the result modulo 128 in the other, and the parity can select a
     * branch.
     */
    private static int stateCounter;
    private static int stateIndex;

    static {
        // stateIndex gets its starting value before the tables are filled, so the first instance
        // method starts from a known counter.
        stateIndex = 1;
        // The tables and keys must be set before any method decodes a string, so they are filled
        // in the static initializer, ahead of any instance use.
        initTables();
        className = SecureConnection.class.getName();
        int tick = stateCounter + 33;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
    }

    /**
     * Per-request data supplied by the caller: buildFormParams reads its client id and counter,
     * connectInternal its secret, and both stream getters hand it to VerifiedInputStream.
     */
    private final RequestInfo session;

    /**
     * Collects every byte the caller writes through getOutputStream before the connection exists.
     * connectInternal copies it with toByteArray and writes that copy to the delegate in one
     * piece.
     */
    private final ByteArrayOutputStream outputBuffer =
            new ByteArrayOutputStream();

    /**
     * A fresh SslSettings per instance; checkProtocol asks it whether ALLOW_ALL mode is set to
     * choose the hostname verifier.
     */
    private SslSettings sslSettings;

    /**
     * The real connection. Request setup, connecting and every response query are passed on to it,
     * so its state is what callers observe.
     */
    private final HttpsURLConnection delegate;
    /**
     * Turns true only after the delegate connects without error. connectInternal returns at once
     * while it is true, and openOutput refuses to hand out the buffer afterwards.
     */
    private boolean connected = false;


    /**
     * The superclass receives the URL, and a second connection for the same URL is opened through
     * SslConnections and cast to HttpsURLConnection; if that call returned any other connection
     * type the cast would throw ClassCastException here.
     */
    public SecureConnection(URL url, RequestInfo session) throws IOException {
        super(url);
        delegate = (HttpsURLConnection) SslConnections.openConnection(url);
        this.session = session;
        // Each connection starts with default SslSettings; checkProtocol reads them later when the
        // delegate is configured.
        this.sslSettings = new SslSettings();
    }

    /**
     * Sets the three integer keys, both tables and charKey. It runs from the static initializer,
     * and calling it again resets the same values.
     */
    static void initTables() {
        offsetKey = -1886228869;
        lengthKey = -331912285;
        charKeyA = -401970949;
        byteTable = new byte[] {
        };
        charTable = new char[] {
        };
        charKey = '\ua2a9';
    }

    // Rebuilds a string from the static tables; the result is stored in args[0].
    private static void decodeChars(int lengthSeed, int firstChar, short shift, byte mask, int offset, Object[] args) {
        int depth = 2 % 2;
        DecodeState state = new DecodeState();
        StringBuilder sb = new StringBuilder();

        // The character count is lengthSeed plus the unmasked lengthKey. A result of exactly -1 is
        // a marker that the count must instead be read from a table entry at offset.
        int count = lengthSeed + (int) (lengthKey ^ 0x5f32a913ec376bacL);
        boolean useByteTable = (count == -1);

        // Marker path: an unmasked copy of byteTable is built, and then the count comes from one
        // entry, from byteTable when that exists and from shortTable otherwise, plus the unmasked
        // lengthKey again.
        if (useByteTable) {
            int tick = seqA + 77;
            seqB = tick % 128;
            if (tick % 2 == 0) {
                throw null;
            }
            byte[] tbl = byteTable;
            if (tbl != null) {
                int len = tbl.length;
                byte[] decoded = new byte[len];
                int i = 0;
                while (i < len) {
                    int step = seqB + 95;
                    int next = seqA = step % 128;
                    int parity = step % 2;
                    decoded[i] = (byte) (int) (tbl[i] ^ 0x5f32a913ec376bacL);
                    i++;
                    int stepAfter = next + 65;
                    seqB = stepAfter % 128;
                    int parityAfter = stepAfter % 2;
                }
                tbl = decoded;
            }

            if (tbl != null) {
                // The entry index is offset plus the unmasked offsetKey; an index outside the
                // table throws ArrayIndexOutOfBoundsException.
                count = (byte) ((byte) (int) (byteTable[offset + (int) (offsetKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (lengthKey ^ 0x5f32a913ec376bacL));
            } else {
                count = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (lengthKey ^ 0x5f32a913ec376bacL));
            }
        }

        // A count of zero or below skips everything, so args[0] receives the empty string; a
        // positive count always yields exactly count characters.
        if (count > 0) {
            int tick = seqB + 117;
            int next = tick % 128;
            seqA = next;
            int start;
            // The starting table index depends on the parity of the counter just computed; the
            // even branch uses offset + count - 2 plus the unmasked offsetKey.
            if (tick % 2 != 0) {
                start = (offset >> count >> 5) * (int) (offsetKey | 0x5f32a913ec376bacL);
            } else {
                start = offset + count - 2 + (int) (offsetKey ^ 0x5f32a913ec376bacL);
            }
            int extra = 0;
            // On the marker path the start index can move one further, depending on the parity of
            // the next counter value.
            if (useByteTable) {
                next += 17;
                seqB = next % 128;
                if (next % 2 != 0) {
                    extra = 1;
                }
            }
            state.index = start + extra;

            // The first character comes straight from firstChar plus the unmasked charKeyA, with
            // no table read, so the loop below starts at position 1.
            state.current = (char) (firstChar + (int) (charKeyA ^ 0x5f32a913ec376bacL));
            sb.append(state.current);
            state.previous = state.current;

            // An unmasked copy of byteTable is built here; whether a byte table exists decides
            // below between byte and short entries.
            byte[] mainTable = byteTable;
            if (mainTable != null) {
                int len = mainTable.length;
                byte[] decoded = new byte[len];
                int i = 0;
                while (i < len) {
                    int step = seqB + 79;
                    seqA = step % 128;
                    if (step % 2 != 0) {
                        decoded[i] = (byte) (int) (mainTable[i] % 6859731085471214508L);
                        i %= 1;
                        continue;
                    }
                    decoded[i] = (byte) (int) (mainTable[i] ^ 0x5f32a913ec376bacL);
                    i++;
                }
                mainTable = decoded;
            }

            boolean hasMainTable = (mainTable != null);

            state.pos = 1;
            // Each pass reads one entry, combines it with shift and mask and adds it to the
            // previous character. For example, with previous character 97, an unmasked entry of 3,
            // shift 0 and mask 0, the odd branch yields 97 + 3 = 100. The index moves down one per
            // pass in that branch.
            while (state.pos < count) {
                if (hasMainTable) {
                    int step = seqA + 57;
                    seqB = step % 128;
                    int value;
                    if (step % 2 == 0) {
                        byte[] raw = byteTable;
                        int idx = state.index;
                        state.index = idx << 1;
                        byte entry = (byte) (int) (raw[idx] / 6859731085471214508L);
                        value = state.previous - ((byte) (entry << shift) ^ mask);
                    } else {
                        // Post-decrement: the current index is read, then state.index steps back
                        // so the next pass reads the entry before it.
                        byte entry = (byte) (int) (byteTable[state.index--] ^ 0x5f32a913ec376bacL);
                        value = state.previous + ((byte) (entry + shift) ^ mask);
                    }
                    state.current = (char) value;
                } else {
                    // Short-table path used when byteTable is null; the same running-sum rule
                    // applies with 16-bit entries and the same downward walk.
                    short entry = (short) (int) (shortTable[state.index--] ^ 0x5f32a913ec376bacL);
                    state.current = (char) (state.previous + ((short) (entry + shift) ^ mask));
                }
                sb.append(state.current);
                state.previous = state.current;
                state.pos++;
            }
        }

        // The method returns void, so the string goes into the caller's one-element array; callers
        // then cast, intern and use it.
        args[0] = sb.toString();
    }

    // Decodes the given characters pairwise against the static table; the result is stored in out[0].
    private static void decodeString(String source, int length, byte shift, Object[] out) {
        // A null source leaves input null, so any positive length then fails with
        // NullPointerException on the first read; a length of 0 never touches input and yields the
        // empty string.
        Object fallback = source;
        int depth = 2 % 2;
        int tick = seqB + 27;
        seqA = tick % 128;
        if (tick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        char[] input = (char[]) (source != null ? source.toCharArray() : fallback);

        Token token = new Token();

        // An unmasked copy of charTable is made per call, so the static table itself stays masked.
        char[] octet = charTable;
        if (octet != null) {
            int len = octet.length;
            char[] decoded = new char[len];
            for (int i = 0; i < len; i++) {
                decoded[i] = (char) (int) (octet[i] ^ 0xdc3d96e35dfea2aeL);
            }
            octet = decoded;
        }

        // gridSize is both the row count and the column count of the grid; a character c sits at
        // row c / gridSize and column c % gridSize.
        char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ charKey);
        // Output has exactly length characters; input must hold at least that many, or reads past
        // its end throw ArrayIndexOutOfBoundsException.
        char[] result = new char[length];

        int safeLen;
        // With an odd length the last character is handled alone by subtracting shift, and the
        // pairs cover the rest. For length 5, safeLen is 4, result[4] = input[4] - shift, and the
        // pairs are (0,1) and (2,3).
        if (length % 2 != 0) {
            safeLen = length - 1;
            result[safeLen] = (char) (input[safeLen] - shift);
            int step = seqA + 53;
            seqB = step % 128;
            int parity = step % 2;
        } else {
            safeLen = length;
        }

        // closeCount walks the input two characters at a time; openChar and closeChar are the two
        // members of the current pair.
        if (safeLen > 1) {
            token.closeCount = 0;
            while (token.closeCount < safeLen) {
                token.openChar = input[token.closeCount];
                token.closeChar = input[token.closeCount + 1];

                // A pair of equal characters has no distinct grid positions to swap, so in the
                // even branch both are simply lowered by shift.
                if (token.openChar == token.closeChar) {
                    int step = seqB + 119;
                    seqA = step % 128;
                    if (step % 2 != 0) {
                        result[token.closeCount] = (char) (token.openChar >> shift);
                        result[token.closeCount >> 1] = (char) (token.closeChar << shift);
                    } else {
                        result[token.closeCount] = (char) (token.openChar - shift);
                        result[token.closeCount + 1] = (char) (token.closeChar - shift);
                    }
                } else {
                    // depth and openCount are the rows, totalCount and startIndex the columns of
                    // the two characters.
                    token.depth = token.openChar / gridSize;
                    token.totalCount = token.openChar % gridSize;
                    token.openCount = token.closeChar / gridSize;
                    token.startIndex = token.closeChar % gridSize;

                    // Same column: each character moves up one row with wrap-around, computed as
                    // (row + gridSize - 1) % gridSize. With gridSize 8, row 0 becomes 7 and row 3
                    // becomes 2.
                    if (token.totalCount == token.startIndex) {
                        token.depth = (token.depth + gridSize - 1) % gridSize;
                        token.openCount = (token.openCount + gridSize - 1) % gridSize;
                        int idxDepth = token.depth * gridSize + token.totalCount;
                        int idxOpen = token.openCount * gridSize + token.startIndex;
                        result[token.closeCount] = octet[idxDepth];
                        result[token.closeCount + 1] = octet[idxOpen];
                    } else if (token.depth == token.openCount) {
                        int step = seqA + 27;
                        seqB = step % 128;
                        int parity = step % 2;
                        token.totalCount = (token.totalCount + gridSize - 1) % gridSize;
                        token.startIndex = (token.startIndex + gridSize - 1) % gridSize;
                        int idxDepth = token.depth * gridSize + token.totalCount;
                        int idxOpen = token.openCount * gridSize + token.startIndex;
                        result[token.closeCount] = octet[idxDepth];
                        result[token.closeCount + 1] = octet[idxOpen];
                    } else {
                        int idxDepth = token.depth * gridSize + token.startIndex;
                        int idxOpen = token.openCount * gridSize + token.totalCount;
                        result[token.closeCount] = octet[idxDepth];
                        result[token.closeCount + 1] = octet[idxOpen];
                    }
                }
                token.closeCount += 2;
            }
        }

        // Every output character, including the odd trailing one, is finally XORed with 0x359a;
        // this runs after the grid step, so the grid works on still-masked values.
        for (int i = 0; i < length; i++) {
            int step = seqA + 123;
            seqB = step % 128;
            int parity = step % 2;
            result[i] ^= 0x359a;
        }

        // The char array becomes the result string, stored in out[0] for the caller to intern.
        String text = new String(result);
        int tickEnd = seqA + 69;
        seqB = tickEnd % 128;
        int parityEnd = tickEnd % 2;
        out[0] = text;
    }

    /**
     * Returns the shared buffer while unconnected, so every write before connect lands in memory;
     * a second call returns the same buffer, and further writes append to it.
     */
    private OutputStream openOutput() throws IOException {
        int depth = 2 % 2;
        int counter = stateIndex;
        int tick = counter + 95;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        // Before connecting no socket exists, which is why the body can only be collected in
        // memory at this point.
        if (!this.connected) {
            ByteArrayOutputStream stream = this.outputBuffer;
            counter += 85;
            stateCounter = counter % 128;
            int parity = counter % 2;
            return stream;
        }
        // Once connected the buffer has already been sent, so later writes have nowhere to go; a
        // ProtocolException with a decoded message is thrown instead.
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 28;
        byte shift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 97);
        Object[] out = new Object[1];
        decodeString(StringDecoder.decode(""), length, shift, out);
        String message = ((String) out[0]).intern();
        throw new ProtocolException(message);
    }

    /**
     * Guards addRequestProperty: a key whose trimmed form equals a decoded name, ignoring case, is
     * rejected; any other key is added to the delegate unchanged.
     */
    private void addHeaderChecked(String key, String value) {
        try {
            int depth = 2 % 2;
            int tick = stateCounter + 93;
            stateIndex = tick % 128;
            int parity = tick % 2;
            // Trimming before the comparison means surrounding spaces cannot get a reserved name
            // past the check.
            String trimmed = key.trim();
            int length = Color.alpha(0) + 13;
            int tick2 = stateIndex + 19;
            stateCounter = tick2 % 128;
            int parity2 = tick2 % 2;
            long reflected;
            try {
                reflected = (Long) Class.forName("").getMethod("", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object[] out = new Object[1];
            // The shift is 22 plus the sign of a value obtained by reflection: -1, 0 or 1.
            decodeString(StringDecoder.decode(""), length, (byte) ((reflected < 0L ? -1 : reflected == 0L ? 0 : 1) + 22), out);
            // Non-matching keys go to the delegate with addRequestProperty, which appends a value
            // instead of replacing existing ones.
            if (!trimmed.equalsIgnoreCase(((String) out[0]).intern())) {
                this.delegate.addRequestProperty(key, value);
                return;
            }
            // Builds the error text from a decoded prefix, the key exactly as the caller passed
            // it, untrimmed, and a decoded suffix.
            int prefixLength = 10 - Color.blue(0);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte prefixShift = (byte) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 62);
            Object[] prefixOut = new Object[1];
            decodeString(StringDecoder.decode(""), prefixLength, prefixShift, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            int lengthSeed = -17 - TextUtils.indexOf(StringDecoder.decode(""), '0', 0, 0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int firstChar = -71107383 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            short charShift = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 126);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The mask is the sign of a float from TypedValue, -1, 0 or 1, narrowed to byte.
            byte mask = (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int offset = -1671759186 - ExpandableListView.getPackedPositionType(0L);
            Object[] suffixOut = new Object[1];
            decodeChars(lengthSeed, firstChar, charShift, mask, offset, suffixOut);
            String message = prefix + key + ((String) suffixOut[0]).intern();
            // Reserved keys end in IllegalArgumentException, so callers cannot add a value to the
            // header that sendRequestHeaders sets.
            throw new IllegalArgumentException(message);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, passes through rethrow unwrapped, so callers see the
            // original exception type.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a request header from the delegate, not a response header, and based on its value and
     * the request method turns the body into a map; connectInternal passes the result to
     * CryptoOps.sign.
     */
    private Map<String, String> readResponseHeaders(byte[] body) throws CryptoException, IOException, UnsupportedEncodingException {
        try {
            int depth = 2 % 2;
            HttpsURLConnection connection = this.delegate;
            long threadTime = SystemClock.currentThreadTimeMillis();
            int lengthSeed = -15 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            String empty = StringDecoder.decode("");
            int firstChar = TextUtils.lastIndexOf(empty, '0', 0, 0) - 71107347;
            short shift = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 43);
            byte mask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int offset = -1671759289 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeChars(lengthSeed, firstChar, shift, mask, offset, out);
            // getRequestProperty returns null when the header was never set, which leaves the map
            // null.
            String headerValue = connection.getRequestProperty(((String) out[0]).intern());
            // The map stays null when the header is missing, when the buffer is null, when the
            // method equals the decoded name, or when the trimmed header value matches none of the
            // three decoded values.
            Map<String, String> map = null;
            if (headerValue != null) {
                int tick = stateCounter + 59;
                stateIndex = tick % 128;
                int parity = tick % 2;
                if (this.outputBuffer != null) {
                    String requestMethod = this.delegate.getRequestMethod();
                    float maxVolume = AudioTrack.getMaxVolume();
                    int methodLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 17;
                    int methodFirst = -71107345 - ImageFormat.getBitsPerPixel(0);
                    short methodShift = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53);
                    byte methodMask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int methodOffset = View.MeasureSpec.makeMeasureSpec(0, 0) - 1671759277;
                    Object[] methodOut = new Object[1];
                    decodeChars(methodLength, methodFirst, methodShift, methodMask, methodOffset, methodOut);
                    // Only a request method different from the decoded name goes on to parse the
                    // body.
                    if (!requestMethod.equals(((String) methodOut[0]).intern())) {
                        int tick2 = stateIndex + 91;
                        stateCounter = tick2 % 128;
                        int parity2 = tick2 % 2;
                        String trimmed = headerValue.trim();
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int firstLength = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 32;
                        byte firstShift = (byte) (TextUtils.indexOf(empty, '0', 0, 0) + 52);
                        Object[] firstOut = new Object[1];
                        decodeString(StringDecoder.decode(""), firstLength, firstShift, firstOut);
                        // First match: CryptoOps.parseResponse turns the whole body into the map.
                        if (trimmed.equals(((String) firstOut[0]).intern())) {
                            int tick3 = stateCounter + 27;
                            stateIndex = tick3 % 128;
                            int parity3 = tick3 % 2;
                            map = CryptoOps.parseResponse(body);
                        } else {
                            String trimmedAgain = headerValue.trim();
                            int secondLength = -16 - Color.blue(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int secondFirst = -71107318 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            float minVolume = AudioTrack.getMinVolume();
                            short secondShift = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 80);
                            float complexValue = TypedValue.complexToFloat(0);
                            byte secondMask = (byte) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                            int secondOffset = -1671759274 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] secondOut = new Object[1];
                            decodeChars(secondLength, secondFirst, secondShift, secondMask, secondOffset, secondOut);
                            boolean secondMatches = trimmedAgain.equals(((String) secondOut[0]).intern());
                            String charsetSource = StringDecoder.decode("");
                            // Second match: a one-entry map whose value is the body read as text
                            // in a decoded charset, trimmed and passed through
                            // CryptoOps.decodeValue.
                            if (secondMatches) {
                                map = new HashMap<>();
                                int keyLength = TextUtils.getTrimmedLength(empty) - 16;
                                int keyFirst = -71107309 - View.MeasureSpec.getSize(0);
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                short keyShift = (short) ((actionTimeout < 0L ? -1
                                        : actionTimeout == 0L ? 0 : 1) - 46);
                                byte keyMask = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                int keyOffset = Color.rgb(0, 0, 0) - 1654982042;
                                Object[] keyOut = new Object[1];
                                decodeChars(keyLength, keyFirst, keyShift, keyMask, keyOffset, keyOut);
                                String key = ((String) keyOut[0]).intern();
                                int charsetLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5;
                                byte charsetShift = (byte) (Color.green(0) + 112);
                                Object[] charsetOut = new Object[1];
                                decodeString(charsetSource, charsetLength, charsetShift, charsetOut);
                                String charset = ((String) charsetOut[0]).intern();
                                // new String(byte[], String) throws UnsupportedEncodingException
                                // when the decoded charset name is unknown to the runtime.
                                map.put(key, CryptoOps.decodeValue(new String(body, charset).trim()));
                            } else {
                                String trimmedLast = headerValue.trim();
                                int tick3 = stateIndex + 17;
                                stateCounter = tick3 % 128;
                                int parity3 = tick3 % 2;
                                int reflected;
                                try {
                                    // This value is shifted right by 22 and subtracted from -16 to
                                    // get the count for the third comparison value.
                                    reflected = (Integer) Class.forName("").getMethod("", null)
                                            .invoke(null, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int thirdFirst = TextUtils.indexOf(empty, '0') - 71107317;
                                short thirdShift = (short) (-83 - TextUtils.indexOf(empty, '0', 0));
                                byte thirdMask = (byte) TextUtils.indexOf(empty, empty, 0);
                                int thirdOffset = -1671759249 - TextUtils.indexOf(empty, empty, 0, 0);
                                Object[] thirdOut = new Object[1];
                                decodeChars(-16 - (reflected >> 22), thirdFirst, thirdShift, thirdMask, thirdOffset, thirdOut);
                                // Third match: same one-entry shape as the second, with a
                                // different decoded key; the value is produced the same way.
                                if (trimmedLast.equals(((String) thirdOut[0]).intern())) {
                                    map = new HashMap<>();
                                    int keyLength = MotionEvent.axisFromString(empty) + 9;
                                    byte keyShift = (byte) (Color.argb(0, 0, 0, 0) + 34);
                                    Object[] keyOut = new Object[1];
                                    decodeString(StringDecoder.decode(""), keyLength, keyShift, keyOut);
                                    String key = ((String) keyOut[0]).intern();
                                    int charsetLength = 4 - ExpandableListView.getPackedPositionChild(0L);
                                    byte charsetShift = (byte) (TextUtils.indexOf(empty, empty, 0, 0) + 112);
                                    Object[] charsetOut = new Object[1];
                                    decodeString(charsetSource, charsetLength, charsetShift, charsetOut);
                                    String charset = ((String) charsetOut[0]).intern();
                                    map.put(key, CryptoOps.decodeValue(new String(body, charset).trim()));
                                }
                            }
                        }
                    }
                }
            }
            // Reached on every non-throwing path; callers must accept a null map.
            int tickEnd = stateCounter + 107;
            stateIndex = tickEnd % 128;
            int parityEnd = tickEnd % 2;
            return map;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the signed form fields from the first config blob, the second config blob, the
     * session client id, the session counter, the nonce and two fixed decoded values. There are
     * seven puts; if two decoded keys were equal, the later value would replace the earlier one.
     */
    private Map<String, String> buildFormParams(byte[] password, byte[] password2, byte[] nonce) throws UnsupportedEncodingException {
        try {
            String reflectClass = StringDecoder.decode("");
            int depth = 2 % 2;
            // A HashMap, so iteration order is not the insertion order; connectInternal copies it
            // again before encoding.
            Map<String, String> params = new HashMap<>();
            int lengthSeed = KeyEvent.normalizeMetaState(0) - 16;
            String emptyStr = StringDecoder.decode("");
            int firstChar = TextUtils.getOffsetBefore(emptyStr, 0) - 71107301;
            short shift = (short) (TextUtils.indexOf(emptyStr, emptyStr, 0, 0) - 88);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte mask = (byte) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            int offset = -1671759234 - KeyEvent.normalizeMetaState(0);
            Object[] out = new Object[1];
            decodeChars(lengthSeed, firstChar, shift, mask, offset, out);
            String k1 = ((String) out[0]).intern();
            int charsetLength = 5 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte charsetShift = (byte) (Color.alpha(0) + 112);
            Object[] charsetOut = new Object[1];
            String charsetSource = StringDecoder.decode("");
            decodeString(charsetSource, charsetLength, charsetShift, charsetOut);
            String s1 = ((String) charsetOut[0]).intern();
            // Byte arrays become text through a decoded charset name; a null array makes the
            // String constructor throw NullPointerException, and an unknown charset throws
            // UnsupportedEncodingException.
            params.put(k1, new String(password, s1));

            int secondLength = View.combineMeasuredStates(0, 0) + 18;
            byte secondShift = (byte) (81 - TextUtils.indexOf(emptyStr, emptyStr, 0, 0));
            Object[] secondOut = new Object[1];
            decodeString(StringDecoder.decode(""), secondLength, secondShift, secondOut);
            String k2 = ((String) secondOut[0]).intern();
            int secondCharsetLength = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
            byte secondCharsetShift = (byte) (111 - TextUtils.indexOf(emptyStr, '0', 0, 0));
            Object[] secondCharsetOut = new Object[1];
            decodeString(charsetSource, secondCharsetLength, secondCharsetShift, secondCharsetOut);
            String s2 = ((String) secondCharsetOut[0]).intern();
            params.put(k2, new String(password2, s2));

            int thirdLength = 32 - AndroidCharacter.getMirror('0');
            int thirdFirst = -71107304 - (ViewConfiguration.getScrollBarSize() >> 8);
            short thirdShift = (short) (54 - ImageFormat.getBitsPerPixel(0));
            byte thirdMask = (byte) View.getDefaultSize(0, 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int thirdOffset = -1671759229 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] thirdOut = new Object[1];
            decodeChars(thirdLength, thirdFirst, thirdShift, thirdMask, thirdOffset, thirdOut);
            String k3 = ((String) thirdOut[0]).intern();
            // The client id is taken from the session on each call, converted like the other byte
            // fields.
            byte[] clientId = this.session.getClientId();
            int thirdCharsetLength = 5 - KeyEvent.getDeadChar(0, 0);
            long nanos = SystemClock.elapsedRealtimeNanos();
            byte thirdCharsetShift = (byte) (113 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
            Object[] thirdCharsetOut = new Object[1];
            decodeString(charsetSource, thirdCharsetLength, thirdCharsetShift, thirdCharsetOut);
            String s3 = ((String) thirdCharsetOut[0]).intern();
            params.put(k3, new String(clientId, s3));

            // The counter is read once per build, and its decimal text becomes one field value.
            String counter = String.valueOf(this.session.nextCounter());
            int tick = stateIndex + 77;
            stateCounter = tick % 128;
            int parity = tick % 2;
            int reflected;
            try {
                reflected = (Integer) Class.forName(reflectClass).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            byte counterShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 11);
            Object[] counterOut = new Object[1];
            // The key length is 15 minus a reflected integer shifted right by 22.
            decodeString(StringDecoder.decode(""), 15 - (reflected >> 22), counterShift, counterOut);
            params.put(((String) counterOut[0]).intern(), counter);

            int fourthLength = -16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int fourthFirst = -71107304 - Color.alpha(0);
            double degreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            short fourthShift = (short) ((degreesAgain > 0.0 ? 1
                    : degreesAgain == 0.0 ? 0 : -1) - 77);
            byte fourthMask = (byte) TextUtils.indexOf(emptyStr, emptyStr);
            int fourthOffset = MotionEvent.axisFromString(emptyStr) - 1671759217;
            Object[] fourthOut = new Object[1];
            decodeChars(fourthLength, fourthFirst, fourthShift, fourthMask, fourthOffset, fourthOut);
            String k4 = ((String) fourthOut[0]).intern();
            int fourthValueLength = KeyEvent.getDeadChar(0, 0) + 11;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte fourthValueShift = (byte) (36 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
            Object[] fourthValueOut = new Object[1];
            decodeString(StringDecoder.decode(""), fourthValueLength, fourthValueShift, fourthValueOut);
            // This field and the next carry fixed decoded text rather than caller data.
            params.put(k4, ((String) fourthValueOut[0]).intern());

            int fifthLength = AndroidCharacter.getMirror('0') - 35;
            byte fifthShift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 71);
            Object[] fifthOut = new Object[1];
            decodeString(StringDecoder.decode(""), fifthLength, fifthShift, fifthOut);
            String k5 = ((String) fifthOut[0]).intern();
            int reflectedAgain;
            try {
                Object[] reflectArgs = {0};
                reflectedAgain = (Integer) Class.forName(reflectClass).getMethod("", int.class).invoke(null, reflectArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long uptime = SystemClock.uptimeMillis();
            byte fifthValueShift = (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 36);
            Object[] fifthValueOut = new Object[1];
            // Length is 3 minus (reflected value + 20) shifted right by 6; with a reflected value
            // of 0 that is 3 - 0 = 3.
            decodeString(StringDecoder.decode(""), 3 - (reflectedAgain + 20 >> 6), fifthValueShift, fifthValueOut);
            params.put(k5, ((String) fifthValueOut[0]).intern());

            int nonceKeyLength = 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            byte nonceKeyShift = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 5);
            Object[] nonceKeyOut = new Object[1];
            decodeString(StringDecoder.decode(""), nonceKeyLength, nonceKeyShift, nonceKeyOut);
            String valName = ((String) nonceKeyOut[0]).intern();
            float fractionAgain = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int nonceCharsetLength = (fractionAgain > 0.0F ? 1 : fractionAgain == 0.0F ? 0 : -1) + 5;
            long uptimeAgain = SystemClock.uptimeMillis();
            byte nonceCharsetShift = (byte) (113 - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1));
            Object[] nonceCharsetOut = new Object[1];
            decodeString(charsetSource, nonceCharsetLength, nonceCharsetShift, nonceCharsetOut);
            String nonceCharset = ((String) nonceCharsetOut[0]).intern();
            // The nonce comes from connectInternal's decrypt step; a missing nonce entry arrives
            // here as null and fails in the String constructor.
            params.put(valName, new String(nonce, nonceCharset));

            int tickEnd = stateIndex + 59;
            stateCounter = tickEnd % 128;
            if (tickEnd % 2 != 0) {
                throw null;
            }
            // The map holds plain text values; encoding and signing happen later in
            // connectInternal.
            return params;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Puts the signature header on the delegate directly, bypassing setHeaderChecked and
     * addHeaderChecked, so the reserved names those guards reject can still be set from inside
     * this class.
     */
    private void sendRequestHeaders(String formData) throws ProtocolException {
        try {
            int depth = 2 % 2;
            int tick = stateCounter + 13;
            stateIndex = tick % 128;
            int parity = tick % 2;
            String empty = StringDecoder.decode("");
            HttpsURLConnection connection;
            int shiftValue;
            int lengthSeed;
            int firstChar;
            // Both branches compute the decodeChars arguments for the first header name; only the
            // odd branch uses the plain subtraction form.
            if (parity == 0) {
                connection = this.delegate;
                long nanos = SystemClock.elapsedRealtimeNanos();
                lengthSeed = 64 % (nanos < 1L ? -1 : nanos == 1L ? 0 : 1);
                firstChar = -71107348 >>> TextUtils.getCapsMode(empty, 1, 0);
                shiftValue = 88 - View.combineMeasuredStates(1, 1);
            } else {
                connection = this.delegate;
                long nanos = SystemClock.elapsedRealtimeNanos();
                lengthSeed = -15 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                firstChar = -71107348 - TextUtils.getCapsMode(empty, 0, 0);
                shiftValue = View.combineMeasuredStates(0, 0) + 30;
            }
            short shift = (short) shiftValue;
            long reflected;
            try {
                reflected = (Long) Class.forName("").getMethod("", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int offset = -1671759196 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out = new Object[1];
            // The mask is 1 minus the sign of a reflected long, so it is 2, 1 or 0.
            decodeChars(lengthSeed, firstChar, shift, (byte) (1 - (reflected < 0L ? -1 : reflected == 0L ? 0 : 1)), offset, out);
            String key1 = ((String) out[0]).intern();
            float minVolume = AudioTrack.getMinVolume();
            int valueLength = 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            long nanosAgain = SystemClock.elapsedRealtimeNanos();
            byte valueShift = (byte) ((nanosAgain < 0L ? -1 : nanosAgain == 0L ? 0 : 1) + 20);
            Object[] valueOut = new Object[1];
            decodeString(StringDecoder.decode(""), valueLength, valueShift, valueOut);
            // setRequestProperty replaces any earlier value for this first header.
            connection.setRequestProperty(key1, ((String) valueOut[0]).intern());
            HttpsURLConnection target = this.delegate;
            int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 13;
            byte nameShift = (byte) (Color.alpha(0) + 23);
            Object[] nameOut = new Object[1];
            decodeString(StringDecoder.decode(""), nameLength, nameShift, nameOut);
            // addRequestProperty appends the assembled signature value under a second decoded name
            // rather than replacing existing values.
            target.addRequestProperty(((String) nameOut[0]).intern(), formData);
            int tickEnd = stateCounter + 49;
            stateIndex = tickEnd % 128;
            if (tickEnd % 2 == 0) {
                int unused = 74 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Guards setRequestProperty the same way addHeaderChecked guards addRequestProperty, but uses
     * replace semantics for allowed keys.
     */
    private void setHeaderChecked(String key, String value) {
        int depth = 2 % 2;
        int tick = stateCounter + 39;
        stateIndex = tick % 128;
        int parity = tick % 2;
        String empty = StringDecoder.decode("");
        boolean restricted;
        // The counter's parity picks one of two ways to compute the decode length and shift for
        // the reserved name.
        if (parity == 0) {
            String trimmed = key.trim();
            int length = 8 << Color.green(0);
            byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() << 61) + 29);
            Object[] out = new Object[1];
            decodeString(empty, length, shift, out);
            restricted = trimmed.equalsIgnoreCase(((String) out[0]).intern());
        } else {
            String trimmed = key.trim();
            int length = Color.green(0) + 13;
            byte shift = (byte) (23 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            Object[] out = new Object[1];
            decodeString(empty, length, shift, out);
            restricted = trimmed.equalsIgnoreCase(((String) out[0]).intern());
        }
        if (!restricted) {
            // Allowed keys replace any existing value on the delegate.
            this.delegate.setRequestProperty(key, value);
            int tick2 = stateIndex + 117;
            stateCounter = tick2 % 128;
            int parity2 = tick2 % 2;
            return;
        }

        String source = StringDecoder.decode("");
        int prefixLength = 9 - TextUtils.indexOf(source, '0');
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte prefixShift = (byte) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 62);
        Object[] prefixOut = new Object[1];
        decodeString(StringDecoder.decode(""), prefixLength, prefixShift, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        int lengthSeed = -16 - Color.green(0);
        int firstChar = -71107335 - AndroidCharacter.getMirror('0');
        short charShift = (short) (-126 - TextUtils.indexOf(source, source, 0, 0));
        byte mask = (byte) KeyEvent.keyCodeFromString(source);
        int offset = -1671759186 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] suffixOut = new Object[1];
        decodeChars(lengthSeed, firstChar, charShift, mask, offset, suffixOut);
        // The message embeds the caller's raw key between decoded text, and the call ends in
        // IllegalArgumentException.
        String exMsg = prefix + key + ((String) suffixOut[0]).intern();
        throw new IllegalArgumentException(exMsg);
    }

    // Prepares the delegate, optionally signs the buffered body, writes it and connects once.
    private synchronized void connectInternal() throws IOException {
        try {
            int depth = 2 % 2;
            int tick = stateIndex + 83;
            stateCounter = tick % 128;
            int parity = tick % 2;
            // Every response getter calls this method, so the early return keeps later calls from
            // repeating the setup and the body write.
            if (this.connected) {
                return;
            }
            // os, tag and nonce are declared outside the try so both exit paths can close the
            // stream and zero the secrets.
            OutputStream os = null;
            byte[] tag = null;
            byte[] nonce = null;
            try {
                // checkProtocol must run first: it installs the socket factory and enables output,
                // and the delegate's output stream is unavailable without doOutput.
                checkProtocol();
                // The signing path runs only when the crypto service flag is on and its config
                // reports ready; otherwise the body is sent unsigned.
                if (BuildFlags.CRYPTO_SERVICE.isEnabled()
                        && BuildFlags.CRYPTO_SERVICE.getConfig().isReady()) {
                    byte[] primary = ConfigLoader.getInstance().getData(ConfigKey.PRIMARY);
                    byte[] secondary = ConfigLoader.getInstance().getData(ConfigKey.SECONDARY);
                    CipherOptions ctx = KeyRegistry.getCachedRecord();
                    int flags = CipherOptions.CipherKeys.NONCE.getFlag()
                            | CipherOptions.CipherKeys.TAG.getFlag();
                    // The first config blob is decrypted with the session secret, asking for both
                    // the nonce and the tag in one call through the combined flag bits.
                    Map<?, ?> decrypted = ctx.decrypt(primary, this.session.getSecret(), flags);
                    nonce = (byte[]) decrypted.get(CipherOptions.CipherKeys.NONCE);
                    tag = (byte[]) decrypted.get(CipherOptions.CipherKeys.TAG);

                    Map<String, String> params = buildFormParams(primary, secondary, nonce);
                    int methodLength = 4 - View.resolveSize(0, 0);
                    byte methodShift = (byte) (17 - (ViewConfiguration.getScrollBarSize() >> 8));
                    Object[] methodOut = new Object[1];
                    decodeString("", methodLength, methodShift, methodOut);
                    // Signing and body writing happen only for the method matching the decoded
                    // name; other methods skip straight to connect with no body.
                    if (((String) methodOut[0]).intern().equals(this.delegate.getRequestMethod())) {
                        // The body is copied once here, and the same copy feeds the header parsing
                        // and the final write, so both see identical bytes.
                        byte[] reqData = this.outputBuffer.toByteArray();
                        Map<String, String> headers = readResponseHeaders(reqData);
                        // The encoded parameters are built from a fresh copy of the map, so the
                        // encoder never alters the map that sign receives.
                        String encoded = CryptoOps.encodeParams(new HashMap<>(params));
                        URL url = getURL();
                        int labelLength = TextUtils.indexOf("", '0', 0) + 12;
                        byte labelShift = (byte) (35 - (KeyEvent.getMaxKeyCode() >> 16));
                        Object[] labelOut = new Object[1];
                        decodeString("", labelLength, labelShift, labelOut);
                        // The signature covers the URL, the parameters, the parsed body map, a
                        // decoded label and the decrypted tag.
                        String signature = CryptoOps.sign(url, params, headers,
                                ((String) labelOut[0]).intern(), tag);
                        // The header value is assembled as prefix, encoded parameters, separator,
                        // signature label, quote and signature, in that order.
                        StringBuilder sb = new StringBuilder();
                        int prefixLength = TextUtils.lastIndexOf("", '0', 0) + 7;
                        byte prefixShift = (byte) (81 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        Object[] prefixOut = new Object[1];
                        decodeString("", prefixLength, prefixShift, prefixOut);
                        sb.append(((String) prefixOut[0]).intern()).append(encoded);
                        int separatorSeed = MotionEvent.axisFromString("") - 15;
                        int separatorFirst = -71107371 - TextUtils.indexOf("", "");
                        short separatorShift = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 5);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        byte separatorMask = (byte) (1 - (threadTime < -1L
                                ? -1
                                : threadTime == -1L ? 0 : 1));
                        int separatorOffset = TextUtils.lastIndexOf("", '0', 0) - 1671759289;
                        Object[] separatorOut = new Object[1];
                        decodeChars(separatorSeed, separatorFirst, separatorShift, separatorMask, separatorOffset, separatorOut);
                        sb.append(((String) separatorOut[0]).intern());
                        int depthAgain = 2 % 2;
                        int signatureLength;
                        try {
                            // The label length is 15 minus a reflected integer shifted right by
                            // 22.
                            signatureLength = 15 - (((Integer) Class.forName("")
                                    .getMethod("", null).invoke(null, null))
                                    .intValue() >> 22);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte signatureShift = (byte) (47 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        Object[] signatureOut = new Object[1];
                        decodeString("", signatureLength, signatureShift, signatureOut);
                        sb.append(((String) signatureOut[0]).intern());
                        int quoteLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
                        float complexValue = TypedValue.complexToFloat(0);
                        byte quoteShift = (byte) ((complexValue > 0.0F ? 1
                                : complexValue == 0.0F ? 0 : -1) + 94);
                        Object[] quoteOut = new Object[1];
                        decodeString("", quoteLength, quoteShift, quoteOut);
                        // Headers are set before the output stream is opened, because the platform
                        // connection accepts request properties only before it connects, and
                        // opening its output stream connects it.
                        sendRequestHeaders(sb.append(((String) quoteOut[0]).intern())
                                .append(signature).toString());
                        // toByteArray never returns null, so this check always passes; an empty
                        // buffer still opens the stream and writes zero bytes.
                        if (reqData != null) {
                            int tickWrite = stateIndex + 29;
                            stateCounter = tickWrite % 128;
                            int parityWrite = tickWrite % 2;
                            os = this.delegate.getOutputStream();
                            os.write(reqData);
                            os.flush();
                        }
                    }
                } else {
                    // Unsigned path: the same decoded method check decides whether the buffered
                    // body is written.
                    int methodLength = Color.red(0) + 4;
                    byte methodShift = (byte) (TextUtils.indexOf("", "") + 17);
                    Object[] methodOut = new Object[1];
                    decodeString("", methodLength, methodShift, methodOut);
                    boolean methodMatches = ((String) methodOut[0]).intern()
                            .equals(this.delegate.getRequestMethod());
                    if (methodMatches) {
                        int tickPost = stateCounter + 35;
                        stateIndex = tickPost % 128;
                        int parityPost = tickPost % 2;
                        byte[] formData = this.outputBuffer.toByteArray();
                        if (formData != null) {
                            os = this.delegate.getOutputStream();
                            os.write(formData);
                            os.flush();
                        }
                    }
                }
                // connected flips only after connect returns, so a failure leaves it false and the
                // next call repeats the whole setup, including the body write.
                this.delegate.connect();
                this.connected = true;
            } catch (Throwable error) {
                Throwable failure;
                try {
                    // The three crypto exception types become IOExceptions with decoded messages;
                    // newIOException builds them from the message alone.
                    if (error instanceof KeystoreException) {
                        int length = Color.green(0) + 65;
                        byte shift = (byte) (111 - TextUtils.indexOf("", "", 0));
                        Object[] out = new Object[1];
                        decodeString("", length, shift, out);
                        failure = newIOException((KeystoreException) error, ((String) out[0]).intern());
                    } else if (error instanceof CipherException) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int length = 66 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                        byte shift = (byte) (111 - Drawable.resolveOpacity(0, 0));
                        Object[] out = new Object[1];
                        decodeString("", length, shift, out);
                        failure = newIOException((CipherException) error, ((String) out[0]).intern());
                    } else if (error instanceof CryptoException) {
                        int length = 64 - TextUtils.indexOf("", '0');
                        long reflected;
                        try {
                            reflected = (Long) Class.forName("")
                                    .getMethod("", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte shift = (byte) ((reflected < 0L ? -1 : reflected == 0L ? 0 : 1) + 110);
                        Object[] out = new Object[1];
                        decodeString("", length, shift, out);
                        failure = newIOException((CryptoException) error, ((String) out[0]).intern());
                    } else {
                        // Any other throwable, including IOExceptions from the delegate, is
                        // rethrown as it is.
                        failure = error;
                    }
                } catch (Throwable handlerError) {
                    // If building the replacement message itself throws, that new throwable is
                    // rethrown instead.
                    failure = handlerError;
                }
                // Nonce and tag are zeroed before the exception leaves, so secret bytes do not
                // stay in these arrays.
                ByteArrays.zeroAll(nonce, tag);
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // On the error path a failing close still rethrows the original failure
                        // rather than the close error.
                        throw failure;
                    }
                    int depthClose = 2 % 2;
                }
                throw failure;
            }
            // On success the secrets are zeroed in the same way before the stream is closed.
            ByteArrays.zeroAll(nonce, tag);
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // A close failure after a successful connect is swallowed; connected is
                    // already true, so the connection stays usable.
                    return;
                }
                int tickClose = stateIndex + 57;
                stateCounter = tickClose % 128;
                int parityClose = tickClose % 2;
                int depthClose = 2 % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The message is the only content; the passed exception is not set as the cause.
     */
    private static IOException newIOException(Exception e, String msg) {
        int depth = 2 % 2;
        IOException ex = new IOException(msg);
        int tick = stateIndex + 117;
        stateCounter = tick % 128;
        int parity = tick % 2;
        return ex;
    }

    /**
     * Accepts only a URL whose protocol equals a decoded name; for it, the method sets the TLS
     * socket factory, the hostname verifier, caching and output, and any other protocol ends in
     * ProtocolException.
     */
    private void checkProtocol() throws ProtocolException {
        try {
            int lengthSeed = (ViewConfiguration.getTouchSlop() >> 8) - 16;
            int firstChar = -71107311 + (ViewConfiguration.getFadingEdgeLength() >> 16);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short shift = (short) (88 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
            byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int offset = -1671759147 + (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out = new Object[1];
            decodeChars(lengthSeed, firstChar, shift, mask, offset, out);
            boolean protocolMatches = ((String) out[0]).intern().equals(this.delegate.getURL().getProtocol());
            String emptyStr2 = StringDecoder.decode("");
            if (protocolMatches) {
                if (protocolMatches) {
                    try {
                        // The SSL context comes from HttpClient; a KeyException while getting it
                        // is turned into a ProtocolException with a decoded message.
                        SSLContext ctx = HttpClient.getSslContext();
                        this.delegate.setSSLSocketFactory(SslContexts.createSocketFactory(ctx));
                    } catch (KeyException e) {
                        e.getMessage();
                        int errorLength = (KeyEvent.getMaxKeyCode() >> 16) - 16;
                        int errorFirst = -71107283 - AndroidCharacter.getMirror('0');
                        float pointLength = PointF.length(0.0F, 0.0F);
                        short errorShift = (short) (93 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte errorMask = (byte) View.resolveSize(0, 0);
                        int errorOffset = TextUtils.indexOf(emptyStr2, emptyStr2, 0) - 1671759108;
                        Object[] errorOut = new Object[1];
                        decodeChars(errorLength, errorFirst, errorShift, errorMask, errorOffset, errorOut);
                        String message = ((String) errorOut[0]).intern();
                        throw new ProtocolException(message);
                    }
                    // ALLOW_ALL selects the platform's default verifier; every other setting
                    // selects the Apache strict verifier.
                    if (this.sslSettings.hasMode(SslSettings.HostnameMode.ALLOW_ALL)) {
                        this.delegate.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                    } else {
                        this.delegate.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
                    }
                }
                // Caches are turned off on the delegate here, and both cache setters on this class
                // throw, so callers cannot turn them back on.
                this.delegate.setUseCaches(false);
                int methodLength = 4 - TextUtils.indexOf(emptyStr2, emptyStr2);
                byte methodShift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17);
                Object[] methodOut = new Object[1];
                decodeString(StringDecoder.decode(""), methodLength, methodShift, methodOut);
                // Output is enabled only for the decoded method; connectInternal writes the body
                // only for the same method.
                if (((String) methodOut[0]).intern().equals(this.delegate.getRequestMethod())) {
                    this.delegate.setDoOutput(true);
                }
                return;
            }
            int otherLength = TextUtils.lastIndexOf(emptyStr2, '0') - 15;
            int otherFirst = KeyEvent.normalizeMetaState(0) - 71107343;
            int reflected;
            try {
                Object[] reflectArgs = {emptyStr2};
                reflected = (Integer) Class.forName("").getMethod("", String.class)
                        .invoke(null, reflectArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            float minVolume = AudioTrack.getMinVolume();
            byte otherMask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int otherOffset = -1671759143 - TextUtils.getCapsMode(emptyStr2, 0, 0);
            Object[] otherOut = new Object[1];
            // The shift is -35 minus an integer obtained by reflection with the empty decoded
            // string as its argument.
            decodeChars(otherLength, otherFirst, (short) (-35 - reflected), otherMask, otherOffset, otherOut);
            String message = ((String) otherOut[0]).intern();
            // Wrong protocol: the connection is never made, and connectInternal's error path
            // rethrows this exception.
            throw new ProtocolException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void addRequestProperty(String key, String value) {
        int depth = 2 % 2;
        int tick = stateIndex + 89;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            addHeaderChecked(key, value);
            throw null;
        }
        addHeaderChecked(key, value);
        int tick2 = stateIndex + 73;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void connect() throws IOException {
        int depth = 2 % 2;
        int tick = stateIndex + 47;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            connectInternal();
            throw null;
        }
        connectInternal();
        int tick2 = stateIndex + 29;
        stateCounter = tick2 % 128;
        int parity = tick2 % 2;
    }

    @Override
    public void disconnect() {
        int depth = 2 % 2;
        int tick = stateCounter + 17;
        stateIndex = tick % 128;
        int parity = tick % 2;
        this.delegate.disconnect();
        int tick2 = stateCounter + 107;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            int unused = 99 / 0;
        }
    }

    @Override
    public boolean getAllowUserInteraction() {
        int depth = 2 % 2;
        int tick = stateCounter + 19;
        stateIndex = tick % 128;
        int parity = tick % 2;
        HttpsURLConnection conn = this.delegate;
        if (parity == 0) {
            conn.getAllowUserInteraction();
            ((Object) null).hashCode();
            throw null;
        }
        return conn.getAllowUserInteraction();
    }

    @Override
    public String getCipherSuite() {
        int depth = 2 % 2;
        int tick = stateIndex + 39;
        stateCounter = tick % 128;
        String suite;
        if (tick % 2 != 0) {
            suite = this.delegate.getCipherSuite();
            int unused = 41 / 0;
        } else {
            suite = this.delegate.getCipherSuite();
        }
        int tick2 = stateCounter + 15;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            int unused = 6 / 0;
        }
        return suite;
    }

    @Override
    public int getConnectTimeout() {
        int depth = 2 % 2;
        int tick = stateIndex + 89;
        stateCounter = tick % 128;
        int parity = tick % 2;
        HttpsURLConnection conn = this.delegate;
        if (parity != 0) {
            conn.getConnectTimeout();
            ((Object) null).hashCode();
            throw null;
        }
        return conn.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        int depth = 2 % 2;
        int tick = stateCounter + 125;
        stateIndex = tick % 128;
        int parity = tick % 2;
        connectInternal();
        Object content = this.delegate.getContent();
        int tick2 = stateIndex + 95;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
        return content;
    }

    @Override
    public Object getContent(Class[] constructor) throws IOException {
        int depth = 2 % 2;
        int tick = stateIndex + 21;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            connectInternal();
            this.delegate.getContent(constructor);
            ((Object) null).hashCode();
            throw null;
        }
        connectInternal();
        Object content = this.delegate.getContent(constructor);
        int tick2 = stateIndex + 81;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
        return content;
    }

    @Override
    public String getContentEncoding() {
        int depth = 2 % 2;
        int tick = stateIndex + 5;
        stateCounter = tick % 128;
        int parity = tick % 2;
        try {
            if (parity == 0) {
                connectInternal();
            } else {
                connectInternal();
                int unused = 25 / 0;
            }
        } catch (IOException ignored) {
        }
        String enc = this.delegate.getContentEncoding();
        int tick2 = stateIndex + 97;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return enc;
    }

    @Override
    public int getContentLength() {
        int depth = 2 % 2;
        int tick = stateCounter + 27;
        stateIndex = tick % 128;
        int parity = tick % 2;
        try {
            connectInternal();
        } catch (IOException e) {
            return this.delegate.getContentLength();
        }
        int tick2 = stateIndex + 49;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
        return this.delegate.getContentLength();
    }

    @Override
    public String getContentType() {
        int depth = 2 % 2;
        int tick = stateCounter + 59;
        stateIndex = tick % 128;
        int parity = tick % 2;
        try {
            if (parity != 0) {
                connectInternal();
            } else {
                connectInternal();
                throw null;
            }
        } catch (IOException ignored) {
        }
        String type = this.delegate.getContentType();
        int tick2 = stateIndex + 89;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            throw null;
        }
        return type;
    }

    @Override
    public long getDate() {
        int depth = 2 % 2;
        int tick = stateCounter + 39;
        stateIndex = tick % 128;
        int parity = tick % 2;
        try {
            connectInternal();
        } catch (IOException ignored) {
        }
        long ts = this.delegate.getDate();
        int tick2 = stateCounter + 7;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
        return ts;
    }

    @Override
    public boolean getDefaultUseCaches() {
        int depth = 2 % 2;
        int tick = stateCounter + 87;
        stateIndex = tick % 128;
        int parity = tick % 2;
        boolean ret = this.delegate.getDefaultUseCaches();
        int tick2 = stateIndex + 71;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            throw null;
        }
        return ret;
    }

    @Override
    public boolean getDoInput() {
        int depth = 2 % 2;
        int tick = stateCounter + 21;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            this.delegate.getDoInput();
            throw null;
        }
        boolean ret = this.delegate.getDoInput();
        int tick2 = stateCounter + 11;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
        return ret;
    }

    @Override
    public boolean getDoOutput() {
        int depth = 2 % 2;
        int tick = stateIndex + 99;
        stateCounter = tick % 128;
        int parity = tick % 2;
        boolean ret = this.delegate.getDoOutput();
        int tick2 = stateCounter + 69;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
        return ret;
    }

    @Override
    public InputStream getErrorStream() {
        int depth = 2 % 2;
        HttpsURLConnection conn = this.delegate;
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 10 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
        byte shift = (byte) (KeyEvent.keyCodeFromString(StringDecoder.decode("")) + 19);
        Object[] out = new Object[1];
        decodeString(StringDecoder.decode(""), length, shift, out);
        String raw = Uri.decode(conn.getHeaderField(((String) out[0]).intern()));
        byte[] decoded;
        // A header that is missing or empty leaves decoded null, and VerifiedInputStream gets
        // null.
        if (raw != null && !raw.isEmpty()) {
            int tick = stateCounter + 71;
            stateIndex = tick % 128;
            if (tick % 2 == 0) {
                decoded = Base64Util.decode(raw.getBytes());
                int unused = 56 / 0;
            } else {
                decoded = Base64Util.decode(raw.getBytes());
            }
        } else {
            decoded = null;
        }
        // The delegate's error stream is wrapped without a null check, and is passed as it is.
        VerifiedInputStream in = new VerifiedInputStream(this.delegate.getErrorStream(), this.session, decoded);
        int tick2 = stateCounter + 59;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            int unused = 60 / 0;
        }
        return in;
    }

    @Override
    public long getExpiration() {
        int depth = 2 % 2;
        int tick = stateCounter + 47;
        stateIndex = tick % 128;
        int parity = tick % 2;
        try {
            if (parity != 0) {
                connectInternal();
            } else {
                connectInternal();
                ((Object) null).hashCode();
                throw null;
            }
        } catch (IOException ignored) {
        }
        long exp = this.delegate.getExpiration();
        int tick2 = stateIndex + 59;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return exp;
    }

    @Override
    public String getHeaderField(int n) {
        int depth = 2 % 2;
        int tick = stateCounter + 47;
        stateIndex = tick % 128;
        int parity = tick % 2;
        try {
            if (parity != 0) {
                connectInternal();
            } else {
                connectInternal();
                throw null;
            }
        } catch (IOException ignored) {
        }
        return this.delegate.getHeaderField(n);
    }

    @Override
    public String getHeaderField(String key) {
        int depth = 2 % 2;
        try {
            connectInternal();
            int tick = stateIndex + 117;
            stateCounter = tick % 128;
            int parity = tick % 2;
        } catch (IOException ignored) {
        }
        String header = this.delegate.getHeaderField(key);
        int tick2 = stateIndex + 61;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return header;
    }

    @Override
    public long getHeaderFieldDate(String key, long defaultValue) {
        int depth = 2 % 2;
        int tick = stateCounter + 93;
        stateIndex = tick % 128;
        int parity = tick % 2;
        try {
            connectInternal();
        } catch (IOException ignored) {
        }
        long val = this.delegate.getHeaderFieldDate(key, defaultValue);
        int tick2 = stateCounter + 103;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
        return val;
    }

    @Override
    public int getHeaderFieldInt(String key, int defaultValue) {
        int depth = 2 % 2;
        int tick = stateIndex + 17;
        stateCounter = tick % 128;
        int parity = tick % 2;
        try {
            connectInternal();
        } catch (IOException ignored) {
        }
        int val = this.delegate.getHeaderFieldInt(key, defaultValue);
        int tick2 = stateIndex + 85;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return val;
    }

    @Override
    public String getHeaderFieldKey(int index) {
        int depth = 2 % 2;
        int tick = stateIndex + 91;
        stateCounter = tick % 128;
        int parity = tick % 2;
        try {
            connectInternal();
        } catch (IOException ignored) {
        }
        String key = this.delegate.getHeaderFieldKey(index);
        int tick2 = stateIndex + 13;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return key;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        int depth = 2 % 2;
        int tick = stateCounter + 105;
        stateIndex = tick % 128;
        int parity = tick % 2;
        try {
            connectInternal();
        } catch (IOException ignored) {
        }
        Map<String, List<String>> fields = this.delegate.getHeaderFields();
        int tick2 = stateCounter + 33;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fields;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        int depth = 2 % 2;
        int tick = stateIndex + 77;
        stateCounter = tick % 128;
        int parity = tick % 2;
        HostnameVerifier hv = this.delegate.getHostnameVerifier();
        if (parity != 0) {
            int unused = 57 / 0;
        }
        return hv;
    }

    @Override
    public long getIfModifiedSince() {
        int depth = 2 % 2;
        int tick = stateCounter + 21;
        stateIndex = tick % 128;
        int parity = tick % 2;
        long val = this.delegate.getIfModifiedSince();
        int tick2 = stateCounter + 71;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            int unused = 88 / 0;
        }
        return val;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        int depth = 2 % 2;
        connectInternal();
        HttpsURLConnection conn = this.delegate;
        int length = 9 - Color.green(0);
        byte shift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19);
        Object[] out = new Object[1];
        decodeString(StringDecoder.decode(""), length, shift, out);
        String header = Uri.decode(conn.getHeaderField(((String) out[0]).intern()));
        byte[] decoded = null;
        if (header != null) {
            int tick = stateIndex + 81;
            stateCounter = tick % 128;
            if (tick % 2 != 0) {
                header.isEmpty();
                throw null;
            }
            // An empty header value is treated like a missing one, leaving decoded null.
            if (!header.isEmpty()) {
                int tick2 = stateCounter + 43;
                stateIndex = tick2 % 128;
                if (tick2 % 2 == 0) {
                    decoded = Base64Util.decode(header.getBytes());
                    int unused = 41 / 0;
                } else {
                    decoded = Base64Util.decode(header.getBytes());
                }
                int tick3 = stateCounter + 5;
                stateIndex = tick3 % 128;
                int parity3 = tick3 % 2;
            }
        }
        // The response body is read through VerifiedInputStream, which receives the session and
        // the decoded header bytes.
        VerifiedInputStream in = new VerifiedInputStream(this.delegate.getInputStream(), this.session, decoded);
        int tickEnd = stateIndex + 19;
        stateCounter = tickEnd % 128;
        int parityEnd = tickEnd % 2;
        return in;
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        int depth = 2 % 2;
        int tick = stateCounter + 87;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            this.delegate.getInstanceFollowRedirects();
            throw null;
        }
        boolean ret = this.delegate.getInstanceFollowRedirects();
        int tick2 = stateCounter + 1;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
        return ret;
    }

    @Override
    public long getLastModified() {
        int depth = 2 % 2;
        int tick = stateIndex + 13;
        stateCounter = tick % 128;
        int parity = tick % 2;
        try {
            connectInternal();
        } catch (IOException e) {
            return this.delegate.getLastModified();
        }
        int tick2 = stateCounter + 5;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
        return this.delegate.getLastModified();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        int depth = 2 % 2;
        int tick = stateCounter + 107;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            this.delegate.getLocalCertificates();
            ((Object) null).hashCode();
            throw null;
        }
        Certificate[] arr = this.delegate.getLocalCertificates();
        int tick2 = stateCounter + 101;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            int unused = 2 / 0;
        }
        return arr;
    }

    @Override
    public Principal getLocalPrincipal() {
        int depth = 2 % 2;
        int tick = stateIndex + 25;
        stateCounter = tick % 128;
        int parity = tick % 2;
        Principal ret = this.delegate.getLocalPrincipal();
        int tick2 = stateIndex + 9;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ret;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        int depth = 2 % 2;
        int tick = stateIndex + 101;
        stateCounter = tick % 128;
        int parity = tick % 2;
        OutputStream os = openOutput();
        if (parity != 0) {
            int unused = 22 / 0;
        }
        return os;
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        int depth = 2 % 2;
        int tick = stateCounter + 63;
        stateIndex = tick % 128;
        int parity = tick % 2;
        Principal ret = this.delegate.getPeerPrincipal();
        int tick2 = stateCounter + 119;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
        return ret;
    }

    @Override
    public Permission getPermission() throws IOException {
        int depth = 2 % 2;
        int tick = stateCounter + 13;
        stateIndex = tick % 128;
        int parity = tick % 2;
        HttpsURLConnection conn = this.delegate;
        if (parity == 0) {
            conn.getPermission();
            throw null;
        }
        return conn.getPermission();
    }

    @Override
    public int getReadTimeout() {
        int depth = 2 % 2;
        int tick = stateCounter + 125;
        stateIndex = tick % 128;
        int parity = tick % 2;
        int ret = this.delegate.getReadTimeout();
        int tick2 = stateCounter + 79;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            int unused = 29 / 0;
        }
        return ret;
    }

    @Override
    public String getRequestMethod() {
        int depth = 2 % 2;
        int tick = stateIndex + 11;
        stateCounter = tick % 128;
        int parity = tick % 2;
        String m = this.delegate.getRequestMethod();
        int tick2 = stateCounter + 93;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            throw null;
        }
        return m;
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        int depth = 2 % 2;
        int tick = stateIndex + 97;
        stateCounter = tick % 128;
        int parity = tick % 2;
        Map<String, List<String>> props = this.delegate.getRequestProperties();
        int tick2 = stateIndex + 111;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
        return props;
    }

    @Override
    public String getRequestProperty(String key) {
        int depth = 2 % 2;
        int tick = stateIndex + 49;
        stateCounter = tick % 128;
        int parity = tick % 2;
        String val = this.delegate.getRequestProperty(key);
        if (parity != 0) {
            int unused = 78 / 0;
        }
        return val;
    }

    @Override
    public int getResponseCode() throws IOException {
        int depth = 2 % 2;
        int tick = stateIndex + 43;
        stateCounter = tick % 128;
        int parity = tick % 2;
        connectInternal();
        int code = this.delegate.getResponseCode();
        int tick2 = stateIndex + 123;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
        return code;
    }

    @Override
    public String getResponseMessage() throws IOException {
        int depth = 2 % 2;
        int tick = stateCounter + 47;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            connectInternal();
            this.delegate.getResponseMessage();
            throw null;
        }
        connectInternal();
        return this.delegate.getResponseMessage();
    }

    @Override
    public javax.net.ssl.SSLSocketFactory getSSLSocketFactory() {
        int depth = 2 % 2;
        int tick = stateIndex + 101;
        stateCounter = tick % 128;
        int parity = tick % 2;
        javax.net.ssl.SSLSocketFactory ret = this.delegate.getSSLSocketFactory();
        int tick2 = stateIndex + 103;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            int unused = 59 / 0;
        }
        return ret;
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        int depth = 2 % 2;
        int tick = stateCounter + 25;
        stateIndex = tick % 128;
        int parity = tick % 2;
        Certificate[] certs = this.delegate.getServerCertificates();
        int tick2 = stateCounter + 63;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return certs;
    }

    @Override
    public URL getURL() {
        int depth = 2 % 2;
        int tick = stateCounter + 59;
        stateIndex = tick % 128;
        int parity = tick % 2;
        URL url = this.delegate.getURL();
        int tick2 = stateIndex + 87;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return url;
    }

    @Override
    public boolean getUseCaches() {
        int depth = 2 % 2;
        int tick = stateIndex + 69;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            this.delegate.getUseCaches();
            throw null;
        }
        boolean useCaches = this.delegate.getUseCaches();
        int tick2 = stateIndex + 47;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
        return useCaches;
    }

    @Override
    public void setAllowUserInteraction(boolean allow) {
        int depth = 2 % 2;
        int tick = stateCounter + 13;
        stateIndex = tick % 128;
        int parity = tick % 2;
        this.delegate.setAllowUserInteraction(allow);
        int tick2 = stateCounter + 15;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void setChunkedStreamingMode(int n) {
        int depth = 2 % 2;
        int tick = stateIndex + 85;
        stateCounter = tick % 128;
        int parity = tick % 2;
        this.delegate.setChunkedStreamingMode(n);
        int tick2 = stateCounter + 17;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            int unused = 74 / 0;
        }
    }

    @Override
    public void setConnectTimeout(int n) {
        int depth = 2 % 2;
        int tick = stateCounter + 75;
        stateIndex = tick % 128;
        int parity = tick % 2;
        this.delegate.setConnectTimeout(n);
        int tick2 = stateCounter + 105;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setDefaultUseCaches(boolean useCaches) {
        int depth = 2 % 2;
        int lengthSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 16;
        float pointLength = PointF.length(0.0F, 0.0F);
        int firstChar = -71107338 + (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        short shift = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 51);
        byte mask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset = -1671759319 + TextUtils.getOffsetAfter(StringDecoder.decode(""), 0);
        Object[] out = new Object[1];
        decodeChars(lengthSeed, firstChar, shift, mask, offset, out);
        String finalMsg = ((String) out[0]).intern();
        throw new UnsupportedOperationException(finalMsg);
    }

    @Override
    public void setDoInput(boolean doInput) {
        int depth = 2 % 2;
        int tick = stateCounter + 33;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            this.delegate.setDoInput(doInput);
            throw null;
        }
        this.delegate.setDoInput(doInput);
        int tick2 = stateIndex + 87;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        int depth = 2 % 2;
        int tick = stateIndex + 117;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            this.delegate.setDoOutput(doOutput);
            ((Object) null).hashCode();
            throw null;
        }
        this.delegate.setDoOutput(doOutput);
    }

    @Override
    public void setFixedLengthStreamingMode(int n) {
        int depth = 2 % 2;
        int tick = stateIndex + 11;
        stateCounter = tick % 128;
        int parity = tick % 2;
        this.delegate.setFixedLengthStreamingMode(n);
        int tick2 = stateIndex + 3;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier v) {
        int depth = 2 % 2;
        int tick = stateCounter + 1;
        stateIndex = tick % 128;
        if (tick % 2 == 0) {
            this.delegate.setHostnameVerifier(v);
            throw null;
        }
        this.delegate.setHostnameVerifier(v);
        int tick2 = stateCounter + 47;
        stateIndex = tick2 % 128;
        if (tick2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void setIfModifiedSince(long ims) {
        int depth = 2 % 2;
        int tick = stateIndex + 53;
        stateCounter = tick % 128;
        int parity = tick % 2;
        this.delegate.setIfModifiedSince(ims);
        int tick2 = stateCounter + 105;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
    }

    @Override
    public void setInstanceFollowRedirects(boolean follow) {
        int depth = 2 % 2;
        int tick = stateCounter + 93;
        stateIndex = tick % 128;
        int parity = tick % 2;
        this.delegate.setInstanceFollowRedirects(follow);
        int tick2 = stateCounter + 67;
        stateIndex = tick2 % 128;
        int parity2 = tick2 % 2;
    }

    @Override
    public void setReadTimeout(int rt) {
        int depth = 2 % 2;
        int tick = stateIndex + 99;
        stateCounter = tick % 128;
        int parity = tick % 2;
        this.delegate.setReadTimeout(rt);
        int tick2 = stateIndex + 39;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        int depth = 2 % 2;
        int tick = stateIndex + 87;
        stateCounter = tick % 128;
        int parity = tick % 2;
        this.delegate.setRequestMethod(method);
        int tick2 = stateIndex + 9;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
    }

    @Override
    public void setRequestProperty(String key, String value) {
        int depth = 2 % 2;
        int tick = stateIndex + 91;
        stateCounter = tick % 128;
        if (tick % 2 != 0) {
            setHeaderChecked(key, value);
            throw null;
        }
        setHeaderChecked(key, value);
        int tick2 = stateIndex + 5;
        stateCounter = tick2 % 128;
        int parity2 = tick2 % 2;
    }

    @Override
    public void setSSLSocketFactory(javax.net.ssl.SSLSocketFactory sf) {
        int depth = 2 % 2;
        int tick = stateCounter + 77;
        stateIndex = tick % 128;
        int parity = tick % 2;
        this.delegate.setSSLSocketFactory(sf);
        int tick2 = stateIndex + 7;
        stateCounter = tick2 % 128;
        if (tick2 % 2 != 0) {
            int unused = 68 / 0;
        }
    }

    @Override
    public void setUseCaches(boolean u) {
        int depth = 2 % 2;
        int lengthSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 16;
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int firstChar = -71107339 + (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
        short shift = (short) (-51 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        String empty = StringDecoder.decode("");
        byte mask = (byte) TextUtils.indexOf(empty, empty);
        int offset = -1671759319 - View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        decodeChars(lengthSeed, firstChar, shift, mask, offset, out);
        String msg = ((String) out[0]).intern();
        throw new UnsupportedOperationException(msg);
    }

    @Override
    public String toString() {
        int depth = 2 % 2;
        int tick = stateCounter + 121;
        stateIndex = tick % 128;
        int parity = tick % 2;
        HttpsURLConnection conn = this.delegate;
        if (parity == 0) {
            conn.toString();
            throw null;
        }
        return conn.toString();
    }

    @Override
    public boolean usingProxy() {
        int depth = 2 % 2;
        int tick = stateIndex + 87;
        stateCounter = tick % 128;
        int parity = tick % 2;
        boolean ret = this.delegate.usingProxy();
        if (parity != 0) {
            int unused = 36 / 0;
        }
        return ret;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
