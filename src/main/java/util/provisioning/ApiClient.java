/*
 * Sends one HTTPS request to a configured service path and turns the reply into a ServiceResponse
 * wrapped in an AsyncResult. execute calls sendRequest, which holds a static lock while it checks
 * a cached response, opens the connection, sets headers, writes a JSON body built from
 * getDefaultHeaders and reads the reply through readResponse, retrying on 408 and 504.
 * readResponse hands a 200 body to parseBody, which sorts its keys into status, error code,
 * message, details and free fields. Header names and many fixed values are produced at run time by
 * two static decoders, decryptString and unscramble, which read key fields set once by
 * initStatics. Subclasses can change the body, extra headers and success wrapping by overriding
 * getDefaultHeaders, getExtraHeaders and wrapResponse.
 */
package util.provisioning;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import util.sdk.core.context.AppContextHolder;
import util.core.sdk.async.AsyncResultImpl;
import util.bytes.ByteCodec;
import util.core.sdk.cache.CachedResponseSource;
import util.h.xy.callback.BuildFlags;
import util.h.xy.callback.CryptoException;
import util.h.xy.callback.ErrorCode;
import util.config2.AssetConfigLoader;
import util.crypto2.WalletUtils;
import util.net.provisioning.ProvisioningHelper;
import util.strings.SessionTagProvider;
import util.h.xy.state.SessionException;
import util.core.text.chars.DataRecord;
import util.core.text.chars.DecodingResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Appended to AssetConfigLoader.getPath() to form the request URL; the no-argument constructor
     * leaves it null and both timeouts at 0.
     */
    private String  path;
    private int     connectTimeout;
    private int     readTimeout;

    /**
     * Static, so every ApiClient instance shares it and sendRequest calls from all instances run
     * one at a time.
     */
    private static Object lock         = new Object();
    private static final String className    = ApiClient.class.getName();

    public ApiClient() { }

    /**
     * Timeouts are read from AssetConfigLoader's getWidth and getHeight once, here, so later
     * config changes don't reach an existing instance.
     */
    public ApiClient(String path) {
        this.path = path;
        this.connectTimeout = AssetConfigLoader.getWidth();
        this.readTimeout    = AssetConfigLoader.getHeight();
    }

    /**
     * Builds a one-entry map whose key and value both come from the decoders; sendRequest never
     * sends this map as HTTP headers but serialises it as the JSON request body through
     * buildRequestBody. The key char passed below is derived from Color.rgb(0, 0, 0), which is
     * 0xFF000000 (-16777216), so it equals -16755160 + 16777216 = 22056.
     */
    protected Map<String, String> getDefaultHeaders()
            throws CryptoException, InternalComponentException {
        Map<String, String> headers = new HashMap<>();

        Object[] decryptResult = new Object[1];
        decryptString(StringDecoder.decode(""), StringDecoder.decode(""), (char) (-16755160 - Color.rgb(0, 0, 0)), (ViewConfiguration.getJumpTapTimeout() >> 16) + 240818940, StringDecoder.decode(""), decryptResult);
        String headerKeyContentType = ((String) decryptResult[0]).intern();
        Object[] unscrambleResult = new Object[1];
        unscramble(new int[]{}, StringDecoder.decode(""), true, unscrambleResult);
        headers.put(headerKeyContentType, ((String) unscrambleResult[0]).intern());

        return headers;
    }

    /**
     * Null here, so sendRequest adds no extra request properties; an override's entries are set
     * only when the connection is HTTPS.
     */
    protected Map<String, String> getExtraHeaders()
            throws InternalComponentException {
        return null;
    }

    /**
     * Called by execute only when the result is successful; this default rewraps the response as
     * successful with no error message.
     */
    protected AsyncResult<ServiceResponse> wrapResponse(ServiceResponse response) {
        return new AsyncResultImpl<>(response, true, null);
    }

    /**
     * The three key fields below are mixed into every char that decryptString produces, so they
     * must be set before any decode runs.
     */
    private static char xorKeyChar;
    private static int xorKeyInt;

    private static long xorKeyLong;

    /**
     * Source table that unscramble slices and unmasks; it is assigned in initStatics.
     */
    private static char[] charTable;


    static{
        // Runs at class load, so the keys and table exist before any instance or static decoder
        // call.
        initStatics();
    }

    /**
     * Turns the map from getDefaultHeaders into a JSON object. A value that starts with '{' and
     * ends with '}' is stored as a nested object, one wrapped in '[' and ']' as a nested array,
     * and anything else as a plain string. For example "{\"a\":1}" becomes a nested object, while
     * "{bad}" fails to parse and is stored as the string "{bad}". If serialisation throws
     * JSONException the method returns null.
     */
    private final byte[] buildRequestBody()
            throws CryptoException, InternalComponentException {
        byte[] body = null;
        Map<String, String> headers = getDefaultHeaders();

        if (headers != null) {
            try {
                JSONObject jo = new JSONObject();
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    // The emptiness test comes before charAt so an empty value skips both bracket
                    // checks and is stored as a plain string.
                    if(value != null && !value.isEmpty() && value.charAt(0) == '{' &&
                            value.charAt(value.length()-1) == '}') {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            jo.put(key, jsonObject);
                            continue;
                        } catch (JSONException je) {
                            jo.put(key, headers.get(key));
                            continue;
                        }
                    }else if(null != value && !value.isEmpty() &&
                            value.charAt(0) == '[' && value.charAt(value.length()-1) == ']' ) {
                        try {
                            JSONArray jsonObject = new JSONArray(value);
                            jo.put(key, jsonObject);
                            continue;
                        } catch (JSONException je) {
                            jo.put(key, headers.get(key));
                            continue;
                        }
                    }
                    jo.put(key, headers.get(key));
                }
                // getBytes without an argument uses the platform default charset, UTF-8 on
                // Android.
                body = jo.toString().getBytes();
                // Clears the map once its entries have been copied into the byte array.
                headers.clear();
            } catch (JSONException e) {
            }
        }
        return body;
    }

    // Decodes an obfuscated string; the result is stored in decryptedString[0].
    private static void decryptString(String className, String fieldName, char xorKey, int offset, String username, Object[] decryptedString) {
        // Precondition: className, fieldName and username must all be non-null, and the first two
        // need at least four chars because the loop indexes them modulo 4; the output has exactly
        // as many chars as username.
        char[] classNameModified = (className != null) ? className.toCharArray() : null;
        char[] fieldNameModified = (fieldName != null) ? fieldName.toCharArray() : null;
        char[] decodedData = (username != null) ? username.toCharArray() : null;

        DecodingResult result = new DecodingResult();
        char[] char1 = new char[classNameModified.length];
        char[] char2 = new char[fieldNameModified.length];

        System.arraycopy(classNameModified, 0, char1, 0, char1.length);
        System.arraycopy(fieldNameModified, 0, char2, 0, char2.length);

        // Only copies are changed; mixing xorKey into the first seed char and offset into the
        // third char of the second seed means identical seeds with different key or offset give
        // different output.
        char1[0] ^= xorKey;

        char2[2] += (char) offset;

        int len = decodedData.length;
        char[] output = new char[len];

        for (result.index = 0; result.index < len; ++result.index) {

            // Each step reads position index % 4 of the first seed and (index + 2) % 4 of the
            // second, then writes new state into position (index + 3) % 4 of both, so the
            // four-char state rolls forward. Example at index 0 with char1[0] = 1 and char2[2] =
            // 2: value = (1 * 32718 + 2) % 65535 = 32720, which is stored in char1[3].
            int half2 = (result.index + 2) % 4;
            int half3 = (result.index + 3) % 4;
            result.value = (char) ((char1[result.index % 4] * 32718 + char2[half2]) % 65535);
            char2[half3] = (char) ((char1[half3] * 32718 + char2[half2]) / 65535);
            char1[half3] = result.value;
            // The freshly written state char is XORed with the input char and with the three
            // static key terms, and the result is cut down to 16 bits by the char cast.
            output[result.index] = (char) (int) (char1[half3] ^ decodedData[result.index] ^ (xorKeyLong ^ 0x65aadbfa418ddcacL) ^ (int) (xorKeyInt ^ 0x65aadbfa418ddcacL) ^ (char) (int) (xorKeyChar ^ 0x65aadbfa418ddcacL));
        }
        // Results come back through the one-slot array, which the caller reads and interns.
        decryptedString[0] = new String(output);

    }

    /**
     * Package-visible and called from the static block; calling it again resets the keys and table
     * to the same values.
     */
    static void initStatics() {
        xorKeyLong = 7325909611759656108L;
        xorKeyInt = -21746370;
        xorKeyChar = '\udcac';
        charTable = new char[]{};
    }

    // Decodes a slice of charTable described by obfuscatedData; the result is stored in decrypted[0].
    private static void unscramble(int[] obfuscatedData, String deobfuscateTag, boolean isObfuscated, Object[] decrypted) {
        byte[] replaceMask;
        try {
            // The tag is turned into bytes with the charset named by the decoded string; an
            // unknown charset is rethrown unchecked through sneakyThrow.
            replaceMask = deobfuscateTag != null ? deobfuscateTag.getBytes(StringDecoder.decode("")) : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }

        DataRecord dataRecord = new DataRecord();

        // Precondition: the array needs at least four entries, and start plus length must fit
        // inside charTable or arraycopy throws.
        int encryptionKey = obfuscatedData[0];
        int partitionSize = obfuscatedData[1];
        int delta = obfuscatedData[2];
        int shiftAmount = obfuscatedData[3];
        char[] transformedData = charTable;
        if (transformedData != null) {
            char[] unmasked = new char[transformedData.length];
            for (int i = 0; i < transformedData.length; i++) {
                // XORing with a long and casting to char keeps only the low 16 bits, so only the
                // low half of the constant affects each char.
                unmasked[i] = (char) (int) (transformedData[i] ^ 0xdc634d722435d13cL);
            }
            transformedData = unmasked;
        }
        char[] result = new char[partitionSize];
        char[] finalData = null;

        System.arraycopy(transformedData, encryptionKey, result, 0, partitionSize);

        if (replaceMask != null) {
            finalData = new char[partitionSize];
            char previous = '\0';
            // Each output char is twice the input char, plus 1 when the tag byte is 1, minus the
            // previous output char, starting from 0; the tag must have at least length bytes.
            // Example with inputs 5 and 4 and tag bytes 1 and 0: first = 11, second = 8 - 11 = -3,
            // which wraps to 65533 as a char.
            for (dataRecord.index = 0; dataRecord.index < partitionSize; ++dataRecord.index) {
                char currentChar = result[dataRecord.index];

                if (replaceMask[dataRecord.index] == 1) {
                    finalData[dataRecord.index] = (char) ((currentChar * 2) + 1 - previous);
                } else {
                    finalData[dataRecord.index] = (char) ((currentChar * 2) - previous);
                }
                previous = finalData[dataRecord.index];
            }
            result = finalData;
        }

        // Left rotation by shiftAmount: with length 5 and shift 2, "abcde" becomes "cdeab". The
        // copy to original is needed because result is both read and overwritten.
        if (shiftAmount > 0) {
            char[] original = new char[partitionSize];
            System.arraycopy(result, 0, original, 0, partitionSize);
            System.arraycopy(original, 0, result, partitionSize - shiftAmount, shiftAmount);
            System.arraycopy(original, shiftAmount, result, 0, partitionSize - shiftAmount);
        }

        // Reverses the slice; the rotation is applied before this step, so swapping the two steps
        // would give a different string.
        if (isObfuscated) {
            finalData = new char[partitionSize];
            for (dataRecord.index = 0; dataRecord.index < partitionSize; ++dataRecord.index) {
                finalData[dataRecord.index] = result[partitionSize - dataRecord.index - 1];
            }
            result = finalData;
        }

        if (delta > 0) {
            for (dataRecord.index = 0; dataRecord.index < partitionSize; ++dataRecord.index) {
                char reduced = (char) (result[dataRecord.index] - obfuscatedData[2]);
                result[dataRecord.index] = (char) reduced;
            }
        }

        decrypted[0] = new String(result);
    }


    /**
     * An empty or null body throws JSONException with a decoded message, which readResponse turns
     * into a failed result. Otherwise each top-level key is compared with four decoded names in
     * turn: status, error code, error message and details; any other key is copied as a string
     * into getFields. The names are decoded again for every key.
     */
    private void parseBody(ServiceResponse response, String body)
            throws JSONException {
        if (body == null || body.length() == 0) {
            Object[] unscrambleResult = new Object[1];
            unscramble(new int[]{}, StringDecoder.decode(""), true, unscrambleResult);
            throw new JSONException(((String) unscrambleResult[0]).intern());
        }

        JSONObject jo = new JSONObject(body);
        Iterator<String> iterator = jo.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // getString turns numbers and other non-string values into their text form, so every
            // value reaches the setters as a string.
            String value = jo.getString(key);
            Object[] decryptResult = new Object[1];
            unscramble(new int[]{}, StringDecoder.decode(""), false, decryptResult);

            if (key.equals(((String) decryptResult[0]).intern())) {
                // Status is matched case-insensitively against SUCCESS; any other value, including
                // an empty one, sets FAILURE.
                if (value.equalsIgnoreCase(ServiceResponse.ResponseStatus.SUCCESS.toString())) {
                    response.setStatus(ServiceResponse.ResponseStatus.SUCCESS);
                } else {
                    response.setStatus(ServiceResponse.ResponseStatus.FAILURE);
                }
                continue;
            }
            // Reflective lookup; a failure rethrows its underlying cause.
            int reflectedValue;
            try {
                reflectedValue = (Integer) Class.forName("").getMethod("", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // complexToFraction of 0 is 0, so the sign expression below passes an offset of 0.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            decryptResult = new Object[1];
            decryptString(StringDecoder.decode(""), StringDecoder.decode(""), (char) (reflectedValue >> 22), fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, StringDecoder.decode(""), decryptResult);
            if (key.equals(((String) decryptResult[0]).intern())) {
                // The value must be a decimal integer string such as "12".
                response.setErrorCode(Integer.parseInt(value));
                continue;
            }
            decryptResult = new Object[1];
            decryptString(StringDecoder.decode(""), StringDecoder.decode(""), (char) View.MeasureSpec.getMode(0), 678472021 - TextUtils.indexOf(StringDecoder.decode(""), '0', 0), StringDecoder.decode(""), decryptResult);

            if (key.equals(((String) decryptResult[0]).intern())) {
                response.setErrorMessage(value);
                continue;
            }
            decryptResult = new Object[1];
            decryptString(StringDecoder.decode(""), StringDecoder.decode(""), (char) KeyEvent.normalizeMetaState(0), ViewConfiguration.getKeyRepeatTimeout() >> 16, StringDecoder.decode(""), decryptResult);
            if (key.equals(((String) decryptResult[0]).intern())) {
                // The details value must itself be JSON object text; it is flattened one level by
                // parseFlatJson.
                response.setDetails(parseFlatJson(value));
                continue;
            }
            // Keys that match none of the four names are kept as raw strings.
            response.getFields().put(key, value);
        }
    }

    /**
     * Copies one level of a JSON object into a string map; nested values are kept as their JSON
     * text, so {"a":1,"b":{"c":2}} gives a="1" and b="{\"c\":2}".
     */
    private Map<String, String> parseFlatJson(String value)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        final JSONObject json = new JSONObject(value);
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String k = iterator.next();
            String v = json.getString(k);
            map.put(k, v);
        }
        return map;
    }

    /**
     * Assembles the agent string as system property value, decoded separator, product, second
     * decoded part and suffix, in that order; the part after the property is built first and
     * prefixed last.
     */
    private String buildUserAgent() {
        Object[] decryptResult = new Object[1];
        decryptString(StringDecoder.decode(""), StringDecoder.decode(""), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), ViewConfiguration.getDoubleTapTimeout() >> 16, StringDecoder.decode(""), decryptResult);
        String suffix = ((String) decryptResult[0]).intern();
        Object[] unscrambleResult = new Object[1];
        unscramble(new int[]{}, StringDecoder.decode(""), false, unscrambleResult);
        String product = ((String) unscrambleResult[0]).intern();
        unscrambleResult = new Object[1];
        unscramble(new int[]{}, StringDecoder.decode(""), true, unscrambleResult);
        // substring(1) drops the first char of the decoded part, so that string must have at least
        // one char.
        String agent = product + ((String) unscrambleResult[0]).intern().substring(1) + suffix;
        unscrambleResult = new Object[1];
        unscramble(new int[]{}, StringDecoder.decode(""), false, unscrambleResult);
        String property = System.getProperty(((String) unscrambleResult[0]).intern());
        unscrambleResult = new Object[1];
        unscramble(new int[]{}, StringDecoder.decode(""), true, unscrambleResult);
        String userAgent = property + ((String) unscrambleResult[0]).intern() + agent;
        return userAgent;
    }

    /**
     * Returns a decoded base value; when SessionTagProvider has a current tag, a decoded separator
     * and the tag are appended to it, otherwise the base is returned alone.
     */
    private String buildAuthHeader() {
        String key;
        String sessionTag;

        Object[] decryptResult = new Object[1];
        decryptString(StringDecoder.decode(""), StringDecoder.decode(""), (char) (KeyEvent.getMaxKeyCode() >> 16), ViewConfiguration.getLongPressTimeout() >> 16, StringDecoder.decode(""), decryptResult);
        key = ((String) decryptResult[0]).intern();
        sessionTag = SessionTagProvider.currentSessionTag();

        if (sessionTag != null) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            decryptResult = new Object[1];
            decryptString(StringDecoder.decode(""), StringDecoder.decode(""), (char) (21751 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, StringDecoder.decode(""), decryptResult);
            key += ((String) decryptResult[0]).intern() + sessionTag;
        }
        return key;
    }

    /**
     * Always returns true, even when interrupted, so it can sit last in sendRequest's retry
     * condition and sleep only when the earlier conditions have already passed.
     */
    private boolean pause(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ie) {
            ie.getMessage();
        }
        return true;
    }

    /**
     * Performs one request; refreshTag is passed to CachedResponseSource.load, which execute sets
     * on its 401 retry. Failures become AsyncResultImpl error codes: -101 for a reported
     * connection error or IOException, -1 for a bad URL or a non-HTTPS connection, -102 for
     * SessionException, and mapped codes for CryptoException.
     */
    private AsyncResult<ServiceResponse> sendRequest(boolean refreshTag) {
        AsyncResult<ServiceResponse> result = null;
        URL url = null;
        HttpURLConnection conn = null;
        OutputStream out = null;
        byte[] body = null;

        // Checked before the lock, so a reported connection error returns -101 at once without
        // waiting for other requests.
        if (ProvisioningHelper.getConnectionError() != null) {
            Object[] decryptResult = new Object[1];
            unscramble(new int[]{}, "", true, decryptResult);
            result = new AsyncResultImpl<>(((String) decryptResult[0]).intern(), -101);
            return result;
        }
        try {
            // Loading the cache, connecting, retry pauses and reading all run under the static
            // lock, so one client's retries hold up every other client.
            synchronized (lock) {
                // The cached response must have status SUCCESS; otherwise it is returned with its
                // own error code and no connection is opened.
                ServiceResponse cached = CachedResponseSource.load(refreshTag);
                boolean successful = cached.getStatus() == ServiceResponse.ResponseStatus.SUCCESS;
                if (!successful) {
                    Object[] decryptResult = new Object[1];
                    unscramble(new int[]{}, "", true, decryptResult);
                    return new AsyncResultImpl<>(cached, successful, ((String) decryptResult[0]).intern(), cached.getErrorCode());
                }
                url = new URL(AssetConfigLoader.getPath() + path);
                conn = BuildFlags.INSTANCE.openConnection(url);

                // Only an HttpsURLConnection proceeds; any other type throws
                // InternalComponentException, reported as -1.
                if (conn instanceof HttpsURLConnection) {
                    Map<String, String> extra = getExtraHeaders();
                    if (extra != null) {
                        for (Map.Entry<String, String> entry : extra.entrySet()) {
                            entry.getKey();
                            entry.getValue();
                            conn.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }

                    char authKeyShift = (char) View.getDefaultSize(0, 0);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] decryptResult = new Object[1];
                    decryptString("", "", authKeyShift, (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1, "", decryptResult);
                    String authKey = ((String) decryptResult[0]).intern();
                    decryptResult = new Object[1];
                    unscramble(new int[]{}, "", true, decryptResult);
                    conn.setRequestProperty(authKey, ((String) decryptResult[0]).intern());

                    char headerShift = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    // Reflective lookup; a failure rethrows its underlying cause.
                    int reflectedValue;
                    try {
                        reflectedValue = (Integer) Class.forName("").getMethod("", int.class)
                                .invoke(null, new Object[]{0});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(e);
                    }
                    decryptResult = new Object[1];
                    decryptString("", "", headerShift, reflectedValue + 20 >> 6, "", decryptResult);
                    conn.setRequestProperty(((String) decryptResult[0]).intern(), buildAuthHeader());

                    decryptResult = new Object[1];
                    decryptString("", "", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.indexOf("", ""), "", decryptResult);
                    conn.setRequestProperty(((String) decryptResult[0]).intern(), buildUserAgent());

                    String deviceId;
                    try {
                        // The device ID header is added only for a non-empty ID; any exception
                        // just skips the header and the request continues.
                        byte[] deviceIdBytes = WalletUtils.getDeviceId(AppContextHolder.getInstance().getContext()).getBytes();
                        if (deviceIdBytes != null && deviceIdBytes.length > 0) {
                            deviceId = new String(deviceIdBytes, StandardCharsets.UTF_8);
                            decryptResult = new Object[1];
                            decryptString("", "", (char) (TextUtils.indexOf("", '0') + 1), (ViewConfiguration.getTapTimeout() >> 16) + 268316967, "", decryptResult);
                            conn.setRequestProperty(((String) decryptResult[0]).intern(), deviceId);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    try {
                        // Key bytes are sent as a UTF-8 header value under a decoded name; empty
                        // or failing lookups skip this header.
                        byte[] keyBytes = WalletUtils.getKeyBytes();
                        if (keyBytes != null && keyBytes.length > 0) {
                            deviceId = new String(keyBytes, StandardCharsets.UTF_8);
                            decryptResult = new Object[1];
                            unscramble(new int[]{}, "", false, decryptResult);
                            conn.setRequestProperty(((String) decryptResult[0]).intern(), deviceId);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    decryptResult = new Object[1];
                    decryptString("", "", (char) (KeyEvent.getDeadChar(0, 0) + 27070), View.resolveSize(0, 0), "", decryptResult);
                    // Method, timeouts and every header must be set before getOutputStream,
                    // because that call connects and fixes the request.
                    conn.setRequestMethod(((String) decryptResult[0]).intern());
                    conn.setConnectTimeout(connectTimeout);
                    conn.setReadTimeout(readTimeout);
                    body = buildRequestBody();
                    out = conn.getOutputStream();
                    out.write(body);

                    // Reads are repeated on the same connection while the code is 504 or 408 and
                    // attempts remain. With nFallbackAttempts = 2 the post-decrement test passes
                    // at 2 and 1 and fails at 0, giving up to three reads and two pauses of
                    // timeout milliseconds.
                    int nFallbackAttempts = AssetConfigLoader.lookupFallback();
                    int timeout = AssetConfigLoader.lookupSetting();
                    do {
                        result = readResponse(conn);
                    }
                    while ((result.getErrorCode() == 504 || result.getErrorCode() == 408)
                            && nFallbackAttempts-- > 0 && pause(timeout));
                } else {
                    Object[] decryptResult = new Object[1];
                    unscramble(new int[]{}, "", true, decryptResult);
                    throw new InternalComponentException(((String) decryptResult[0]).intern());
                }
            }
        } catch (MalformedURLException mURLe) {
            mURLe.getMessage();
            result = new AsyncResultImpl<>(mURLe.getMessage(), -1);
        } catch (java.io.IOException e) {
            e.getMessage();
            result = new AsyncResultImpl<>(e.getMessage(), -101);
        } catch (CryptoException ce) {
            ce.getMessage();
            result = toErrorResult(ce);
        } catch (InternalComponentException ice) {
            ice.getMessage();
            result = new AsyncResultImpl<>(ice.getMessage(), -1);
        } catch (SessionException se) {
            se.getMessage();
            result = new AsyncResultImpl<>(se.getMessage(), -102);
        } finally {
            // Runs on every path: closes the stream, disconnects, and passes the body bytes to
            // ByteCodec.zeroFill once the send is done or has failed.
            if (out != null) {
                try {
                    out.close();
                } catch (java.io.IOException ioe) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            if (body != null) {
                ByteCodec.zeroFill(body);
            }
        }
        return result;
    }

    /**
     * Maps the exception's reason to a negative error code, e.g. ERROR_105 gives -105; a null
     * reason falls back to GENERIC and, like any unlisted value, gives -102.
     */
    private AsyncResultImpl<ServiceResponse> toErrorResult(CryptoException ce) {
        AsyncResultImpl<ServiceResponse> result;
        ErrorCode errorCode = ErrorCode.GENERIC;

        ce.getMessage();

        if (ce.getReason() != null) {
            errorCode = ce.getReason();
        }
        switch (errorCode) {
            case ERROR_104:
                result = new AsyncResultImpl<>(ce.getMessage(), -104);
                break;

            case ERROR_105:
                result = new AsyncResultImpl<>(ce.getMessage(), -105);
                break;
            case ERROR_103:
                result = new AsyncResultImpl<>(ce.getMessage(), -103);
                break;
            case ERROR_108:
                result = new AsyncResultImpl<>(ce.getMessage(), -108);
                break;
            case ERROR_107:
                result = new AsyncResultImpl<>(ce.getMessage(), -107);
                break;
            case ERROR_109:
                result = new AsyncResultImpl<>(ce.getMessage(), -109);
                break;
            case ERROR_106:
                result = new AsyncResultImpl<>(ce.getMessage(), -106);
                break;
            case GENERIC:
            default:
                result = new AsyncResultImpl<>(ce.getMessage(), -102);
                break;
        }

        return result;
    }

    /**
     * A 200 reply is read, parsed and returned as a successful result holding the ServiceResponse.
     * Any other code gives a failed result with a decoded message and the HTTP code as its error
     * code, which is how execute sees 401 and sendRequest sees 408 or 504. IOException and
     * JSONException give a result carrying only the message.
     */
    private AsyncResult<ServiceResponse> readResponse(HttpURLConnection conn) {
        AsyncResult<ServiceResponse> result;
        InputStream in = null;
        InputStreamReader inReader = null;
        BufferedReader buffReader = null;

        try {
            String line = "";
            StringBuffer data = new StringBuffer();

            int responseCode = conn.getResponseCode();
            switch (responseCode) {
                case 200:
                    in = conn.getInputStream();
                    inReader = new InputStreamReader(in);
                    buffReader = new BufferedReader(inReader);
                    // The loop starts by appending the empty initial line, and readLine strips
                    // line endings, so lines are joined with no separator; that is harmless for
                    // JSON text.
                    while (line != null) {
                        data.append(line);
                        line = buffReader.readLine();
                    }
                    ServiceResponse response = new ServiceResponse(responseCode);
                    parseBody(response, data.toString());
                    result = new AsyncResultImpl<>(response, true, null);
                    break;
                case 401:
                    Object[] decryptResult = new Object[1];
                    unscramble(new int[]{}, "", true, decryptResult);
                    result = new AsyncResultImpl<>(((String) decryptResult[0]).intern(), responseCode);
                    break;
                case 408:
                case 504:
                    decryptResult = new Object[1];
                    unscramble(new int[]{}, "", true, decryptResult);
                    result = new AsyncResultImpl<>(((String) decryptResult[0]).intern(), responseCode);
                    break;
                default:

                    decryptResult = new Object[1];
                    unscramble(new int[]{}, "", true, decryptResult);
                    result = new AsyncResultImpl<>(((String) decryptResult[0]).intern(), responseCode);
                    break;
            }
        } catch (java.io.IOException ioe) {
            ioe.getMessage();
            result = new AsyncResultImpl<>(ioe.getMessage());
        } catch (JSONException json) {
            json.getMessage();
            result = new AsyncResultImpl<>(json.getMessage());
        } finally {
            // Closing the raw stream first and then the reader closes the same stream twice; an
            // IOException here is printed and the result is still returned.
            try {
                if (in != null) {
                    in.close();
                }
                if (buffReader != null) {
                    buffReader.close();
                }
            } catch (java.io.IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Tries once with refreshTag false and, if that fails with no response object and error code
     * 401, tries once more with refreshTag true. Any non-null response then gets afterReceive and
     * complete, even on failure, and only successful results go through wrapResponse.
     */
    public final AsyncResult<ServiceResponse> execute() {
        boolean refreshTag = false;
        AsyncResult<ServiceResponse> result = sendRequest(refreshTag);

        // The null result check separates an HTTP 401 from readResponse, which carries no
        // response, from a cached failure that carries one.
        if (!result.isSuccessful() && result.getResult() == null
                && result.getErrorCode() == 401) {
            refreshTag = true;
            result = sendRequest(refreshTag);
        }
        ServiceResponse mobileServiceResponse = result.getResult();
        if(mobileServiceResponse != null){
            mobileServiceResponse.afterReceive();
            mobileServiceResponse.complete();
        }
        return result.isSuccessful() ?  wrapResponse(mobileServiceResponse) : result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(e) so the compiler treats the
        // branch as ending; the method itself never returns normally.
        throw (T) thrown;
    }

}
