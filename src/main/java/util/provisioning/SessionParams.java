/*
 * Builds the request headers for an API client from two session values and a persisted counter,
 * and turns response headers into a ServiceResponseData. The constructor restores the counter from
 * CardLocker, or seeds it from a SecureRandom created by reflection. Each getDefaultHeaders call
 * stores the current counter through buildAuthHeader and places it in a header. Header names and
 * the class name are decoded at runtime by decodeSingleString or decodeTableString, which read
 * static key fields set in the static initializer. Static step values, kept modulo 128, are
 * updated in most methods, and their parity picks between branches.
 */
package util.provisioning;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import util.chars.Counter;
import util.chars.Token;
import util.sdk.core.async.AsyncResultImpl;
import util.bytes.ByteCodec;
import util.h.xy.callback.CryptoException;
import util.core.wallet.storage.CardLocker;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *<p>
 * API client that sends a persisted counter and the session values as request headers.
 * </p>
 */

public class SessionParams extends ApiClient {

    private static final String className = SessionParams.class.getName();
    /**
     * Static step values shared by every instance. Each update adds a constant to one of them and
     * takes the sum modulo 128, so the stored values stay in 0..127.
     */
    private static int stateCounter;
    private static int stateIndex = 1;
    private static int tempCounter;
    private static int tempIndex = 1;
    /**
     * The per-instance counter sent in a header. It is restored from CardLocker or randomly seeded
     * at construction, and buildAuthHeader stores and advances it.
     */
    private long counter;
    /**
     * 16-bit key inputs for the two decoders. Each is XORed with a long mask and narrowed to its
     * low 16 bits before use.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char keyE;
    private static char[] keyChars;

    static {
        // initKeysB runs before initKeysA. Both must finish before any decode call, including the
        // one in the constructor's super call, because the decoders read these fields.
        initKeysB();
        initKeysA();
        int i = stateIndex + 19;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    static void initKeysA() {
        keyA = (char) 42684;
        keyB = (char) 37932;
        keyD = (char) 40524;
        keyE = (char) 16131;
    }
    
    static void initKeysB() {
        // keyChars is the lookup table that decodeTableString indexes, and keyC supplies that
        // table's row width.
        keyChars = new char[0];
        keyC = (char) 41643;
    }
    
    /**
     * Get default headers. These are default headers to be added to any request made to the api.
     * <p>
     *
     * @return the default headers.
     * @throws InternalComponentException if the counter cannot be stored
     * @throws CryptoException if the parent headers cannot be built
     */

    @Override
    protected Map<String, String> getDefaultHeaders() throws InternalComponentException, CryptoException {

    	int a = 02 % 2;
		int i = stateCounter;
		int j = i + 33;
		stateIndex = j % 128;
		int k = j % 2;
    	// The parent's headers are fetched first and then extended. Any put with a name already
    	// present replaces the parent's value.
    	Map<String, String> defaultHeaders = super.getDefaultHeaders();

        // Color.blue(0) is 0, so the decoded header name keeps 14 chars. Its value is firstValue.
        defaultHeaders.put(new String(decodeSingleString(StringDecoder.decode(""), 14 - Color.blue(0))).intern(), firstValue);

        // buildAuthHeader persists the counter before returning it, so each header build stores
        // and consumes one counter value.
        defaultHeaders.put(new String(decodeSingleString(StringDecoder.decode(""), 6 + TextUtils.getOffsetAfter(StringDecoder.decode(""), 0))).intern(),  Long.toString(buildAuthHeader()));

        // This header is added only when a second value was given through setValues.
        if (secondValue != null) {
			int l = stateIndex;
			int i1 = l + 21;
			stateCounter = i1 % 128;
			int j1 = i1 % 2;
            String string = StringDecoder.decode("");
            if (j1 != 0) {
                defaultHeaders.put(new String(decodeSingleString(string, 9 >>> ((ExpandableListView.getPackedPositionForChild(1, 0) > 1L ? 1 : (ExpandableListView.getPackedPositionForChild(1, 0) == 1L ? 0 : -1))))).intern(), secondValue);
			} else {
                defaultHeaders.put(new String(decodeSingleString(string, 18 - ((ExpandableListView.getPackedPositionForChild(0, 0) > 0L ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : -1))))).intern(), secondValue);
            }
        }

        return defaultHeaders;
    }

    /**
     * Wrap response.
     * <p>
     *
     * @param originalResponse the original response
     * @return the async result holding the response data read from the headers.
     */

    @Override
    protected AsyncResult<ServiceResponse> wrapResponse(ServiceResponse originalResponse) {
    	int k = 02 % 2;
        // The raw body is wrapped first. The remaining fields come from response headers, and any
        // header that is absent is read as null.
        ServiceResponseData data = new ServiceResponseData(originalResponse.getRawBody());
        String string = originalResponse.getHeaders().get(new String(decodeSingleString(StringDecoder.decode(""), 12 - ((ExpandableListView.getPackedPositionForChild(0, 0) > 0L ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : -1))))).intern());
        // Boolean.parseBoolean returns false for a missing header or for any text other than
        // "true" in any letter case.
        boolean success = Boolean.parseBoolean(originalResponse.getHeaders().get(new String(decodeSingleString(StringDecoder.decode(""), 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern()));
        String message = originalResponse.getHeaders().get(new String(decodeSingleString(StringDecoder.decode(""), 10 + View.MeasureSpec.getMode(0))).intern());
        // The format header holds a JSON array whose elements are copied, in order, into values.
        String format = originalResponse.getHeaders().get(new String(decodeSingleString(StringDecoder.decode(""), 12 + TextUtils.lastIndexOf(StringDecoder.decode(""), '0', 0))).intern());
        String[] values = null;
        try {
            // Without a format header, values stays null and null is passed to setValues.
            if (format != null) {
                JSONArray jsonArray = new JSONArray(format.trim());
                values = new String[jsonArray.length()];

                for (int i = 0; i < jsonArray.length(); ) {
					int l = stateIndex;
					int i1 = l + 53;
					stateCounter = i1 % 128;
					if (i1 % 2 != 0) {
                        values[i] = jsonArray.getString(i);
                        i += 119;
					} else {
                        values[i] = jsonArray.getString(i);
                        i++;
					}
					int i2 = stateIndex + 57;
					stateCounter = i2 % 128;
                }
            }
        } catch (JSONException e) {
            // values read before the failure are kept
        }
        // setDetail and setSuccess are each called twice. The later calls, which use
        // originalResponse, replace the values taken from the headers.
        data.setDetail(string);
        data.setValues(values);
        data.setMessage(message);
        data.setSuccess(success);
        data.setDetail(originalResponse.getDetail());
        data.setCode(originalResponse.getCode());
        data.setSuccess(originalResponse.isSuccess());

        return new AsyncResultImpl<ServiceResponse>(data, true, null);
    }

    /**
     * Both values stay null until setValues is called.
     */
    private  String firstValue;
    private  String secondValue;

    public SessionParams() {
        // Color.green(0) is 0, so the decoded string passed to ApiClient keeps 26 chars. The
        // counter is prepared right after the parent is built.
        super(decodeSingleString(StringDecoder.decode(""), 26 - Color.green(0)).intern());

        buildRequestBody();
    }


    /**
     * Restores the counter from the locker, or starts it at a random value.
     */
    private void buildRequestBody() {

    	int i3 = 02 % 2;
        int i = stateIndex + 77;
        stateCounter = i % 128;
        try {
            // The stored bytes are read as decimal text. A non-numeric value throws
            // NumberFormatException, which this method does not catch.
            byte[] stored = CardLocker.instance.load();
            if (stored != null) {
                int j = stateCounter + 57;
                stateIndex = j % 128;
                if (!ByteCodec.isEmpty(stored)) {
                    counter = Long.parseLong(new String(stored));
                    int k = stateCounter + 125;
                    stateIndex = k % 128;
                    int l = stateCounter + 75;
                    stateIndex = l % 128;
                    return;
                }
            }
        } catch (InternalComponentException e) {
            // A failed load is ignored, and control falls through to random seeding.
            e.getLocalizedMessage();
        }

        int m = stateIndex + 121;
        stateCounter = m % 128;
        if (m % 2 != 0) {
            int n = 8 / 0;
        }

        SecureRandom random;
        try {
            // Color.alpha(0) is 0 and PointF.length(0, 0) is 0, so the comparison yields 0. The
            // name is decoded with length 26 and shift 79, and the class is built through its
            // no-argument constructor and cast to SecureRandom.
            Class<?> clazz = Class.forName(decodeTableString("", 26 + Color.alpha(0), (byte) (79 + (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : (PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1)))));
            random = (SecureRandom) clazz.getDeclaredConstructor().newInstance();
        } catch (Throwable cu) {
            // rethrow the underlying cause unchanged
            Throwable cl = cu.getCause();
            // Reflection failures often wrap the real error. When a cause exists it is thrown,
            // otherwise the original throwable is thrown.
            if (cl != null) {
                throw sneakyThrow(cl);
            }
            throw sneakyThrow(cu);
        }

        // nextDouble is in [0, 1), so the seed is in [0, 9999900000). For example, 0.5 gives
        // 4999950000 after truncation to long.
        counter = (long) (random.nextDouble() * 9.9999E09);
        int p = stateCounter + 75;
        stateIndex = p % 128;
    }

    /**
     * Stores the current counter, advances it and returns the stored value.
     */
    private long buildAuthHeader() throws InternalComponentException {

    	int f = 02 % 2;
		int g = stateCounter;
		int h = g + 29;
		stateIndex = h % 128;
        long l;
		// The parity of the step sum picks a branch. Both branches store and return the current
		// counter; one sets it to zero afterward and the other adds one.
		if (h % 2 == 0) {
            String s1 = Long.toString(counter);
            // The value is stored before it is returned, so the locker holds the value just sent,
            // not the advanced one.
            CardLocker.instance.store(s1.getBytes());
            l = counter;
            counter = 0L;
		} else {
            String s1 = Long.toString(counter);
            CardLocker.instance.store(s1.getBytes());
            l = counter;
            counter = l + 1L;
        }
        int m = stateIndex + 13;
        stateCounter = m % 128;
        return l;
    }

    /**
     * Clears the stored counter.
     */
    public void releaseLocker() throws InternalComponentException {
    	int c = 02 % 2;
		int d = stateIndex;
		int e = d + 121;
		stateCounter = e % 128;
		if (e % 2 != 0) {
            // Only the persisted copy is removed. The in-memory counter of this instance is
            // unchanged.
            CardLocker.instance.clear();
            throw null;
		}
        CardLocker.instance.clear();
    }

    /**
     * Sets the values sent as request headers.
     *
     * @param first  value of the first header
     * @param second value of the optional header
     */
    public void setValues(String first, String second) {
    	int l1 = 02 % 2;
		int i2 = stateIndex;
		int j2 = i2 + 25;
		stateCounter = j2 % 128;
		int k2 = j2 % 2;
        // The values are only kept here and take effect on the next getDefaultHeaders call.
        secondValue = second;
        firstValue = first;
        int m2 = i2 + 89;
        stateCounter = m2 % 128;
        if (m2 % 2 != 0) {
            int n2 = 46 / 0;
        }
    }

    // Decodes a string enciphered in pairs of chars with a 16-round block cipher.
    private static String decodeSingleString(String a, int b) {
        // The input must be non-null with an even length, since each pass reads the char at total
        // + 1.
        char[] c = (char[]) null;

        int d2 = tempCounter;
		int e2 = d2 + 51;
		tempIndex = e2 % 128;
		int f2 = e2 % 2;
		if (a != null) {
            int k2 = tempCounter;
			int l2 = k2 + 81;
			tempIndex = l2 % 128;
			int m2 = l2 % 2;
			if (m2 == 0) {
                c = (char[]) a.toCharArray();
				throw null;
			}
            c = (char[]) a.toCharArray();
		} else {
            c = null;
        }
        Counter d = new Counter();
        char[] enc = c;

        char[] mes = new char[enc.length];
        d.total = 0;
        char[] block = new char[2];
        // Chars are processed two at a time as a block. The decrypted pair is written back at the
        // same positions.
        while (d.total < enc.length) {
            block[0] = enc[d.total];
            block[1] = enc[(d.total + 1)];
            int e = (tempCounter + 55) % 128;
            tempIndex = e;
            int f = e % 2;
            // sum starts at 58224, and each of the 16 rounds subtracts 40503, running the key
            // schedule in reverse.
            int sum = 58224;
            int r = 0;
            while (r < 16) {
                int g = tempIndex;
                int h = g + 49;
                tempCounter = h % 128;
                int i = h % 2;
                // In Java, + binds tighter than ^, so each term is (x + sum) ^ ((x << 4) + k) ^
                // ((x >>> 5) + k). The compound -= narrows the result to char, modulo 65536.
                // block[1] must be updated before block[0], because the second line uses the new
                // block[1].
                block[1] -= ((block[0] + sum) ^ (block[0] << 4) + (char) (keyD ^ 0xBB8C6DBE1FB6B16AL) ^ (block[0] >>> 5) + (char) (keyE ^ 0xBB8C6DBE1FB6B16AL));
                block[0] -= ((block[1] + sum) ^ (block[1] << 4) + (char) (keyA ^ 0xBB8C6DBE1FB6B16AL) ^ (block[1] >>> 5) + (char) (keyB ^ 0xBB8C6DBE1FB6B16AL));
                sum -= 40503;
                int j = g + 103;
                tempCounter = j % 128;
                int k = j % 2;
                ++r;
            }
            mes[d.total] = block[0];
            mes[(d.total + 1)] = block[1];
            d.total = d.total + 2;
        }


        // Only the first b chars are kept, so b must not exceed the input length.
        return (new String(mes, 0, b));
    }

    // Decodes a string by looking up char pairs in a keyed table.
    private static String decodeTableString(String encoded, int length, byte shift) {
        char[] encodedChars;
        if(encoded != null)
            encodedChars = encoded.toCharArray();
        else
            encodedChars = null;
        Token token = new Token();

        // The output is sized by length, not by the input. The input must still hold at least
        // length chars.
        char[] decoded = new char[length];
        char[] lbK = keyChars;
        if(lbK != null) {
            char[] lbKD = new char[lbK.length];
            for (int ck = 0; ck < lbKD.length; ++ck) {
                lbKD[ck] = (char) (lbK[ck] ^ 0xDC3D96E35DFEA2AEL);
            }
            lbK = lbKD;
        }
        char lbKC = (char)(keyC ^ 0xDC3D96E35DFEA2AEL);

        int end = decoded.length;
        // For an odd length, the last char is decoded alone by subtracting shift. The left-side
        // index is evaluated first, so both sides use the decremented end. For example, length 27
        // handles index 26 alone and pairs 0..25.
        if ((end & 0x1) != 0) {
            decoded[--end] = (char)(encodedChars[end] - shift);
        }

        if (end > 1) {
            token.token = 0;
            while (token.token < end) {
            	token.currentChar = encodedChars[token.token];
            	token.nextChar = encodedChars[(token.token + 1)];
            	// A pair of equal chars bypasses the table, and each char has shift subtracted.
            	if (token.currentChar == token.nextChar) {
                    decoded[token.token] = (char) (token.currentChar - shift);
            		decoded[(token.token + 1)] = (char) (token.nextChar - shift);
            	}
            	else {
                	// Each char is split into a row (char / width) and a column (char % width) of
                	// the square table.
                	token.current = token.currentChar / lbKC;
            		token.next = token.currentChar % lbKC;
                	token.s1 = token.nextChar / lbKC;
            		token.s2 = token.nextChar % lbKC;

                    // Same column: each row moves back one and wraps around. With width 5, row 0
                    // becomes (0 + 5 - 1) % 5 = 4.
                    if (token.next == token.s2) {
                    	int rotor = lbKC;

                    	token.current = (token.current + rotor - 1) % rotor;
                    	token.s1 = (token.s1 + rotor - 1) % rotor;

                    	int idx1 = token.current * rotor + token.next;
                    	int idx2 = token.s1 * rotor + token.s2;

                    	decoded[token.token] = lbK[idx1];
                        decoded[(token.token + 1)] = lbK[idx2];

                    }
                    else if (token.current == token.s1) {
                    	int rotor = lbKC;

                    	// Same row: each column moves back one, wrapping the same way.
                    	token.next = (token.next + rotor - 1) % rotor;
                    	token.s2 = (token.s2 + rotor - 1) % rotor;

                    	int idx1 = token.current * rotor + token.next;
                    	int idx2 = token.s1 * rotor + token.s2;

                    	decoded[token.token] = lbK[idx1];
                        decoded[(token.token + 1)] = lbK[idx2];

                    }
                    else {
                    	// Otherwise each char keeps its own row and takes the other char's column.
                    	int idx1 = token.current * lbKC + token.s2;
                    	int idx2 = token.s1 * lbKC + token.next;

                    	decoded[token.token] = lbK[idx1];
                        decoded[(token.token + 1)] = lbK[idx2];
                	}
				}

                token.token = token.token + 2;
            }

        }

        // The XOR with 0x359A is applied to every output char, including the odd tail and
        // equal-pair chars.
        for (int idx = 0; idx < length; ++idx)
            decoded[idx] ^= 0x359A;

        return new String(decoded);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked exception passes through without being
        // declared. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
