package util.provisioning;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import util.sdk.core.async.AsyncResultImpl;
import util.h.xy.callback.CryptoException;
import util.sdk.core.callback.crypto.CryptoProvider;
import util.sdk.core.codec.base64.Base64Codec;
import util.sdk.core.memory.MemoryUtils;
import util.sdk.text.decoder.CipherState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureDataTask extends ApiClient {
    private static int decodeState;
    private static int decodeSeed = 1;
    private static int branchSeed = 1;
    private static int branchState;

    private static long decodeKeyLong = 7325909611759656108L;
    private static int decodeKeyInt = 1099816108;
    private static char decodeKeyChar = '\u3b99';

    private final String className = SecureDataTask.class.getName();
    private final String primaryValue;
    private final String secondaryValue;
    private final JSONObject extras;

    public SecureDataTask(String primaryValue, String secondaryValue, JSONObject extras) {
        super(decodeEndpoint());
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.extras = extras;
    }

    // Computes the decoded value handed to the superclass constructor.
    private static String decodeEndpoint() {
        char c = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42218);
        int i = -427615601 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr = new Object[1];
        decodeString(StringDecoder.decode(""), StringDecoder.decode(""), c, i, StringDecoder.decode(""), objArr);
        return ((String) objArr[0]).intern();
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decodeString(String seed, String key, char seedMask, int keyOffset, String encoded, Object[] out) {
        int guard = 2 % 2;
        Object encodedChars;
        if (encoded != null) {
            int step = decodeState + 37;
            decodeSeed = step % 128;
            int parity = step % 2;
            encodedChars = encoded.toCharArray();
        } else {
            encodedChars = encoded;
        }
        char[] data = (char[]) encodedChars;
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        Object seedChars;
        if (seed != null) {
            int step = decodeState + 29;
            decodeSeed = step % 128;
            if (step % 2 == 0) {
                seed.toCharArray();
                ((Object) null).hashCode();
                throw null;
            }
            seedChars = seed.toCharArray();
            int next = decodeSeed + 11;
            decodeState = next % 128;
            int parity = next % 2;
        } else {
            seedChars = seed;
        }
        char[] seedArray = (char[]) seedChars;
        CipherState state = new CipherState();
        int seedLength = seedArray.length;
        char[] rotor = new char[seedLength];
        int keyLength = keyChars.length;
        char[] keyRotor = new char[keyLength];
        System.arraycopy(seedArray, 0, rotor, 0, seedLength);
        System.arraycopy(keyChars, 0, keyRotor, 0, keyLength);
        rotor[0] ^= seedMask;
        keyRotor[2] += (char) keyOffset;
        int dataLength = data.length;
        char[] result = new char[dataLength];
        state.index = 0;
        int step = decodeState + 93;
        decodeSeed = step % 128;
        int parity = step % 2;
        while (state.index < dataLength) {
            int previous = (state.index + 2) % 4;
            int target = (state.index + 3) % 4;
            state.value = (char) ((rotor[state.index % 4] * 32718 + keyRotor[previous]) % 65535);
            keyRotor[target] = (char) ((rotor[target] * 32718 + keyRotor[previous]) / 65535);
            rotor[target] = state.value;
            int position = state.index;
            char current = data[state.index];
            result[position] = (char) (int) (rotor[target] ^ current ^ (decodeKeyLong ^ 0x65aadbfa418ddcacL)
                    ^ (int) (decodeKeyInt ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (decodeKeyChar ^ 0x65aadbfa418ddcacL));
            state.index++;
        }
        out[0] = new String(result);
    }

    private AsyncResultImpl<ServiceResponse> createRequest(BinaryPayload binaryPayload) {
        int guard = 2 % 2;
        char c = (char) (View.resolveSizeAndState(0, 0, 0) + 63391);
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] objArr = new Object[1];
        decodeString(StringDecoder.decode(""), StringDecoder.decode(""), c, combineMeasuredStates, StringDecoder.decode(""), objArr);
        String message = ((String) objArr[0]).intern();
        AsyncResultImpl result = new AsyncResultImpl<>(binaryPayload, false, message);
        int next = branchSeed + 53;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Rebuilds the response JSON with every entry of its nested object run through the crypto provider.
    private byte[] buildPayload(ServiceResponse serviceResponse) {
        try {
            String reflectClassName = StringDecoder.decode("");
            try {
                Map<String, String> headers = serviceResponse.getHeaders();
                int intValue;
                try {
                    Object[] args = {""};
                    intValue = (Integer) Class.forName(reflectClassName).getMethod("", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int red = Color.red(0);
                Object[] objArr = new Object[1];
                decodeString("", "\u0000\u0000\u0000\u0000", (char) (-1 - intValue), red, "", objArr);
                String json = headers.get(((String) objArr[0]).intern());
                JSONObject jSONObject = new JSONObject(json);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char c = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i = 1180889198 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                Object[] objArr2 = new Object[1];
                decodeString("", "\u0000\u0000\u0000\u0000", c, i, "", objArr2);
                JSONObject nested = jSONObject.getJSONObject(((String) objArr2[0]).intern());
                Iterator<String> it = nested.keys();
                while (it.hasNext()) {
                    String str = it.next();
                    byte[] decrypted = CryptoProvider.getInstance().decrypt(Base64Codec.decode(nested.getString(str)));
                    byte[] encoded = Base64Codec.encode(decrypted);
                    nested.put(str, new String(encoded));
                }
                char c1 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int intValue1;
                try {
                    intValue1 = (Integer) Class.forName(reflectClassName).getMethod("", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] objArr3 = new Object[1];
                decodeString("", "\u0000\u0000\u0000\u0000", c1, (intValue1 >> 22) + 1180889199, "", objArr3);
                jSONObject.put(((String) objArr3[0]).intern(), nested);
                return jSONObject.toString().getBytes();
            } catch (JSONException | CryptoException e) {
                return null;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    protected Map<String, String> getDefaultHeaders()
            throws CryptoException, InternalComponentException {
        int guard = 2 % 2;
        Map<String, String> hashMap = new HashMap<>();
        float maxVolume = AudioTrack.getMaxVolume();
        char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9774);
        String probe = StringDecoder.decode("");
        int i = 229128977 - TextUtils.indexOf(probe, probe);
        Object[] objArr = new Object[1];
        decodeString(StringDecoder.decode(""), StringDecoder.decode(""), c, i, StringDecoder.decode(""), objArr);
        hashMap.put(((String) objArr[0]).intern(), this.primaryValue);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char c1 = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int trimmedLength = TextUtils.getTrimmedLength(probe);
        Object[] objArr2 = new Object[1];
        decodeString(StringDecoder.decode(""), StringDecoder.decode(""), c1, trimmedLength, StringDecoder.decode(""), objArr2);
        hashMap.put(((String) objArr2[0]).intern(), this.secondaryValue);
        char c2 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 428);
        int i2 = 1705118422 - Drawable.resolveOpacity(0, 0);
        Object[] objArr3 = new Object[1];
        decodeString(StringDecoder.decode(""), StringDecoder.decode(""), c2, i2, StringDecoder.decode(""), objArr3);
        hashMap.put(((String) objArr3[0]).intern(), this.extras.toString());
        int next = branchState + 27;
        branchSeed = next % 128;
        int parity = next % 2;
        return hashMap;
    }

    @Override
    protected AsyncResult<ServiceResponse> wrapResponse(ServiceResponse serviceResponse) {
        try {
            String probe = StringDecoder.decode("");
            int guard = 2 % 2;
            int responseCode = serviceResponse.getResponseCode();
            BinaryPayload binaryPayload = new BinaryPayload(responseCode);
            binaryPayload.initialize();
            binaryPayload.reset();
            binaryPayload.prepare();
            byte[] body = null;
            try {
                if (serviceResponse.getStatus() != ServiceResponse.ResponseStatus.SUCCESS) {
                    char c = (char) (Color.alpha(0) + 4259);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int i = 352664970
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] objArr = new Object[1];
                    decodeString("", "\u0000\u0000\u0000\u0000", c, i, "", objArr);
                    String message = ((String) objArr[0]).intern();
                    return new AsyncResultImpl<>(binaryPayload, false, message);
                }
                Map<String, String> headers = serviceResponse.getHeaders();
                if (headers != null) {
                    int next = branchSeed + 5;
                    branchState = next % 128;
                    int parity = next % 2;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char c = (char) (34369 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int i = TextUtils.indexOf(probe, probe) + 1060469719;
                    Object[] objArr = new Object[1];
                    decodeString("", "\u0000\u0000\u0000\u0000", c, i, "", objArr);
                    headers.containsKey(((String) objArr[0]).intern());
                    char c1 = (char) TextUtils.getTrimmedLength(probe);
                    int offsetBefore = TextUtils.getOffsetBefore(probe, 0);
                    Object[] objArr2 = new Object[1];
                    decodeString("", "\u0000\u0000\u0000\u0000", c1, offsetBefore, "", objArr2);
                    headers.containsKey(((String) objArr2[0]).intern());
                }
                char c = (char) (34368 - (ViewConfiguration.getEdgeSlop() >> 16));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i = 1060469720 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] objArr = new Object[1];
                decodeString("", "\u0000\u0000\u0000\u0000", c, i, "", objArr);
                if (!headers.containsKey(((String) objArr[0]).intern())) {
                    return createRequest(binaryPayload);
                }
                int next = branchState + 99;
                branchSeed = next % 128;
                int parity = next % 2;
                long longValue;
                try {
                    longValue = (Long) Class.forName("")
                            .getMethod("", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int metaOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                Object[] objArr2 = new Object[1];
                decodeString("", "\u0000\u0000\u0000\u0000",
                        (char) (1 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)), metaOffset,
                        "", objArr2);
                if (!headers.containsKey(((String) objArr2[0]).intern())) {
                    return createRequest(binaryPayload);
                }
                Map<String, String> responseHeaders = serviceResponse.getHeaders();
                char c1 = (char) (34368 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int measureOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1060469719;
                Object[] objArr3 = new Object[1];
                decodeString("", "\u0000\u0000\u0000\u0000", c1, measureOffset, "", objArr3);
                binaryPayload.setData(responseHeaders.get(((String) objArr3[0]).intern()));
                body = buildPayload(serviceResponse);
                if (body == null) {
                    int step = branchSeed + 9;
                    branchState = step % 128;
                    int stepParity = step % 2;
                    return createRequest(binaryPayload);
                }
                binaryPayload.setData(body);
                return new AsyncResultImpl<>(binaryPayload, true, null);
            } finally {
                MemoryUtils.clear(body);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
