/*
 * Builds and sends one session-setup request, then stores the server's counter, nonce and IV on a
 * RequestInfo. execute calls buildParams, which reads two config entries as text, adds a third
 * value, and encodes all three with CryptoOps under names produced by decryptString and
 * decodeString. The result travels in a single header. execute then builds a URL from config entry
 * C plus a decoded path, sends through HttpClient, and hands the returned KeyBundle to
 * handleResponse. The static key fields must be set by initKeys, which the static initializer
 * calls, before either string helper runs. The static counters sequenceA, sequenceB, cursor and
 * stateIndex are shared by every call.
 */
package util.crypto.session;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import util.base64.ByteArrays;
import util.chars.Pair2;
import util.chars.Range;
import util.crypto.keys.HttpClient;
import util.crypto.keys.KeyBundle;
import util.crypto.keys.KeyException;
import util.h.xy.callback.CryptoException;
import util.h.xy.callback.ErrorCode;
import util.h.xy.response.ServerReply;
import util.h.xy.state.ConfigKey;
import util.h.xy.state.ConfigLoader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each instance wraps one RequestInfo. All string and key material is produced at run time by the
 * two static helpers from the static key fields.
 */
public final class ApiClient2 {
    private static final String className = ApiClient2.class.getName();
    /**
     * Static counter, always written as some counter plus a constant, mod 128. Its values stay in
     * 0..127 and are shared across all instances.
     */
    private static int cursor;
    private static int stateIndex = 1;
    /**
     * The RequestInfo passed to handleResponse, which writes the parsed counter, nonce and IV into
     * it. The constructor stores the caller's reference as is.
     */
    private final RequestInfo client;

    ApiClient2(RequestInfo requestInfo) {
        this.client = requestInfo;
    }

    // Decodes an obfuscated string through the key table and stores it in out[0].
    private static void decodeString(String cipherText, int shift, int[] cipherCodes, String bytesInput, Object[] out) {
        // Any throwable, including the checked UnsupportedEncodingException from getBytes, is
        // rethrown unchanged through sneakyThrow, so the method declares nothing.
        try {
            Object bytesValue = bytesInput;
            Object charsValue = cipherText;
            int i = 2 % 2;
            // Only a non-null bytesInput is converted, using the charset name StringDecoder
            // returns. With null, cipherBytes stays null, and the byte path below needs it.
            if (bytesInput != null) {
                int counter = sequenceB + 93;
                // The new sequenceA is (sequenceB + 93) mod 128. For example, sequenceB 0 gives
                // 93.
                sequenceA = counter % 128;
                int parity = counter % 2;
                String charsetName = StringDecoder.decode("");
                if (parity == 0) {
                    bytesValue = bytesInput.getBytes(charsetName);
                    int unused = 35 / 0;
                } else {
                    bytesValue = bytesInput.getBytes(charsetName);
                }
            }
            byte[] cipherBytes = (byte[]) bytesValue;
            if (cipherText != null) {
                int counter = sequenceB + 123;
                sequenceA = counter % 128;
                int parity = counter % 2;
                charsValue = cipherText.toCharArray();
            }
            char[] cipherChars = (char[]) charsValue;
            Range range = new Range();
            char[] table = keyTable;
            // The key table is unmasked into a fresh array on every call, so keyTable itself keeps
            // its stored contents. The XOR result is narrowed to char, so only the low 16 bits of
            // the long constant affect each entry.
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int index = 0;
                while (index < length) {
                    decodedTable[index] = (char) (int) (table[index] ^ 0x1d264df622e5c874L);
                    index++;
                    int counter = sequenceA + 67;
                    sequenceB = counter % 128;
                    if (counter % 2 != 0) {
                        int unused = 5 % 5;
                    }
                }
                table = decodedTable;
            }
            // Only the low 32 bits of the XOR survive the int cast. The value is subtracted from
            // every looked-up table char below.
            int obfKey = (int) (0x1d264df622e5c874L ^ keyMask);
            // initKeys sets useKeyTable to true, so this byte path is the one taken after class
            // initialization. Bytes are read back to front: for a length of 3, result[0] comes
            // from cipherBytes[2]. A signed byte plus the shift forms the table index. With shift
            // 128, byte -128 maps to index 0 and byte 127 to index 255.
            if (useKeyTable) {
                range.start = cipherBytes.length;
                char[] result = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    int counter = sequenceA + 19;
                    sequenceB = counter % 128;
                    int parity = counter % 2;
                    result[range.end] = (char) (table[cipherBytes[range.start - 1 - range.end] + shift] - obfKey);
                    range.end++;
                }
                out[0] = new String(result);
                return;
            }
            // Reached only when both useKeyTable and flagUnused are false. It reads int codes back
            // to front and subtracts the shift instead of adding it.
            if (!flagUnused) {
                range.start = cipherCodes.length;
                char[] result = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    result[range.end] = (char) (table[cipherCodes[range.start - 1 - range.end] - shift] - obfKey);
                    range.end++;
                }
                out[0] = new String(result);
                return;
            }
            range.start = cipherChars.length;
            char[] result = new char[range.start];
            range.end = 0;
            // Char path, reached when useKeyTable is false and flagUnused is true. The counter
            // parity picks the formula, and the odd branch mirrors the int-code loop.
            while (range.end < range.start) {
                int counter = sequenceB + 65;
                sequenceA = counter % 128;
                int next;
                if (counter % 2 == 0) {
                    result[range.end] = (char) (table[cipherChars[range.start - 1 + range.end] << shift] >>> obfKey);
                    next = range.end;
                } else {
                    result[range.end] = (char) (table[cipherChars[range.start - 1 - range.end] - shift] - obfKey);
                    next = range.end + 1;
                }
                range.end = next;
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decrypts an obfuscated string with a rolling four-char key and stores it in out[0].
    private static void decryptString(String cipherText, String keyText, char mask, int loops, String plainText, Object[] out) {
        int x = 2 % 2;
        int counter = sequenceB + 77;
        int next = counter % 128;
        sequenceA = next;
        int parity = counter % 2;
        Object cipherValue;
        // plainText supplies the data to transform, keyText the second four-char state, and
        // cipherText the first. A null argument is passed through as a null array.
        if (plainText != null) {
            next += 67;
            sequenceB = next % 128;
            if (next % 2 != 0) {
                plainText.toCharArray();
                ((Object) null).hashCode();
                throw null;
            }
            cipherValue = plainText.toCharArray();
        } else {
            cipherValue = plainText;
        }
        char[] cipherTextChars = (char[]) cipherValue;
        Object keyValue;
        if (keyText != null) {
            int keyCounter = sequenceB + 15;
            sequenceA = keyCounter % 128;
            int keyParity = keyCounter % 2;
            keyValue = keyText.toCharArray();
        } else {
            keyValue = keyText;
        }
        char[] keyChars = (char[]) keyValue;
        Object maskValue;
        if (cipherText != null) {
            maskValue = cipherText.toCharArray();
            int maskCounter = sequenceA + 111;
            sequenceB = maskCounter % 128;
            int maskParity = maskCounter % 2;
        } else {
            maskValue = cipherText;
        }
        char[] maskChars = (char[]) maskValue;
        Pair2 pair = new Pair2();
        int maskLength = maskChars.length;
        char[] m1 = new char[maskLength];
        int keyLength = keyChars.length;
        char[] m2 = new char[keyLength];
        System.arraycopy(maskChars, 0, m1, 0, maskLength);
        System.arraycopy(keyChars, 0, m2, 0, keyLength);
        // The state arrays are copies, so the callers' strings are untouched. Both need at least
        // four elements, because indices up to 3 are used. The mask seeds m1[0], and loops is
        // narrowed to char and added to m2[2].
        m1[0] ^= mask;
        m2[2] += (char) loops;
        int length = cipherTextChars.length;
        char[] result = new char[length];
        pair.end = 0;
        // Each step mixes two state slots. For position 0, i2 is 2 and i3 is 3. With m1[0] = 1 and
        // m2[2] = 5, flag = (32718 + 5) % 65535 = 32723, which then replaces m1[3]. The output has
        // exactly as many chars as the data.
        while (pair.end < length) {
            int i2 = (pair.end + 2) % 4;
            int i3 = (pair.end + 3) % 4;
            pair.flag = (char) ((m1[pair.end % 4] * 32718 + m2[i2]) % 65535);
            m2[i3] = (char) ((m1[i3] * 32718 + m2[i2]) / 65535);
            m1[i3] = pair.flag;
            int position = pair.end;
            char current = cipherTextChars[pair.end];
            // The three key fields are each XORed with the same constant. The whole expression is
            // cut to char, so only the low 16 bits of each term reach the output.
            result[position] = (char) (int) (m1[i3] ^ current ^ (keyLong ^ 0x65aadbfa418ddcacL)
                    ^ (int) (keyInt ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (keyChar ^ 0x65aadbfa418ddcacL));
            pair.end++;
        }
        out[0] = new String(result);
    }

    /**
     * Fills every static key field read by both helpers. It runs from the static initializer, and
     * any later call resets the same values. Setting both flags to true selects the byte path in
     * decodeString.
     */
    static void initKeys() {
        keyMask = (int) 585484625L;
        keyTable = new char[]{};
        flagUnused = true;
        useKeyTable = true;
        keyLong = 7325909611759656108L;
        keyInt = 1099816108;
        keyChar = '\udac4';
    }

    /**
     * Returns a prefix string followed by the CryptoOps encoding of a three-entry map. An unknown
     * charset name becomes a CryptoException with INVALID_RESPONSE.
     */
    private String buildParams() throws CryptoException {
        int i = 2 % 2;
        String result;
        try {
            ConfigLoader loader = ConfigLoader.getInstance();
            byte[] keyData1 = loader.getData(ConfigKey.ENTRY_A);
            // Color.rgb(0, 0, 0) is -16777216, so mask1 is 61691. getPackedPositionForChild sets
            // the sign bit, so its sign is -1 and loops1 is -728931243. These match the arguments
            // of the second charset lookup.
            char mask1 = (char) (-16715525 - Color.rgb(0, 0, 0));
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int loops1 = -728931244 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] charsetOut1 = new Object[1];
            decryptString("", "\0\0\0\0", mask1, loops1, "", charsetOut1);
            String charsetName1 = ((String) charsetOut1[0]).intern();
            String keyString1 = new String(keyData1, charsetName1);
            byte[] keyData2 = loader.getData(ConfigKey.ENTRY_B);
            char mask2 = (char) (61691 - Gravity.getAbsoluteGravity(0, 0));
            int loops2 = Color.alpha(0) - 728931243;
            Object[] charsetOut2 = new Object[1];
            decryptString("", "\0\0\0\0", mask2, loops2, "", charsetOut2);
            String charsetName2 = ((String) charsetOut2[0]).intern();
            String keyString2 = new String(keyData2, charsetName2);
            Map<String, String> params = new HashMap<>();
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so mask3 is 26232. The shifted repeat delay is 0 for any
            // delay below 65536.
            char mask3 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 26232);
            int loops3 = -1573127351 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] nameOut1 = new Object[1];
            decryptString("", "\0\0\0\0", mask3, loops3, "", nameOut1);
            params.put(((String) nameOut1[0]).intern(), keyString1);
            char mask4 = (char) (62680 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int loops4 = 1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
            Object[] nameOut2 = new Object[1];
            decryptString("", "\0\0\0\0", mask4, loops4, "", nameOut2);
            params.put(((String) nameOut2[0]).intern(), keyString2);
            char mask5 = (char) (45568 - View.MeasureSpec.getMode(0));
            int loops5 = -651261234 - KeyEvent.keyCodeFromString("");
            Object[] nameOut3 = new Object[1];
            decryptString("", "\0\0\0\0", mask5, loops5, "", nameOut3);
            String name3 = ((String) nameOut3[0]).intern();
            long actionTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            // A positive action timeout gives a shift of 127, which puts signed bytes into table
            // indices -1..254. A zero timeout gives 128.
            int valueShift = 128 - (actionTimeout2 < 0L ? -1 : actionTimeout2 == 0L ? 0 : 1);
            Object[] valueOut = new Object[1];
            decodeString(null, valueShift, null, "", valueOut);
            params.put(name3, ((String) valueOut[0]).intern());
            char prefixMask = (char) (36751 - Color.argb(0, 0, 0, 0));
            long threadTime = SystemClock.currentThreadTimeMillis();
            int prefixLoops = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
            Object[] prefixOut = new Object[1];
            decryptString("", "\0\0\0\0", prefixMask, prefixLoops, "", prefixOut);
            // A copy of the map is encoded, so CryptoOps never holds this local map.
            result = ((String) prefixOut[0]).intern() + CryptoOps.encode(new HashMap<>(params));
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(ErrorCode.INVALID_RESPONSE, e.getMessage(), e);
        }
        // Advances stateIndex from cursor after the string is built.
        int counter = cursor + 115;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Status codes 200..299 divide to 2 and are parsed here. Every other status is delegated to
     * CryptoOps.processReply, along with the body and the client.
     */
    private ServerReply handleResponse(RequestInfo client, KeyBundle response) throws IOException, CryptoException {
        try {
            int i = 2 % 2;
            int statusCode = response.getVersion();
            byte[] responseBody = response.getData();
            if (statusCode / 100 == 2) {
                int counter = stateIndex + 125;
                cursor = counter % 128;
                if (counter % 2 != 0) {
                    ByteArrays.isNullOrAllZero(responseBody);
                    ((Object) null).hashCode();
                    throw null;
                }
                // A null or all-zero 2xx body skips parsing and ends in the INVALID_RESPONSE throw
                // below.
                if (!ByteArrays.isNullOrAllZero(responseBody)) {
                    Map<String, String> responseMap = CryptoOps.decodeMap(responseBody);
                    int counterShift = View.combineMeasuredStates(0, 0) + 127;
                    Object[] counterKey = new Object[1];
                    decodeString(null, counterShift, null, StringDecoder.decode(""), counterKey);
                    // combineMeasuredStates(0, 0) is 0, so the shift is 127. A missing or
                    // non-numeric counter makes Long.parseLong throw, and that exception is
                    // rethrown unchanged by the outer catch.
                    long counterValue = Long.parseLong(responseMap.get(((String) counterKey[0]).intern()));
                    // Color.rgb(0, 0, 0) + 16777343 is 127, the same shift as the counter lookup.
                    int nonceShift = Color.rgb(0, 0, 0) + 16777343;
                    Object[] nonceKey = new Object[1];
                    decodeString(null, nonceShift, null, StringDecoder.decode(""), nonceKey);
                    String nonce = responseMap.get(((String) nonceKey[0]).intern());
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The packed child position is negative, so ivMask is 3160.
                    char ivMask = (char) (3159 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                    int next = stateIndex + 109;
                    cursor = next % 128;
                    int parity = next % 2;
                    int intValue;
                    try {
                        // The reflective static call's result is unboxed to Integer. An
                        // InvocationTargetException is unwrapped so that its cause propagates
                        // instead.
                        intValue = (Integer) Class.forName("").getMethod("", null)
                                .invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] ivKey = new Object[1];
                    decryptString(StringDecoder.decode(""), StringDecoder.decode(""), ivMask, intValue >> 22,
                            StringDecoder.decode(""), ivKey);
                    String iv = responseMap.get(((String) ivKey[0]).intern());
                    // The counter is stored first. A missing nonce or IV then fails only after the
                    // counter has been set on the client.
                    client.setCounter(counterValue);
                    // For fling velocities and timeouts below 65536, the shifted terms are 0, so
                    // mask and loops equal those used for the charset in buildParams.
                    char nonceMask = (char) (61691 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    int nonceLoops = -728931243 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] nonceCharset = new Object[1];
                    decryptString(StringDecoder.decode(""), StringDecoder.decode(""), nonceMask, nonceLoops,
                            StringDecoder.decode(""), nonceCharset);
                    client.setNonce(nonce.getBytes(((String) nonceCharset[0]).intern()));
                    float minVolume = AudioTrack.getMinVolume();
                    // AudioTrack.getMinVolume() is 0.0, so the mask is again 61691.
                    char ivCharsetMask = (char) (61691 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int ivCharsetLoops = -728931243 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] ivCharset = new Object[1];
                    decryptString(StringDecoder.decode(""), StringDecoder.decode(""), ivCharsetMask, ivCharsetLoops,
                            StringDecoder.decode(""), ivCharset);
                    client.setIv(iv.getBytes(((String) ivCharset[0]).intern()));
                    // A 2xx reply carries no body or extra data. The parsed values live only on
                    // the client.
                    return new ServerReply(statusCode, null, null);
                }
                char errorMask = (char) Color.argb(0, 0, 0, 0);
                // Color.argb(0, 0, 0, 0) is 0, and 921173160 minus -16777216 is 937950376.
                int errorLoops = 921173160 - Color.rgb(0, 0, 0);
                Object[] errorOut = new Object[1];
                decryptString(StringDecoder.decode(""), StringDecoder.decode(""), errorMask, errorLoops,
                        StringDecoder.decode(""), errorOut);
                throw new CryptoException(ErrorCode.INVALID_RESPONSE, ((String) errorOut[0]).intern());
            }
            return CryptoOps.processReply(statusCode, responseBody, client);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends the request and returns the parsed reply. A CryptoException raised inside passes
     * through the outer catch unchanged.
     */
    public ServerReply execute() throws CryptoException {
        try {
            String probeText = StringDecoder.decode("");
            int i = 2 % 2;
            Map<String, String> headers = new HashMap<>();
            String encryptedData = buildParams();
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume() is 1.0, so headerShift is 127.
            int headerShift = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] headerName = new Object[1];
            decodeString(null, headerShift, null, StringDecoder.decode(""), headerName);
            headers.put(((String) headerName[0]).intern(), encryptedData);
            ConfigLoader loader = ConfigLoader.getInstance();
            byte[] endpointData = loader.getData(ConfigKey.ENTRY_C);
            try {
                StringBuilder builder = new StringBuilder();
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0 and Color.green(0) is 0, giving 61691 and -728931243,
                // the same pair used for the charset in buildParams.
                char charsetMask = (char) (61691 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int charsetLoops = Color.green(0) - 728931243;
                Object[] charsetOut = new Object[1];
                decryptString("", "\0\0\0\0", charsetMask, charsetLoops, "", charsetOut);
                String charsetName = ((String) charsetOut[0]).intern();
                StringBuilder urlBuilder = builder.append(new String(endpointData, charsetName));
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) is 0.0, so pathMask is 51129. The loops value
                // depends only on the sign of the reflective result.
                char pathMask = (char) (51129 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                long longValue;
                try {
                    longValue = (Long) Class.forName("").getMethod("", null)
                            .invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] pathOut = new Object[1];
                decryptString("", "\0\0\0\0", pathMask,
                        -912861164 + (longValue < 0L ? -1 : longValue == 0L ? 0 : 1),
                        "",
                        pathOut);
                String url = urlBuilder.append(((String) pathOut[0]).intern()).toString();
                HttpClient httpClient = new HttpClient();
                byte[] altKeyData = loader.getData(ConfigKey.ENTRY_D);
                // A null or all-zero ENTRY_D selects the plain send. Otherwise its text is parsed
                // as an int and passed as an extra argument to send.
                boolean noAltKey = ByteArrays.isNullOrAllZero(altKeyData);
                String encodedType = StringDecoder.decode("");
                KeyBundle bundle;
                if (noAltKey) {
                    int counter = stateIndex + 109;
                    cursor = counter % 128;
                    int parity = counter % 2;
                    String requestType;
                    // Both branches decode the request type from the same encodedType and differ
                    // only in the shift. For pressed durations below 65536, the even branch uses
                    // 127.
                    if (parity != 0) {
                        int typeShift = 76 % (ViewConfiguration.getPressedStateDuration() - 124);
                        Object[] typeOut = new Object[1];
                        decodeString(null, typeShift, null, encodedType, typeOut);
                        requestType = ((String) typeOut[0]).intern();
                    } else {
                        int typeShift = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] typeOut = new Object[1];
                        decodeString(null, typeShift, null, encodedType, typeOut);
                        requestType = ((String) typeOut[0]).intern();
                    }
                    bundle = httpClient.send(url, null, null, requestType, headers);
                    int after = stateIndex + 115;
                    cursor = after % 128;
                    int afterParity = after % 2;
                } else {
                    char altCharsetMask = (char) (61691 - TextUtils.indexOf(probeText, probeText, 0, 0));
                    int altCharsetLoops = -728931243 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] altCharsetOut = new Object[1];
                    decryptString("", "\0\0\0\0", altCharsetMask, altCharsetLoops, "", altCharsetOut);
                    String altCharsetName = ((String) altCharsetOut[0]).intern();
                    String altKeyPrefix = new String(altKeyData, altCharsetName);
                    int typeShift = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] typeOut = new Object[1];
                    decodeString(null, typeShift, null, encodedType, typeOut);
                    // A non-numeric ENTRY_D makes Integer.parseInt throw, and that exception
                    // reaches the caller unchanged through sneakyThrow.
                    bundle = httpClient.send(url, null, null, ((String) typeOut[0]).intern(), headers,
                            Integer.parseInt(altKeyPrefix));
                }
                // handleResponse runs inside this try, so an IOException it raises is also
                // reported as NETWORK_FAILURE.
                return handleResponse(client, bundle);
            } catch (KeyException e) {
                throw new CryptoException(ErrorCode.NETWORK_FAILURE, e.getMessage(), e);
            } catch (IOException e) {
                throw new CryptoException(ErrorCode.NETWORK_FAILURE, e.getMessage(), e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown. Callers write
        // "throw sneakyThrow(e)" so that the compiler sees every path end in a throw.
        throw (T) thrown;
    }

    /**
     * keyInt, keyChar and keyLong are XORed with one shared constant inside decryptString, and
     * only their low 16 bits matter.
     */
    private static int keyInt;
    private static char keyChar;
    /**
     * sequenceA and sequenceB are rewritten by each helper call, always mod 128.
     */
    private static int sequenceA = 1;
    private static int sequenceB;
    private static long keyLong;
    private static int keyMask;

    /**
     * Stored masked. decodeString unmasks a copy on each call, and the byte values of the input
     * pick indices into that copy.
     */
    private static char[] keyTable;

    /**
     * The two flags choose which input decodeString reads: bytes, int codes or chars.
     */
    private static boolean flagUnused;
    private static boolean useKeyTable;

    static {
        // Runs once at class initialization, before any instance method or helper can read the key
        // fields.
        initKeys();
        // cursor is still 0 here, so stateIndex becomes 103 % 128 = 103.
        int next = cursor + 103;
        stateIndex = next % 128;
        int parity = next % 2;
    }

}
