/*
 * Sends a token as the value of a single default request header and turns the service's reply into
 * a TokenRequest wrapped in an AsyncResult. Every header name, failure reason and the name passed
 * to the ApiClient constructor is rebuilt at run time by decodeString, which XORs a slice of
 * KEY_CHARS with KEY, a fixed constant and a per-call key char. wrapResponse copies code, status,
 * body, counter and message into the TokenRequest. On a SUCCESS status it requires one response
 * header and takes the token from a header; otherwise it returns a failed result with a decoded
 * reason.
 */
package util.provisioning;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;
import util.annotation.MethodAnnotation;
import util.chars.Holder;
import util.sdk.core.async.AsyncResultImpl;
import util.h.xy.callback.CryptoException;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class TokenRequest2 extends ApiClient {

    /**
     * resolveName runs before super is entered, so it must be static; value and the field
     * initializers are set only after the ApiClient constructor returns.
     */
    public TokenRequest2(String token) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(resolveName());
        value = token;
    }

    private final String className4 = TokenRequest2.class.getName();
    private final String value;


    /**
     * The offset is the scroll bar size shifted right by 8, and the key char is 13767 minus the
     * reflected integer shifted right by 22, so any reflected value from 0 to 4194303 leaves the
     * key at 13767.
     */
    private static String resolveName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int start = ViewConfiguration.getScrollBarSize() >> 8;
        int res1;
        try {
            // A null return from the reflected method fails the Integer unboxing inside the try,
            // so it is handled by the same catch as reflection errors.
            res1 = (Integer) Class.forName("").getMethod("", null).invoke(null, null);
        } catch (Throwable e) {
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so its cause is rethrown when present; otherwise the
            // caught throwable itself propagates.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }

        int len = TextUtils.getCapsMode(StringDecoder.decode(""), 0, 0) + 26;

        Object[] result = new Object[1];
        decodeString(start, (char) (13767 - (res1 >> 22)), len, result);
        return ((String) result[0]).intern();
    }



    /**
     * decodeString reads length entries from this array starting at offset, so offset plus length
     * must stay within its size.
     */
    private static char[] KEY_CHARS = {};

    /**
     * XORed with the fixed constant in decodeString to form a per-index multiplier, so each
     * position is masked differently.
     */
    private static long KEY = 4173456293832987487L;

    /**
     * Shared static counters that the methods advance and reduce modulo 128, keeping them in 0 to
     * 127.
     */
    private static int stepBase = 1;
    private static int stepCounter = 1;
    private static int lastStep;

    // Decodes an encoded string from KEY_CHARS and stores it in result[0].
    private static void decodeString(int offset, char key, int length, Object[] result) {
        int unused = 2 % 2;
        Holder holder = new Holder();
        long[] tmp = new long[length];

        holder.index = 0;
        while (holder.index < length) {
            int step = stepBase + 15;
            lastStep = step % 128;
            int parity = step % 2;

            // Each entry mixes the source char, the index and the key; at index 0 the index term
            // is zero, so the entry is just the first char XOR the constant, cut to 16 bits, XOR
            // key.
            tmp[holder.index] = (char) (KEY_CHARS[holder.index + offset] ^ 0xb3142990a34af586L) ^ holder.index * (0xb3142990a34af586L ^ KEY) ^ key;
            holder.index++;
        }
        char[] chars = new char[length];

        holder.index = 0;
        int step1 = stepBase + 21;
        lastStep = step1 % 128;
        int parity1 = step1 % 2;
        while (holder.index < length) {
            int step = stepBase + 33;
            lastStep = step % 128;

            if (step % 2 != 0) {
                // The cast keeps only the low 16 bits of each long.
                chars[holder.index] = (char) tmp[holder.index];
            } else {
                chars[holder.index] = (char) tmp[holder.index];
            }
            holder.index++;
        }
        // The caller passes a one-element array and reads the decoded string back from slot 0.
        result[0] = new String(chars);
    }
    private static int counter;


    private AsyncResultImpl<ServiceResponse> buildFailure(TokenRequest source) {
        int unused = 2 % 2;
        String empty = StringDecoder.decode("");
        int start = 66 - TextUtils.indexOf(empty, empty);
        // Color.rgb(0, 0, 0) packs opaque black as -16777216, so the key char is 11405.
        char key = (char) (Color.rgb(0, 0, 0) + 16788621);
        // normalizeMetaState(0) returns 0, giving a length of 35.
        int len = 35 - KeyEvent.normalizeMetaState(0);

        Object[] result = new Object[1];
        decodeString(start, key, len, result);
        String reason = ((String) result[0]).intern();
        // The failed result still carries the populated source, so callers can read its code,
        // status and message.
        AsyncResultImpl<ServiceResponse> failure = new AsyncResultImpl<>(source, false, reason);
        int step = counter + 11;
        stepCounter = step % 128;
        int parity = step % 2;
        return failure;
    }

    @Override
    protected Map<String, String> getDefaultHeaders() throws CryptoException, InternalComponentException {
        int unused = 2 % 2;
        Map<String, String> map = new HashMap<>();

        long uptime = SystemClock.elapsedRealtime();
        // The sign of the time since boot is added to 25, so any uptime above zero gives an offset
        // of 26.
        int start = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 25;
        char code = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        // Length and key char derive from the same shifted timeout, so the length is always 10
        // minus the key value.
        int len = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        String key;

        Object[] result = new Object[1];
        decodeString(start, code, len, result);
        key = ((String) result[0]).intern();

        // The only default header; its name is decoded and its value is the token given to the
        // constructor.
        map.put(key, value);
        int step = counter + 49;
        stepCounter = step % 128;
        int parity = step % 2;
        return map;
    }

    @MethodAnnotation
    @Override
    protected AsyncResult<ServiceResponse> wrapResponse(ServiceResponse input) {
        int unused = 2 % 2;
        int code = input.getCode();

        TokenRequest source = new TokenRequest(code);

        input.getCode();
        input.getCounter();
        input.getStatus();

        source.setStateFlag(input.getStatus());

        // The body is stored as the token first; only the success path below replaces it with a
        // header value.
        source.setToken(input.getBody());
        source.setCounter(input.getCounter());
        source.setMessage(input.getMessage());
        ServiceResponse.ResponseStatus status = input.getStatus();
        ServiceResponse.ResponseStatus success = ServiceResponse.ResponseStatus.SUCCESS;
        String empty = StringDecoder.decode("");
        if (status == success) {
            int step = counter + 15;
            stepCounter = step % 128;

            Map<String, String> responseHeaders;
            headerCheck: {
                if (step % 2 == 0) {
                    responseHeaders = input.getHeaders();
                    int crash = 89 / 0;
                    if (responseHeaders == null) {
                        break headerCheck;
                    }
                } else {
                    responseHeaders = input.getHeaders();
                    if (responseHeaders == null) {
                        break headerCheck;
                    }
                }
                int start = 35 - TextUtils.lastIndexOf(empty, '0', 0, 0);
                char key = (char) TextUtils.getTrimmedLength(empty);
                int len = 11 - (KeyEvent.getMaxKeyCode() >> 16);

                Object[] result = new Object[1];
                decodeString(start, key, len, result);
                String responseHeaderKey3 = ((String) result[0]).intern();
                responseHeaders.containsKey(responseHeaderKey3);
            }

            int start2 = (ViewConfiguration.getEdgeSlop() >> 16) + 36;
            char key2 = (char) TextUtils.getOffsetBefore(empty, 0);
            int len2 = 11 - View.resolveSizeAndState(0, 0, 0);
            Object[] result2 = new Object[1];
            decodeString(start2, key2, len2, result2);
            String responseHeaderKey = ((String) result2[0]).intern();

            // A missing header map or a missing required header turns even a SUCCESS status into a
            // failed result.
            if (responseHeaders == null || !responseHeaders.containsKey(responseHeaderKey)) {
                int step3 = stepCounter + 55;
                counter = step3 % 128;
                int parity3 = step3 % 2;
                return buildFailure(source);
            }
            Map<String, String> headers = input.getHeaders();

            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the offset is 36.
            int start3 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 36;
            char key3 = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int len3 = TextUtils.getOffsetBefore(empty, 0) + 11;
            Object[] result3 = new Object[1];
            decodeString(start3, key3, len3, result3);
            String tokenHeaderKey = ((String) result3[0]).intern();

            // The header value overwrites the body-derived token; HashMap.get yields null when the
            // key is absent.
            source.setToken(headers.get(tokenHeaderKey));

            return new AsyncResultImpl<>(source, true, null);
        } else {
            // Color.argb(0, 0, 0, 0) is 0, so the offset is 47.
            int start = 47 - Color.argb(0, 0, 0, 0);
            char key = (char) (56812 - TextUtils.indexOf(empty, empty, 0, 0));
            int len = 18 - ExpandableListView.getPackedPositionChild(0L);
            Object[] result = new Object[1];
            decodeString(start, key, len, result);
            String reason = ((String) result[0]).intern();
            return new AsyncResultImpl<>(source, false, reason);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
