/*
 * Builds the base client from a string decoded at construction, and turns service responses into
 * BinaryPayloadRequest results. For an ENCODED status, wrapResponse reads two Base64 headers,
 * decrypts the first with the BuildFlags cipher, XORs it with the second, extracts one JSON field
 * and stores it Base64-encoded as the encoded payload. Every header name, field name and error
 * text comes from decodeString, which shares static counters and the sKeyChars table. Unexpected
 * throwables leave through sneakyThrow without being declared.
 */
package util.provisioning;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;
import util.annotation.MethodAnnotation;
import util.sdk.core.async.AsyncResultImpl;
import util.bytes.ByteCodec;
import util.h.xy.callback.BuildFlags;
import util.h.xy.callback.CryptoException;
import util.sdk.core.codec.Base64Codec;
import util.h.xy.json.JsonFieldExtractor;
import util.chars.Holder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Map;

public class ApiRequestHandler extends ApiClient {

    /**
     * Constructor.
     */
    public ApiRequestHandler() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The key has to exist before super runs, so it comes from a static method; any reflection
        // failure inside it escapes from this constructor.
        super(ApiRequestHandler.createKey());
    }

    /**
     * Decodes the value handed to the base client.
     * @return the decoded value
     */
    static String createKey() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Offset, mask and length for decodeString are computed from platform calls, so changing
        // any of these expressions changes which characters of sKeyChars are read and how they are
        // unmasked.
        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        char mask = (char) (48327 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        String groupName = StringDecoder.decode("");
        int gid;
        try {
            Object[] args = {groupName};
            // getGidForName is called reflectively on android.os.Process, and its result plus 20
            // becomes the decoded length.
            gid = (Integer) Class.forName("android.os.Process").getMethod("getGidForName", String.class)
                    .invoke(null, args);
        } catch (Throwable error) {
            // Reflection wraps the real failure in InvocationTargetException, so the cause is
            // rethrown when present and the wrapper is rethrown only otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(error);
        }
        Object[] out = new Object[1];
        decodeString(offset, mask, gid + 20, out);
        return ((String) out[0]).intern();
    }

    /**
     * Creates the Response Object.
     * 
     * @param response
     *            the client Response
     * @return the Created Response Object
     */
    @Override
    @MethodAnnotation
    protected AsyncResult<ServiceResponse> wrapResponse(ServiceResponse response) {
        try {
            String groupName = StringDecoder.decode("Grfe");
            String className = StringDecoder.decode("");
            int sequence = response.getSequence();
            // The result carries the response's sequence, and the four fields copied below stay
            // set on every path, success or failure.
            BinaryPayloadRequest resp = new BinaryPayloadRequest(sequence);
            resp.setStatus(response.getStatus());
            resp.setMessage(response.getMessage());
            resp.setCode(response.getCode());
            resp.setExtra(response.getExtra());
            // Only ENCODED responses are unpacked; any other status falls through to a failed
            // result with a decoded message.
            if (response.getStatus() == ServiceResponse.ResponseStatus.ENCODED) {
                try {
                    byte[] data;
                    byte[] envData;
                    byte[] payloadData;
                    Map<String, String> headers = response.getHeaders();
                    int reflectedValue;
                    try {
                        // This reflected result, shifted right by 22, plus 19, is the offset of
                        // the first header name in sKeyChars.
                        reflectedValue = (Integer) Class.forName(className).getMethod("", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    char keyMask = (char) (TextUtils.lastIndexOf(groupName, '0', 0, 0) + 1);
                    // AndroidCharacter.getMirror returns '0' unchanged because it has no mirror
                    // form, so the header name is 71 − 48 = 23 characters long.
                    int keyLength = 71 - AndroidCharacter.getMirror('0');
                    Object[] keyOut = new Object[1];
                    decodeString((reflectedValue >> 22) + 19, keyMask, keyLength, keyOut);
                    // The decoded header name selects the first header, whose Base64 value is
                    // decoded and then decrypted; any CryptoException or IOException from these
                    // steps lands in the catch below.
                    String keyName = headers.get(((String) keyOut[0]).intern());
                    envData = Base64Codec.codec.decode(keyName);
                    data = BuildFlags.instance.getCipher().decrypt(envData);
                    Map<String, String> payloadHeaders = response.getHeaders();
                    int gid;
                    try {
                        Object[] args = {groupName};
                        gid = (Integer) Class.forName(className).getMethod("getGidForName", String.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    char payloadMask = (char) (55975 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // The length is 18 minus the sign of the thread time, so any positive time
                    // gives a 17-character header name.
                    int payloadLength = 18 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    Object[] payloadOut = new Object[1];
                    decodeString(41 - gid, payloadMask, payloadLength, payloadOut);
                    keyName = payloadHeaders.get(((String) payloadOut[0]).intern());
                    payloadData = Base64Codec.codec.decode(keyName);
                    // The decrypted bytes are XORed with the second header's decoded bytes, and
                    // the combined bytes are what the JSON extractor reads.
                    data = Base64Codec.codec.xor(data, payloadData);
                    // 107 − 48 gives offset 59 for the field name; its length is the pid shifted
                    // right by 22, plus 4.
                    int fieldOffset = 107 - AndroidCharacter.getMirror('0');
                    char fieldMask = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 17830);
                    int pid;
                    try {
                        pid = (Integer) Class.forName(className).getMethod("myPid", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Object[] fieldOut = new Object[1];
                    decodeString(fieldOffset, fieldMask, (pid >> 22) + 4, fieldOut);
                    byte[][] output = JsonFieldExtractor.extractFields(data, Collections.singletonList(((String) fieldOut[0]).intern()));
                    // A single non-null field means success: it is re-encoded as Base64 into the
                    // payload, and both the field bytes and the decrypted document are zero-filled
                    // before returning.
                    if (output.length == 1 && output[0] != null) {
                        resp.setEncodedPayload(Base64Codec.codec.encode(output[0]));
                        ByteCodec.zeroFill(output[0]);
                        ByteCodec.zeroFill(data);
                        return new AsyncResultImpl<ServiceResponse>(resp, true, null);
                    }
                    // Gravity 0 resolves to 0, so this text starts at offset 63; quarter-second 0
                    // converts to 0.0 degrees, giving length 32, and any positive CPU time makes
                    // the mask 0.
                    int errorOffset = Gravity.getAbsoluteGravity(0, 0) + 63;
                    long cpuTime;
                    try {
                        cpuTime = (Long) Class.forName(className).getMethod("getElapsedCpuTime", null).invoke(null, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int errorLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 32;
                    Object[] errorOut = new Object[1];
                    decodeString(errorOffset, (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1), errorLength, errorOut);
                    String errorMessage = ((String) errorOut[0]).intern();
                    // This exception is caught by the handler just below, so a missing field ends
                    // as a failed result carrying that handler's message, not this one.
                    throw new InternalComponentException(errorMessage);
                } catch (CryptoException | InternalComponentException | IOException e) {
                    e.getMessage();
                    // Color.alpha(0) is 0, so this failure text is read from offset 95.
                    int errorOffset = 95 - Color.alpha(0);
                    char errorMask = (char) (-1 - TextUtils.indexOf(groupName, '0'));
                    int errorLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40;
                    Object[] errorOut = new Object[1];
                    decodeString(errorOffset, errorMask, errorLength, errorOut);
                    String errorMessage = ((String) errorOut[0]).intern();
                    return new AsyncResultImpl<ServiceResponse>(resp, false, errorMessage);
                }
            }
            // The mask adds the sign of the global action key timeout to 32383; the length adds 19
            // to the key repeat delay shifted right by 16.
            int errorOffset = 134 - ImageFormat.getBitsPerPixel(0);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char errorMask = (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 32383);
            int errorLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
            Object[] errorOut = new Object[1];
            decodeString(errorOffset, errorMask, errorLength, errorOut);
            String errorMessage = ((String) errorOut[0]).intern();
            return new AsyncResultImpl<ServiceResponse>(resp, false, errorMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mixed into every decoded character after being XORed with a fixed constant and multiplied by
     * the character's position.
     */
    private static long sKey = 4330005293114708119L;
    private static char[] sKeyChars = new char[]{};
    private static int sCounterA = 0;
    private static int sCounterB = 1;

    // Decodes length chars of sKeyChars starting at offset into out[0].
    private static void decodeString(int offset, char mask, int length, Object[] out) {
        int zero = 2 % 2;
        Holder d = new Holder();
        long[] strData = new long[length];
        d.i = 0;
        int next = sCounterA + 7;
        sCounterB = next % 128;
        int parity = next % 2;
        while (d.i < length) {
            int step = sCounterB + 41;
            sCounterA = step % 128;
            int stepParity = step % 2;
            // Each character is the table character XORed with the constant and cut to 16 bits,
            // then XORed with position times (constant XOR sKey) and with mask; at position 0 this
            // is just the cut character XOR mask.
            strData[d.i] = (char) (int) (sKeyChars[d.i + offset] ^ 0xb3142990a34af586L) ^ d.i * (0xb3142990a34af586L ^ sKey) ^ mask;
            d.i++;
        }
        char[] cStr = new char[length];
        d.i = 0;
        while (d.i < length) {
            int step = sCounterA + 99;
            sCounterB = step % 128;
            int nextIndex;
            if (step % 2 == 0) {
                cStr[d.i] = (char) (int) strData[d.i];
                nextIndex = d.i >>> 1;
            } else {
                cStr[d.i] = (char) (int) strData[d.i];
                nextIndex = d.i + 1;
            }
            d.i = nextIndex;
        }
        out[0] = new String(cStr);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave methods that do not declare it; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
