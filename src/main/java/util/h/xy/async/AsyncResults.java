/*
 * Static factories that build AsyncResultImpl instances for success and failure outcomes, with
 * fixed or caller-supplied codes and messages. Most factories pass value, false, a message and a
 * code; wrapNoError alone passes true with a null message and no code, and the two-argument form
 * takes only a message and a code. After building its result, each method moves the shared opIndex
 * or lastOpIndex on modulo 128, often reading one and writing the other, and some test the parity
 * of the new sum before returning.
 */
package util.h.xy.async;

import com.welrotec.mfs.mwsdk.dcm.DCMErrorCodes;
import com.welrotec.mfs.mwsdk.dcm.DCMErrorMessage;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import java.util.HashMap;

import util.bytes.ByteCodec;
import util.sdk.core.async.AsyncResultImpl;
import util.strings.ErrorMessages;
import util.strings.StringTable;

public final class AsyncResults {

    /**
     * Shared by every factory, and methods that read opIndex write lastOpIndex and the reverse, so
     * the outcome of one call depends on which factories ran before it.
     */
    private static int opIndex = 1;
    private static int lastOpIndex;

    public static <T> AsyncResult<T> success(T value) {
        AsyncResult<T> r = new AsyncResultImpl<>(value, false, ErrorMessages.ERROR_MSG_DEFAULT, 1017);

        int opIndex2 = opIndex;
        // ((a | 0x33) << 1) - (a ^ 0x33) equals a + 51, so the initial opIndex of 1 leaves
        // lastOpIndex at 52.
        int next = ((opIndex2 | 0x33) << 1) - (opIndex2 ^ 0x33);
        lastOpIndex = next % 128;
        return r;
    }

    public static <T> AsyncResult<T> successWithMessage(T value, String message) {
        // Unlike success, the code here is -1 and the message comes from the caller.
        AsyncResult<T> r = new AsyncResultImpl<>(value, false, message, -1);

        int opIndex3 = opIndex + 79;
        lastOpIndex = opIndex3 % 128;
        return r;
    }

    public static <T> AsyncResult<T> failure(DCMErrorCodes errorCode, String errorMessage) {
        AsyncResult<T> r = new AsyncResultImpl<>(null, false, errorMessage, errorCode.getCode());

        int opIndex4 = opIndex;
        int next = (opIndex4 & 0x25) + (opIndex4 | 0x25);
        lastOpIndex = next % 128;
        return r;
    }

    public static <T> AsyncResult<T> failureFromException(Exception e) {
        // e.getMessage() is read first, so a null exception throws NullPointerException; from the
        // initial opIndex of 1 the sum below is 66, which is even, so the result is returned.
        AsyncResult<T> r = new AsyncResultImpl<T>(e.getMessage(), 1011);

        int opIndex5 = opIndex + 65;
        lastOpIndex = opIndex5 % 128;
        if (opIndex5 % 2 != 0) {
            throw null;
        }
        return r;
    }

    public static <T> AsyncResult<T> wrapValue(T v) {
        AsyncResult<T> r = new AsyncResultImpl<T>(v, false, ErrorMessages.ERROR_MSG_ALT, 1016);

        int opIndex6 = lastOpIndex + 63;
        opIndex = opIndex6 % 128;
        if (opIndex6 % 2 == 0) {
            throw null;
        }
        return r;
    }

    public static <T> AsyncResult<T> wrapValueWithMessage(T value, String msg) {
        AsyncResult<T> r = new AsyncResultImpl<T>(value, false, msg, 1012);

        int opIndex7 = lastOpIndex + 15;
        opIndex = opIndex7 % 128;
        if (opIndex7 % 2 == 0) {
            int trap = 65 / 0;
        }
        return r;
    }

    public static <T> AsyncResult<T> wrapNoError(T v) {
        // Takes the three-argument constructor, so this result carries no code and no message.
        AsyncResult<T> r = new AsyncResultImpl<T>(v, true, null);

        int opIndex8 = lastOpIndex;
        int next = (opIndex8 & 0x75) + (opIndex8 | 0x75);
        opIndex = next % 128;
        return r;
    }

    public static <T> AsyncResult<T> wrapWithMessage(T value, String msg) {
        AsyncResult<T> r = new AsyncResultImpl<T>(value, false, msg, 1013);

        int opIndex9 = opIndex + 43;
        lastOpIndex = opIndex9 % 128;
        if (opIndex9 % 2 != 0) {
            int trap = 81 / 0;
        }
        return r;
    }

    public static <T> AsyncResult<T> failureWithCode(int code) {
        HashMap<String, Object> m = new HashMap<String, Object>();
        // Stores ByteCodec.intToHex(code) under DETAIL_CODE_KEY while the same code also becomes
        // the numeric code of the result.
        m.put(StringTable.DETAIL_CODE_KEY, ByteCodec.intToHex(code));

        AsyncResult<T> r = new AsyncResultImpl<T>(null, false,
                DCMErrorMessage.ERROR_MSG_DEVICE_SUSPICIOUS, code, m);

        int opIndex10 = lastOpIndex + 15;
        opIndex = opIndex10 % 128;
        if (opIndex10 % 2 == 0) {
            throw null;
        }
        return r;
    }

    public static <T> AsyncResult<T> failureWithErrorCode(DCMErrorCodes code, String message) {
        AsyncResult<T> r = new AsyncResultImpl<T>(null, false, message,
                code.getCode());

        int opIndex11 = opIndex + 1;
        lastOpIndex = opIndex11 % 128;
        return r;
    }

    public static <T> AsyncResult<T> failureWithValue(T value, String errorMessage) {
        AsyncResult<T> r = new AsyncResultImpl<T>(value, false, errorMessage, 1011);

        int opIndex12 = lastOpIndex + 53;
        opIndex = opIndex12 % 128;
        return r;
    }

    public static <T> AsyncResult<T> failureWithMessage(String errorMessage) {
        AsyncResult<T> r = new AsyncResultImpl<T>(null, false, errorMessage, 1010);

        int opIndex13 = opIndex;
        // (a ^ 0x19) + ((a & 0x19) << 1) equals a + 25; from the initial opIndex of 1 the sum is
        // 26, which is even, so no division runs.
        int next = (opIndex13 ^ 0x19) + ((opIndex13 & 0x19) << 1);
        lastOpIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 43 / 0;
        }
        return r;
    }

    public static <T> AsyncResult<T> missingCardId() {
        // Carries no value, only the fixed card-id-null message and code 2001.
        AsyncResult<T> r = new AsyncResultImpl<T>(DCMErrorMessage.ERROR_MSG_DIGITAL_CARD_ID_NULL, 2001);

        int opIndex14 = lastOpIndex;
        int next = (opIndex14 & 0x65) + (opIndex14 | 0x65);
        opIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return r;
    }

    public static <T> AsyncResult<T> failureWithDetails(
            DCMErrorCodes code, String msg, HashMap<String, Object> details) {

        AsyncResult<T> r = new AsyncResultImpl<T>(null, false, msg, code.getCode(), details);

        int opIndex15 = lastOpIndex;
        int next = (opIndex15 & 0x63) + (opIndex15 | 0x63);
        opIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return r;
    }

    public static <T> AsyncResult<T> failureFromThrowable(Exception t) {
        int opIndex16 = opIndex;
        // Equals opIndex + 89; from the initial 1 the sum is 90, which is even, so the type check
        // below is reached.
        int next = ((opIndex16 | 0x59) << 1) - (opIndex16 ^ 0x59);
        lastOpIndex = next % 128;
        if (next % 2 != 0) {
            boolean internal = t instanceof InternalComponentException;
            throw null;
        }

        // An InternalComponentException keeps its own code from getmErrorCode, and any other
        // exception is reported with 1009; both cases take the exception's message.
        if (t instanceof InternalComponentException) {
            InternalComponentException ice = (InternalComponentException) t;
            AsyncResult<T> r = new AsyncResultImpl<>(t.getMessage(), ice.getmErrorCode());

            int opIndex17 = opIndex + 37;
            lastOpIndex = opIndex17 % 128;
            if (opIndex17 % 2 != 0) {
                throw null;
            }
            return r;
        } else {
            AsyncResult<T> r = new AsyncResultImpl<>(t.getMessage(), 1009);

            int opIndex18 = lastOpIndex + 117;
            opIndex = opIndex18 % 128;
            return r;
        }
    }
}
