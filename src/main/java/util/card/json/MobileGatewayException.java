/*
 * Holds an SDK error code, an optional server error code, an HTTP status, a message and a causing
 * exception behind the MobileGatewayError interface, and writes one error log line every time an
 * instance is built. The five-argument constructor stores the fields, rebuilds a log tag and three
 * label strings with decodeShifted, and passes them to SecureLogManager together with the message,
 * the status and the stack trace. The two constructors that take a String server code first
 * delegate with INTERNAL_ERROR and then call mapErrorCode. mapErrorCode picks a branch by the
 * code's hash and confirms it with an exact comparison against text rebuilt by decodeShifted or
 * decodeXor. The static counters stateA, stateB, guardA and guardB are shared by all instances and
 * helpers, and any checked throwable raised along the way is rethrown unchecked through
 * sneakyThrow.
 */
package util.card.json;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;

import app.strings.StringDecoder;
import util.card.cipher.state.ShiftCursor;
import util.card.cipher.state.XorCursor;
import util.log.SecureLogManager;
import util.strings.ErrorFormatter;

/**
 * Implements the interface as a plain value holder: the class extends no Throwable, so instances
 * are created and handed to callers rather than thrown. Callers read the stored fields only
 * through the five getters. Construction always has a logging side effect, so building an instance
 * just to inspect it still produces a log entry.
 */
public final class MobileGatewayException implements MobileGatewayError {
    /**
     * Counter pair written only by decodeShifted and decodeXor. Every write stores a sum reduced
     * modulo 128, so both values stay in 0..127. stateA is written only inside the reverse loop of
     * decodeShifted. Every other update writes stateB from stateA plus a constant.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Starts as the code given to the primary constructor. mapErrorCode may replace it, and every
     * branch of that method's final switch assigns it, so after a String-code constructor returns
     * normally this field always holds the mapped value.
     */
    private MGErrorCode sdkErrorCode;
    /**
     * Stored exactly as passed. It also begins the log line, where a null message is written as
     * the text null by Java string concatenation.
     */
    private String message;
    /**
     * Null for every instance built by the shorter constructors. Only the five-argument
     * constructor can supply one, and its stack trace is appended to the log line through
     * ErrorFormatter.
     */
    private Exception causingException;
    /**
     * Set to -1 by the constructors that take no status, so -1 means not supplied. The value is
     * logged and returned unchanged.
     */
    private int httpStatusCode;
    /**
     * Starts at -1 unless the five-argument constructor receives a value. mapErrorCode overwrites
     * it only on its default branch, and only when the server code string parses as an int.
     */
    private int serverErrorCode;
    /**
     * Second counter pair, used by mapErrorCode and by every getter. Each write stores a sum
     * modulo 128 into one field, computed from the other field or from a local copy of it. Because
     * the pair is static, calls on any instance move the same counters.
     */
    private static int guardA = 0;
    private static int guardB = 1;
    /**
     * Read only in decodeShifted. There it is XORed with a long constant and narrowed to int to
     * give the amount subtracted from every shifted char. Changing it changes every string
     * decodeShifted produces, including the log tag and the strings that mapErrorCode compares
     * against.
     */
    private static int xorKey = 1284618294;
    /**
     * Read only in decodeXor. There it is XORed with a long constant to form a mask that is mixed
     * into every char. Changing it changes every string decodeXor returns, and so changes which
     * server codes mapErrorCode recognises.
     */
    private static long xorKeyLong = -46235125379053612L;

    /**
     * Primary constructor; all four other constructors delegate here. Because of that, every
     * instance logs exactly once during construction, and the log happens before any mapErrorCode
     * call made by a delegating constructor.
     */
    public MobileGatewayException(MGErrorCode sdkErrorCode, int serverErrorCode, int httpStatusCode, String message, Exception causingException) {
        try {
            // Both decoded strings are used again further down. className names the class whose
            // static methods are invoked reflectively, and probeText is passed both to
            // getGidForName and to platform text helpers whose results feed the decode parameters.
            String probeText = StringDecoder.decode("GvqtH");
            String className = StringDecoder.decode("GvqtQ");
            // Fields are assigned before any decoding or reflection. If a later step throws,
            // construction fails as a whole and no partly built instance escapes.
            this.sdkErrorCode = sdkErrorCode;
            this.serverErrorCode = serverErrorCode;
            this.message = message;
            this.causingException = causingException;
            this.httpStatusCode = httpStatusCode;
            // Each decode parameter is a base constant adjusted by the result of a platform call.
            // The length and rotation have to fit the encoded text: a length above its char count
            // makes decodeShifted throw ArrayIndexOutOfBoundsException, and a different length or
            // rotation yields different text.
            int tagShift = Drawable.resolveOpacity(0, 0) + 106;
            int tagLength;
            int groupId;
            try {
                // Both methods are static and are invoked with a null receiver. Only the thread
                // id's bits from position 22 upward affect the result. For example, a tid of 12345
                // shifts to 0, which gives tagLength 4, and any tid below 4194304 gives the same
                // 4.
                tagLength = 4 - (((Integer) Class.forName(className).getMethod("myTid", null).invoke(null, null)).intValue() >> 22);
                Object[] args = {probeText};
                // The group id found for probeText is negated to form the rotation. decodeShifted
                // rotates only for values above zero, so a positive or zero group id leaves the
                // tag unrotated.
                groupId = (Integer) Class.forName(className).getMethod("getGidForName", String.class).invoke(null, args);
            } catch (Throwable reflectionError) {
                // Reflection wraps an exception thrown by the invoked method in an
                // InvocationTargetException. Rethrowing getCause() surfaces that original
                // exception, while lookup failures that have no cause are rethrown as they are.
                // The outer catch then passes either one on unchecked.
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionError;
            }
            Object[] tagOut = new Object[1];
            // Passing true makes decodeShifted reverse the chars after the optional rotation. The
            // decoded text comes back in slot 0 of tagOut, because the helper returns nothing.
            decodeShifted(tagShift, true, tagLength, -groupId, StringDecoder.decode("Gvqta"), tagOut);
            // intern() returns the pooled instance of equal text. It leaves the content unchanged,
            // so the tag string passed to the logger has the same characters either way.
            String tag = ((String) tagOut[0]).intern();
            int codeShift = 66 - TextUtils.indexOf(probeText, '0', 0, 0);
            // The maximum key code is shifted right by 16, so any count below 65536 contributes 0
            // and codeLength stays 1.
            int codeLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // This is the signum of the packed position, negated: a positive position gives -1,
            // zero gives 0 and a negative one gives 1. decodeShifted rotates only for values above
            // zero, so only a negative packed position would rotate this label.
            int codeRotation = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] codeOut = new Object[1];
            decodeShifted(codeShift, true, codeLength, codeRotation, StringDecoder.decode("Gvqty"), codeOut);
            String codeLabel = ((String) codeOut[0]).intern();
            // String.valueOf renders the enum constant's name, or the text null for a null code.
            // This is the code as passed to the constructor, not a mapped one.
            String codeText = String.valueOf(sdkErrorCode);
            float minVolume = AudioTrack.getMinVolume();
            // The signum of the minimum volume, plus 67. The same signum is taken again on the
            // next call and subtracted from 1 to give the length, so a positive volume shifts by
            // 68 with length 0 and a zero volume shifts by 67 with length 1.
            int statusShift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 67;
            float minVolumeAgain = AudioTrack.getMinVolume();
            int statusLength = 1 - (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1);
            // One plus the group part of packed position 0. decodeShifted rotates only when this
            // is above zero.
            int statusRotation = ExpandableListView.getPackedPositionGroup(0L) + 1;
            Object[] statusOut = new Object[1];
            decodeShifted(statusShift, true, statusLength, statusRotation, StringDecoder.decode("GvqtF"), statusOut);
            String statusLabel = ((String) statusOut[0]).intern();
            // Fling velocity and jump-tap timeout are each shifted right by 16, so any value below
            // 65536 adds nothing. In that case the shift is 67 and the length is 1.
            int causeShift = 67 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int causeLength = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long packedPositionAgain = ExpandableListView.getPackedPositionForChild(0, 0);
            int causeRotation = -(packedPositionAgain < 0L ? -1 : packedPositionAgain == 0L ? 0 : 1);
            Object[] causeOut = new Object[1];
            decodeShifted(causeShift, true, causeLength, causeRotation, StringDecoder.decode("GvqtX"), causeOut);
            // The pieces are concatenated in a fixed order: message, code label, SDK code, status
            // label, HTTP status, cause label, stack trace. Because this line runs before any
            // mapErrorCode call, an instance built from a String server code logs INTERNAL_ERROR
            // here and not the mapped code.
            SecureLogManager.logError(tag, message + codeLabel + codeText + statusLabel + httpStatusCode + ((String) causeOut[0]).intern() + ErrorFormatter.stackTraceToString(this.causingException));
        } catch (Throwable undeclared) {
            // The type argument of sneakyThrow is inferred as an unchecked type here. That lets
            // the constructor declare no throws clause while still rethrowing reflection failures,
            // and their causes, unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Passes -1 as the server code and null as the cause, so getServerErrorCode returns -1 and the
     * logged stack trace comes from a null exception.
     */
    public MobileGatewayException(MGErrorCode sdkErrorCode, int httpStatusCode, String message) {
        this(sdkErrorCode, -1, httpStatusCode, message, null);
    }

    /**
     * Passes -1 for both the server code and the HTTP status, meaning neither was supplied. The
     * log line shows -1 as the status.
     */
    public MobileGatewayException(MGErrorCode sdkErrorCode, String message) {
        this(sdkErrorCode, -1, -1, message, null);
    }

    /**
     * The string server code is never stored as given. serverErrorCode starts at -1 and is
     * overwritten only when mapErrorCode reaches its default branch and the string parses as an
     * int. Mapping runs after the primary constructor has already logged.
     */
    public MobileGatewayException(String serverErrorCode, int httpStatusCode, String message) {
        this(MGErrorCode.INTERNAL_ERROR, -1, httpStatusCode, message, null);
        mapErrorCode(serverErrorCode);
    }

    /**
     * Same as the constructor above but without an HTTP status, which stays -1. A null serverCode
     * fails inside mapErrorCode with a NullPointerException, after the log line has already been
     * written.
     */
    public MobileGatewayException(String serverErrorCode, String message) {
        this(MGErrorCode.INTERNAL_ERROR, -1, -1, message, null);
        mapErrorCode(serverErrorCode);
    }

    // Shifts each char, then optionally rotates and reverses the result.
    private static void decodeShifted(int shift, boolean reverse, int length, int rotation, String encoded, Object[] result) {
        // source starts as the String itself, so a null encoded is cast to a null char[]. Reading
        // chars[0] then throws NullPointerException, while a length of 0 skips the loop and
        // returns an empty string.
        Object source = encoded;
        int zero = 2 % 2;
        if (encoded != null) {
            // Advances the shared counter pair. stateB keeps the sum modulo 128, and the parity is
            // computed but not read.
            int step = stateA + 65;
            stateB = step % 128;
            int parity = step % 2;
            source = encoded.toCharArray();
        }
        char[] chars = (char[]) source;
        ShiftCursor cursor = new ShiftCursor();
        // The output has exactly length chars, whatever the encoded string's length. Extra source
        // chars are ignored, and a shorter source makes the loop throw
        // ArrayIndexOutOfBoundsException.
        char[] decoded = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            cursor.current = chars[cursor.index];
            // Each output char is the source char plus shift, minus a fixed amount derived from
            // xorKey. Char arithmetic wraps modulo 65536. For example, with shift 67 and a
            // subtrahend S, source char c becomes (c + 67 - S) & 0xFFFF.
            decoded[cursor.index] = (char) (cursor.current + shift);
            // The long XOR is narrowed with (int), which keeps its low 32 bits. The compound -=
            // then narrows the result back to char.
            decoded[cursor.index] -= (int) (xorKey ^ 0x27aa0f814c91b815L);
            cursor.index++;
            int step = stateA + 91;
            stateB = step % 128;
            int parity = step % 2;
        }
        // Rotates left by rotation places. For example, with length 4, "abcd" and rotation 1, the
        // first char of copy goes to index 3 and chars 1..3 move to 0..2, giving "bcda". A
        // rotation above length makes arraycopy throw, and zero or a negative rotation skips this
        // step.
        if (rotation > 0) {
            cursor.offset = rotation;
            // Rotating in place would overwrite chars before they are moved, so the step works
            // from a full copy.
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - cursor.offset, cursor.offset);
            System.arraycopy(copy, cursor.offset, decoded, 0, length - cursor.offset);
            int step = stateA + 41;
            stateB = step % 128;
            int parity = step % 2;
        }
        // Reversal runs after rotation. Continuing the example, "abcd" with rotation 1 first
        // becomes "bcda" and then "adcb".
        if (reverse) {
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int step = stateB + 31;
                stateA = step % 128;
                if (step % 2 != 0) {
                    reversed[cursor.index] = decoded[length % cursor.index % 0];
                } else {
                    // Mirror index: position i takes the char at length - i - 1, so position 0
                    // takes the last char and the last position takes the first.
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                }
                cursor.index++;
            }
            decoded = reversed;
        }
        // The result goes into slot 0 of the caller's one-element array. Every caller in this
        // class passes a fresh array and reads slot 0 straight afterwards.
        result[0] = new String(decoded);
    }

    // XORs each char with a position-dependent key.
    private static void decodeXor(String encoded, int key, Object[] result) {
        int zero = 2 % 2;
        // A null encoded gives a null array, and chars.length on the next statement but one then
        // throws NullPointerException. An empty string yields an empty result.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        XorCursor cursor = new XorCursor();
        cursor.key = key;
        int length = chars.length;
        // Each slot is a long, and the index is cast to long before the multiplication, so index
        // times key is computed without int overflow before it is mixed in.
        long[] mixed = new long[length];
        cursor.index = 0;
        while (cursor.index < chars.length) {
            int step = stateA + 101;
            stateB = step % 128;
            int parity = step % 2;
            // Java binds * tighter than ^, so this computes c XOR (i * key) XOR mask, where the
            // mask is xorKeyLong XOR a fixed constant. At index 0 the product is 0, so the first
            // char depends only on the mask. Index 1 mixes in the key once, index 2 mixes in twice
            // the key, and so on.
            mixed[cursor.index] = chars[cursor.index] ^ (long) cursor.index * cursor.key ^ (xorKeyLong ^ 0x7518866514724ad5L);
            cursor.index++;
        }
        char[] decoded = new char[length];
        cursor.index = 0;
        // Advances the shared counters once between the two passes. The parity is computed but not
        // read.
        int step = stateA + 9;
        stateB = step % 128;
        int parity = step % 2;
        while (cursor.index < chars.length) {
            int loopStep = stateA + 87;
            stateB = loopStep % 128;
            int next;
            if (loopStep % 2 == 0) {
                decoded[cursor.index] = (char) (int) mixed[cursor.index];
                next = cursor.index % 0;
            } else {
                // Narrowing through int to char keeps the low 16 bits of the mixed value. The
                // higher bits of the mask and the product therefore drop out of the result.
                decoded[cursor.index] = (char) (int) mixed[cursor.index];
                // Moves to the next position. The loop ends once every char of the encoded string
                // has been narrowed.
                next = cursor.index + 1;
            }
            cursor.index = next;
        }
        // The result goes into slot 0 of the caller's array, the same out-parameter convention
        // decodeShifted uses.
        result[0] = new String(decoded);
    }

    // Maps a server error code to the matching SDK error code; unknown codes become SERVER_ERROR.
    private void mapErrorCode(String serverCode) {
        // The result is computed through nested labeled blocks. break matched keeps the current
        // matchIndex, while leaving the unmatched block sets it to -1. The final switch then turns
        // the index into an MGErrorCode.
        try {
            // Starts at 2 because the hash 1507425 branch breaks to matched without assigning an
            // index. A match there therefore maps to UNKNOWN_CARD_PRODUCT.
            int matchIndex = 2;
            int zero = 2 % 2;
            // A null serverCode throws NullPointerException here, and the outer catch rethrows it
            // unchanged. The hash only picks a branch: each branch still compares the full string
            // with equals, because different strings can share a hash code.
            int hashCode = serverCode.hashCode();
            matched: {
                unmatched: {
                    // Hash 1537214 skips this whole block and is handled by the RESOURCE_NOT_FOUND
                    // comparison that follows it.
                    if (hashCode != 1537214) {
                        String probeText = StringDecoder.decode("Gvqt3");
                        idvMethod: {
                            // Hash 1626587 skips to the comparison after this block, and a match
                            // there leads to UNKONOWN_IDV_METHOD.
                            if (hashCode != 1626587) {
                                // Hash 434844702 skips to the comparison after this block, and a
                                // match there leads to INTERNAL_ERROR.
                                if (hashCode != 434844702) {
                                    String className = StringDecoder.decode("GvqtO");
                                    // Set only in branches that call a method reflectively and
                                    // catch a failure. Those branches leave the lookup switch,
                                    // either with plain break or with break lookup, and land on
                                    // the rethrow below.
                                    Throwable reflectionError;
                                    // The cases are split across nested switches, each default
                                    // passing the hash on to the next. Apart from reflection
                                    // failures, every path through them ends in break matched or
                                    // break unmatched.
                                    lookup: switch (hashCode) {
                                        case 1507423:
                                            {
                                                // The signum of the converted degrees, plus 83,
                                                // gives the shift. The bits per pixel of format 0,
                                                // subtracted from 3, give the length.
                                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                int shift = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 83;
                                                int length = 3 - ImageFormat.getBitsPerPixel(0);
                                                int threadId;
                                                try {
                                                    // Only the thread id's bits from 22 upward matter,
                                                    // because the rotation is 2 - (tid >> 22). Any tid
                                                    // below 4194304 therefore gives rotation 2.
                                                    threadId = (Integer) Class.forName(className).getMethod("myTid", null)
                                                            .invoke(null, null);
                                                } catch (Throwable thrown) {
                                                    reflectionError = thrown;
                                                    // A plain break here leaves the lookup switch
                                                    // itself, so it reaches the rethrow code below, the
                                                    // same target that break lookup reaches.
                                                    break;
                                                }
                                                Object[] decoded = new Object[1];
                                                decodeShifted(shift, false, length, 2 - (threadId >> 22), StringDecoder.decode("GvqGt"), decoded);
                                                // A mismatch after a hash hit goes to unmatched.
                                                // Such a code is then treated like any unknown code:
                                                // SERVER_ERROR if it is numeric, INTERNAL_ERROR
                                                // otherwise.
                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                    matchIndex = 0;
                                                    break matched;
                                                }
                                                break unmatched;
                                            }
                                        case 1507424:
                                            {
                                                // The long-press timeout shifted right by 16 adds 0
                                                // for any timeout below 65536 ms, leaving the shift
                                                // at 83.
                                                int shift = (ViewConfiguration.getLongPressTimeout() >> 16) + 83;
                                                int length = 3 - TextUtils.lastIndexOf(probeText, '0', 0, 0);
                                                int rotation = 2 - ExpandableListView.getPackedPositionGroup(0L);
                                                Object[] decoded = new Object[1];
                                                decodeShifted(shift, true, length, rotation, StringDecoder.decode("GvqGf"), decoded);
                                                if (!serverCode.equals(((String) decoded[0]).intern())) {
                                                    break unmatched;
                                                }
                                                int step = guardA + 31;
                                                guardB = step % 128;
                                                if (step % 2 == 0) {
                                                    matchIndex = 0;
                                                    break matched;
                                                }
                                                matchIndex = 1;
                                                break matched;
                                            }
                                        case 1507425:
                                            {
                                                // The key is 51193 plus the long-press timeout
                                                // shifted right by 16, so it stays 51193 for any
                                                // timeout below 65536 ms. decodeXor multiplies it by
                                                // each char's index.
                                                int key = (ViewConfiguration.getLongPressTimeout() >> 16) + 51193;
                                                Object[] decoded = new Object[1];
                                                decodeXor(StringDecoder.decode("GvqtK"), key, decoded);
                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                    // No assignment here: matchIndex keeps its starting
                                                    // value 2, which the final switch maps to
                                                    // UNKNOWN_CARD_PRODUCT.
                                                    break matched;
                                                }
                                                break unmatched;
                                            }
                                        case 1507426:
                                            {
                                                // The key subtracts whatever MotionEvent returns
                                                // when asked to name probeText as an axis. decodeXor
                                                // uses the key as its per-position multiplier.
                                                int key = 58896 - MotionEvent.axisFromString(probeText);
                                                Object[] decoded = new Object[1];
                                                decodeXor(StringDecoder.decode("Gvqtg"), key, decoded);
                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                    matchIndex = 3;
                                                    break matched;
                                                }
                                                break unmatched;
                                            }
                                        case 1507427:
                                            {
                                                int key = 30161 - TextUtils.indexOf(probeText, probeText, 0, 0);
                                                Object[] decoded = new Object[1];
                                                decodeXor(StringDecoder.decode("Gvqte"), key, decoded);
                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                    matchIndex = 4;
                                                    break matched;
                                                }
                                                break unmatched;
                                            }
                                        case 1507428:
                                            {
                                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                                // The signum of the packed position is subtracted
                                                // from 39156. A zero position leaves the key at
                                                // 39156.
                                                int key = 39156 - (packedPosition < 0L ? -1
                                                        : packedPosition == 0L ? 0 : 1);
                                                Object[] decoded = new Object[1];
                                                decodeXor(StringDecoder.decode("GvqtW"), key, decoded);
                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                    matchIndex = 5;
                                                    break matched;
                                                }
                                                break unmatched;
                                            }
                                        case 1507429:
                                            {
                                                // The fading-edge length shifted right by 16 adds 0
                                                // for any length below 65536.
                                                int key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 55579;
                                                Object[] decoded = new Object[1];
                                                decodeXor(StringDecoder.decode("Gvqth"), key, decoded);
                                                if (!serverCode.equals(((String) decoded[0]).intern())) {
                                                    break unmatched;
                                                }
                                                int step = guardB + 9;
                                                guardA = step % 128;
                                                matchIndex = step % 2 != 0 ? 97 : 6;
                                                break matched;
                                            }
                                        case 1507430:
                                            {
                                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                // The signum of the fraction computed from a zero
                                                // complex value is subtracted from 9013 to give the
                                                // key.
                                                int key = 9013 - (fraction > 0.0F ? 1
                                                        : fraction == 0.0F ? 0 : -1);
                                                Object[] decoded = new Object[1];
                                                decodeXor(StringDecoder.decode("GvqtL"), key, decoded);
                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                    matchIndex = 7;
                                                    break matched;
                                                }
                                                break unmatched;
                                            }
                                        default:
                                            // Second hash range. A match here leaves this switch
                                            // with a plain break and then reaches the break
                                            // matched after the lookup switch, keeping matchIndex
                                            // 9 or 10.
                                            switch (hashCode) {
                                                case 1567006:
                                                    {
                                                        int shift = 84 - View.resolveSize(0, 0);
                                                        // The scroll-bar size is shifted right by 8, so any
                                                        // size below 256 adds nothing and the length stays
                                                        // 4.
                                                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 4;
                                                        int rotation = TextUtils.getOffsetBefore(probeText, 0) + 2;
                                                        Object[] decoded = new Object[1];
                                                        decodeShifted(shift, false, length, rotation, StringDecoder.decode("Gvqt6"), decoded);
                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                            matchIndex = 9;
                                                            break;
                                                        }
                                                        break unmatched;
                                                    }
                                                case 1567007:
                                                    {
                                                        int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 84;
                                                        int length = (KeyEvent.getMaxKeyCode() >> 16) + 4;
                                                        // The pressed-state duration shifted right by 16 is
                                                        // 0 for any duration below 65536 ms, which gives
                                                        // rotation 1.
                                                        int rotation = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                                        Object[] decoded = new Object[1];
                                                        decodeShifted(shift, false, length, rotation, StringDecoder.decode("Gvqtk"), decoded);
                                                        if (!serverCode.equals(((String) decoded[0]).intern())) {
                                                            break unmatched;
                                                        }
                                                        int step = guardB + 85;
                                                        guardA = step % 128;
                                                        int parity = step % 2;
                                                        matchIndex = 10;
                                                        break;
                                                    }
                                                default:
                                                    // Third hash range. Matches break out to the plain
                                                    // break of the enclosing default and then to break
                                                    // matched, keeping matchIndex 12 to 15.
                                                    switch (hashCode) {
                                                        case 1656378:
                                                            {
                                                                int shift = 84 - View.getDefaultSize(0, 0);
                                                                int length = TextUtils.lastIndexOf(probeText, '0') + 5;
                                                                long cpuTime;
                                                                try {
                                                                    // The signum of the elapsed CPU time is subtracted
                                                                    // from 4 to give the rotation, so any positive
                                                                    // reading gives rotation 3.
                                                                    cpuTime = (Long) Class.forName(className)
                                                                            .getMethod("getElapsedCpuTime", null)
                                                                            .invoke(null, null);
                                                                } catch (Throwable thrown) {
                                                                    reflectionError = thrown;
                                                                    break lookup;
                                                                }
                                                                Object[] decoded = new Object[1];
                                                                decodeShifted(shift, true, length,
                                                                        4 - (cpuTime < 0L ? -1
                                                                        : cpuTime == 0L ? 0 : 1),
                                                                        StringDecoder.decode("Gvqti"), decoded);
                                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                    matchIndex = 12;
                                                                    break;
                                                                }
                                                                break unmatched;
                                                            }
                                                        case 1656379:
                                                            {
                                                                int step = guardA + 63;
                                                                guardB = step % 128;
                                                                int parity = step % 2;
                                                                int priority;
                                                                try {
                                                                    // getThreadPriority is called for thread id 0. The
                                                                    // key is 43237 plus (priority + 20) >> 6, because +
                                                                    // binds tighter than >>, so any priority from -20 to
                                                                    // 43 adds 0.
                                                                    Object[] args = {0};
                                                                    priority = (Integer) Class.forName(className)
                                                                            .getMethod("getThreadPriority", int.class)
                                                                            .invoke(null, args);
                                                                } catch (Throwable thrown) {
                                                                    reflectionError = thrown;
                                                                    break lookup;
                                                                }
                                                                Object[] decoded = new Object[1];
                                                                decodeXor(StringDecoder.decode("GvqtB"), (priority + 20 >> 6) + 43237,
                                                                        decoded);
                                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                    matchIndex = 13;
                                                                    break;
                                                                }
                                                                break unmatched;
                                                            }
                                                        case 1656380:
                                                            {
                                                                int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16)
                                                                        + 85;
                                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                                // The signum of the uptime is subtracted from 5, so
                                                                // any positive uptime gives length 4.
                                                                int length = 5 - (uptimeMillis < 0L ? -1
                                                                        : uptimeMillis == 0L ? 0 : 1);
                                                                // KeyEvent.getDeadChar(0, 0) is subtracted from 1 to
                                                                // give the rotation, and rotation happens only when
                                                                // the result is above zero.
                                                                int rotation = 1 - KeyEvent.getDeadChar(0, 0);
                                                                Object[] decoded = new Object[1];
                                                                decodeShifted(shift, false, length, rotation, StringDecoder.decode("GvqtA"), decoded);
                                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                    matchIndex = 14;
                                                                    break;
                                                                }
                                                                break unmatched;
                                                            }
                                                        case 1656381:
                                                            {
                                                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                                int key = 46747 - (degrees > 0.0 ? 1
                                                                        : degrees == 0.0 ? 0 : -1);
                                                                Object[] decoded = new Object[1];
                                                                decodeXor(StringDecoder.decode("GvqtJ"), key, decoded);
                                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                    matchIndex = 15;
                                                                    break;
                                                                }
                                                                break unmatched;
                                                            }
                                                        default:
                                                            // Fourth hash range. Here a successful comparison
                                                            // usually uses break matched directly, and a failed
                                                            // one uses break unmatched.
                                                            switch (hashCode) {
                                                                case 1745751:
                                                                    {
                                                                        int key = ImageFormat.getBitsPerPixel(0) + 42240;
                                                                        Object[] decoded = new Object[1];
                                                                        decodeXor(StringDecoder.decode("Gvqtc"), key, decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            matchIndex = 16;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745752:
                                                                    {
                                                                        float maxVolume = AudioTrack.getMaxVolume();
                                                                        int shift = (maxVolume > 0.0F ? 1
                                                                                : maxVolume == 0.0F ? 0 : -1) + 84;
                                                                        int length;
                                                                        int processId;
                                                                        try {
                                                                            Object[] args = {probeText};
                                                                            // The length is 3 minus the group id found for
                                                                            // probeText, and the rotation is 2 plus the process
                                                                            // id's bits from 22 upward. A failure in either
                                                                            // reflective call goes to the shared rethrow.
                                                                            length = 3 - ((Integer) Class.forName(className)
                                                                                    .getMethod("getGidForName",
                                                                                    String.class).invoke(null, args))
                                                                                    .intValue();
                                                                            processId = (Integer) Class.forName(className)
                                                                                    .getMethod("myPid", null)
                                                                                    .invoke(null, null);
                                                                        } catch (Throwable thrown) {
                                                                            reflectionError = thrown;
                                                                            break lookup;
                                                                        }
                                                                        Object[] decoded = new Object[1];
                                                                        decodeShifted(shift, true, length, (processId >> 22) + 2,
                                                                                StringDecoder.decode("GvqtV"), decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            int step = guardA + 81;
                                                                            guardB = step % 128;
                                                                            int parity = step % 2;
                                                                            matchIndex = 17;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745753:
                                                                    {
                                                                        int shift = TextUtils.indexOf(probeText, probeText, 0, 0) + 85;
                                                                        int length = TextUtils.lastIndexOf(probeText, '0') + 5;
                                                                        int rotation = 1
                                                                                - TextUtils.lastIndexOf(probeText, '0', 0, 0);
                                                                        Object[] decoded = new Object[1];
                                                                        decodeShifted(shift, false, length, rotation, StringDecoder.decode("Gvqtx"), decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            matchIndex = 18;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745754:
                                                                    {
                                                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                                        // The signum of the zoom-controls timeout is
                                                                        // subtracted from 87, so a positive timeout gives
                                                                        // shift 86.
                                                                        int shift = 87 - (zoomControlsTimeout < 0L ? -1
                                                                                : zoomControlsTimeout == 0L ? 0 : 1);
                                                                        int length = 4
                                                                                - (ViewConfiguration.getDoubleTapTimeout()
                                                                                >> 16);
                                                                        int rotation = 4
                                                                                - (ViewConfiguration.getScrollBarSize()
                                                                                >> 8);
                                                                        Object[] decoded = new Object[1];
                                                                        decodeShifted(shift, false, length, rotation, StringDecoder.decode("Gvqt7"), decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            matchIndex = 19;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745755:
                                                                    {
                                                                        int shift = 86
                                                                                - ExpandableListView.getPackedPositionType(0L);
                                                                        // The length is 4 minus the key code that KeyEvent
                                                                        // maps probeText to. The rotation adds 3 to the last
                                                                        // index of '0' within the first char of probeText.
                                                                        int length = 4 - KeyEvent.keyCodeFromString(probeText);
                                                                        int rotation = TextUtils.lastIndexOf(probeText, '0', 0) + 3;
                                                                        Object[] decoded = new Object[1];
                                                                        decodeShifted(shift, false, length, rotation, StringDecoder.decode("GvqtU"), decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            matchIndex = 20;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745756:
                                                                    {
                                                                        int shift = (ViewConfiguration.getMaximumFlingVelocity()
                                                                                >> 16) + 86;
                                                                        // The mirror of '0', less 44, gives the length. It
                                                                        // has to equal the char count of the text decoded
                                                                        // here, or decodeShifted throws.
                                                                        int length = AndroidCharacter.getMirror('0') - 44;
                                                                        int rotation = TextUtils.indexOf(probeText, probeText) + 2;
                                                                        Object[] decoded = new Object[1];
                                                                        decodeShifted(shift, true, length, rotation, StringDecoder.decode("Gvqtw"), decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            int step = guardA + 31;
                                                                            guardB = step % 128;
                                                                            if (step % 2 == 0) {
                                                                                break idvMethod;
                                                                            }
                                                                            matchIndex = 21;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745757:
                                                                    {
                                                                        int key = 37223
                                                                                - (ViewConfiguration.getLongPressTimeout()
                                                                                >> 16);
                                                                        Object[] decoded = new Object[1];
                                                                        decodeXor(StringDecoder.decode("Gvqt9"), key, decoded);
                                                                        // On a match, the plain break leaves this switch and
                                                                        // falls through to the matchIndex = 22 assignment
                                                                        // below it. This code therefore maps to
                                                                        // CARD_STATE_DOES_NOT_ALLOW_REQUESTED_OPERATION.
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            int step = guardB + 91;
                                                                            guardA = step % 128;
                                                                            int parity = step % 2;
                                                                            break;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745758:
                                                                    {
                                                                        // Color.blue(0) and Color.red(0) read channel bits
                                                                        // of the int 0, which are all zero. The shift here
                                                                        // is therefore 87 and the length 4.
                                                                        int shift = 87 - Color.blue(0);
                                                                        int length = 4 - Color.blue(0);
                                                                        int rotation = KeyEvent.getDeadChar(0, 0) + 4;
                                                                        Object[] decoded = new Object[1];
                                                                        decodeShifted(shift, true, length, rotation, StringDecoder.decode("Gvqt1"), decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            matchIndex = 23;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745759:
                                                                    {
                                                                        int shift = 87
                                                                                - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                                        int length = TextUtils.indexOf(probeText, '0', 0) + 5;
                                                                        float minVolume = AudioTrack.getMinVolume();
                                                                        int rotation = 1 - (minVolume > 0.0F ? 1
                                                                                : minVolume == 0.0F ? 0 : -1);
                                                                        Object[] decoded = new Object[1];
                                                                        decodeShifted(shift, false, length, rotation, StringDecoder.decode("Gvqt4"), decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            matchIndex = 24;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                case 1745760:
                                                                    {
                                                                        int key = 28901 - Color.red(0);
                                                                        Object[] decoded = new Object[1];
                                                                        decodeXor(StringDecoder.decode("Gvqt2"), key, decoded);
                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                            int step = guardB + 31;
                                                                            guardA = step % 128;
                                                                            if (step % 2 != 0) {
                                                                                break;
                                                                            }
                                                                            matchIndex = 25;
                                                                            break matched;
                                                                        }
                                                                        break unmatched;
                                                                    }
                                                                default:
                                                                    // Fifth hash range. Failed comparisons use a plain
                                                                    // break, which leaves to the break unmatched after
                                                                    // this switch.
                                                                    switch (hashCode) {
                                                                        case 1745782:
                                                                            {
                                                                                // Color.rgb packs the three channels with a full
                                                                                // alpha byte into one int, and that int is
                                                                                // subtracted from the constant to give the key.
                                                                                int key = -16766243 - Color.rgb(0, 0, 0);
                                                                                Object[] decoded = new Object[1];
                                                                                decodeXor(StringDecoder.decode("Gvqtl"), key, decoded);
                                                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                                    int step = guardA + 113;
                                                                                    guardB = step % 128;
                                                                                    if (step % 2 == 0) {
                                                                                        break idvMethod;
                                                                                    }
                                                                                    matchIndex = 26;
                                                                                    break matched;
                                                                                }
                                                                                break;
                                                                            }
                                                                        case 1745783:
                                                                            {
                                                                                int shift = 85 - TextUtils.getOffsetBefore(probeText, 0);
                                                                                int length = 4
                                                                                        - (ViewConfiguration.getDoubleTapTimeout()
                                                                                        >> 16);
                                                                                int rotation = 3
                                                                                        - (ViewConfiguration.getLongPressTimeout()
                                                                                        >> 16);
                                                                                Object[] decoded = new Object[1];
                                                                                decodeShifted(shift, true, length, rotation, StringDecoder.decode("GvqtP"), decoded);
                                                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                                    matchIndex = 27;
                                                                                    break matched;
                                                                                }
                                                                                break;
                                                                            }
                                                                        case 1745784:
                                                                            {
                                                                                // Absolute gravity for 0 is subtracted from 86, and
                                                                                // the signum of the converted degrees is subtracted
                                                                                // from 4.
                                                                                int shift = 86 - Gravity.getAbsoluteGravity(0, 0);
                                                                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                                                int length = 4 - (degrees > 0.0
                                                                                        ? 1
                                                                                        : degrees == 0.0 ? 0
                                                                                        : -1);
                                                                                int rotation = 3 - TextUtils.indexOf(probeText, probeText, 0, 0);
                                                                                Object[] decoded = new Object[1];
                                                                                decodeShifted(shift, false, length, rotation, StringDecoder.decode("Gvqtq"), decoded);
                                                                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                                    matchIndex = 28;
                                                                                    break matched;
                                                                                }
                                                                                break;
                                                                            }
                                                                        default:
                                                                            // Sixth hash range. A failed comparison breaks out
                                                                            // twice and reaches the same break unmatched as the
                                                                            // fifth range.
                                                                            switch (hashCode) {
                                                                                case 47653683:
                                                                                    {
                                                                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                                                                        // Elapsed realtime appears in both the shift and the
                                                                                        // length. For any positive reading the shift is 83
                                                                                        // and the length 5.
                                                                                        int shift = (elapsedRealtime < 0L ? -1
                                                                                                : elapsedRealtime == 0L ? 0 : 1) + 82;
                                                                                        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                                                                                        int length = 6 - (elapsedRealtimeAgain < 0L ? -1
                                                                                                : elapsedRealtimeAgain == 0L ? 0 : 1);
                                                                                        int rotation = (ViewConfiguration.getTapTimeout()
                                                                                                >> 16) + 5;
                                                                                        Object[] decoded = new Object[1];
                                                                                        decodeShifted(shift, true, length, rotation, StringDecoder.decode("Gvqtn"), decoded);
                                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                                            matchIndex = 29;
                                                                                            break matched;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                case 47653684:
                                                                                    {
                                                                                        int key = 53779 - AndroidCharacter.getMirror('0');
                                                                                        Object[] decoded = new Object[1];
                                                                                        decodeXor(StringDecoder.decode("GvqtN"), key, decoded);
                                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                                            matchIndex = 30;
                                                                                            break matched;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                case 47653685:
                                                                                    {
                                                                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0,
                                                                                                0);
                                                                                        int key = 51306 - (packedPosition < 0L
                                                                                                ? -1
                                                                                                : packedPosition == 0L ? 0 : 1);
                                                                                        Object[] decoded = new Object[1];
                                                                                        decodeXor(StringDecoder.decode("Gvqtp"), key, decoded);
                                                                                        if (serverCode.equals(((String) decoded[0]).intern())) {
                                                                                            matchIndex = 31;
                                                                                            break matched;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                default:
                                                                                    // A hash found in no range ends here and reaches
                                                                                    // break unmatched, so matchIndex becomes -1.
                                                                                    break;
                                                                            }
                                                                            break;
                                                                    }
                                                                    break unmatched;
                                                            }
                                                            // Reached only when a fourth-range branch leaves its
                                                            // switch with a plain break. The following break
                                                            // leads on to break matched, so 22 reaches the final
                                                            // switch.
                                                            matchIndex = 22;
                                                            break;
                                                    }
                                                    break;
                                            }
                                            break matched;
                                    }
                                    // Same unwrapping as in the constructor: an exception from the
                                    // invoked method is surfaced as its cause, and anything else
                                    // is rethrown as it is.
                                    Throwable cause = reflectionError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw reflectionError;
                                }
                                float complexValue = TypedValue.complexToFloat(0);
                                // The signum of complexToFloat(0), plus 26297, gives the key for
                                // the INTERNAL_ERROR comparison.
                                int key = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 26297;
                                Object[] decoded = new Object[1];
                                decodeXor(StringDecoder.decode("GvqGG"), key, decoded);
                                if (serverCode.equals(((String) decoded[0]).intern())) {
                                    int step = guardA + 13;
                                    guardB = step % 128;
                                    matchIndex = step % 2 == 0 ? 113 : 32;
                                    break matched;
                                }
                                break unmatched;
                            }
                            // Handles hash 1626587 and only that hash. A failed comparison goes to
                            // unmatched, and a match finishes the idvMethod block.
                            int shift = 83 - ExpandableListView.getPackedPositionChild(0L);
                            int length = 4 - TextUtils.getOffsetAfter(probeText, 0);
                            int rotation = 2 - KeyEvent.normalizeMetaState(0);
                            Object[] decoded = new Object[1];
                            decodeShifted(shift, true, length, rotation, StringDecoder.decode("GvqGT"), decoded);
                            if (!serverCode.equals(((String) decoded[0]).intern())) {
                                break unmatched;
                            }
                        }
                        // Reached when the idvMethod block ends, either after the 1626587
                        // comparison succeeds or when a fourth- or fifth-range branch breaks out
                        // of idvMethod.
                        matchIndex = 11;
                        break matched;
                    }
                    // Handles hash 1537214 and only that hash. Thread CPU time is compared with -1
                    // rather than 0, so any reading of 0 or more gives key 25703.
                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int key = (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 25702;
                    Object[] decoded = new Object[1];
                    decodeXor(StringDecoder.decode("GvqGu"), key, decoded);
                    if (serverCode.equals(((String) decoded[0]).intern())) {
                        matchIndex = 8;
                        break matched;
                    }
                }
                // Reached after every failed comparison and every unknown hash. -1 has no case
                // below, so it always takes the default branch.
                matchIndex = -1;
            }
            // Indices 0 to 32 each map to one MGErrorCode. Any other value, including -1, takes
            // the default branch.
            switch (matchIndex) {
                case 0:
                    this.sdkErrorCode = MGErrorCode.FPAN_NOT_ELIGIBLE;
                    break;
                case 1:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_BIN;
                    break;
                case 2:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_CARD_PRODUCT;
                    break;
                case 3:
                    this.sdkErrorCode = MGErrorCode.CARD_PRODUCT_NOT_SUPPORTED;
                    break;
                case 4:
                    this.sdkErrorCode = MGErrorCode.INCORRECT_CVV;
                    break;
                case 5:
                    this.sdkErrorCode = MGErrorCode.CARD_ALREADY_PROVISIONED_IN_WALLET;
                    break;
                case 6:
                    this.sdkErrorCode = MGErrorCode.DEVICE_NOT_ELIGIBLE;
                    break;
                case 7:
                    this.sdkErrorCode = MGErrorCode.INVALID_CARD_DATA;
                    break;
                case 8:
                    this.sdkErrorCode = MGErrorCode.RESOURCE_NOT_FOUND;
                    break;
                case 9:
                    this.sdkErrorCode = MGErrorCode.INCORRECT_AUTHENTICATION_TOKEN;
                    break;
                case 10:
                    this.sdkErrorCode = MGErrorCode.CARD_PROVISIONING_COUNT_EXCEEDED;
                    break;
                case 11:
                    this.sdkErrorCode = MGErrorCode.UNKONOWN_IDV_METHOD;
                    break;
                case 12:
                    this.sdkErrorCode = MGErrorCode.INCORRECT_OTP;
                    break;
                case 13:
                    this.sdkErrorCode = MGErrorCode.INCORRECT_OTP_MAX_TRY_EXCEEDED;
                    break;
                case 14:
                    this.sdkErrorCode = MGErrorCode.OTP_EXPIRED;
                    break;
                case 15:
                    this.sdkErrorCode = MGErrorCode.IDV_METHOD_NOT_AVAILABLE;
                    break;
                case 16:
                    this.sdkErrorCode = MGErrorCode.UNEXPECTED_INTERNAL_ERROR;
                    break;
                case 17:
                    this.sdkErrorCode = MGErrorCode.EXTERNAL_SYSTEM_UNAVAILABLE;
                    break;
                case 18:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_WALLET_PROVIDER_ID;
                    break;
                case 19:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_WALLET_ID;
                    break;
                case 20:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_DIGITAL_CARD_ID;
                    break;
                case 21:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_CORRELATION_ID;
                    break;
                case 22:
                    this.sdkErrorCode = MGErrorCode.CARD_STATE_DOES_NOT_ALLOW_REQUESTED_OPERATION;
                    break;
                case 23:
                    this.sdkErrorCode = MGErrorCode.OPERATION_ALREADY_ONGOING;
                    break;
                case 24:
                    this.sdkErrorCode = MGErrorCode.OPERATION_FAILED;
                    break;
                case 25:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_DEVICE_ID;
                    break;
                case 26:
                    this.sdkErrorCode = MGErrorCode.MISSING_REQUIRED_PARAMETER;
                    break;
                case 27:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_ISSUER_ID;
                    break;
                case 28:
                    this.sdkErrorCode = MGErrorCode.UNKNOWN_CARD_ID;
                    break;
                case 29:
                    this.sdkErrorCode = MGErrorCode.INVALID_ASSET_TYPE;
                    break;
                case 30:
                    this.sdkErrorCode = MGErrorCode.INVALID_ASSET_VERSION;
                    break;
                case 31:
                    this.sdkErrorCode = MGErrorCode.ASSET_NOT_AVAILABLE;
                    break;
                case 32:
                    this.sdkErrorCode = MGErrorCode.INTERNAL_ERROR;
                    break;
                // For example, a code matching no case, such as "503", becomes SERVER_ERROR with
                // serverErrorCode 503. A non-numeric or out-of-range code, such as "ABC" or
                // "99999999999", fails to parse, so serverErrorCode stays -1 and the code becomes
                // INTERNAL_ERROR.
                default:
                    this.sdkErrorCode = MGErrorCode.SERVER_ERROR;
                    try {
                        this.serverErrorCode = Integer.parseInt(serverCode);
                        break;
                    } catch (NumberFormatException ex) {
                        this.sdkErrorCode = MGErrorCode.INTERNAL_ERROR;
                        break;
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the stored cause, which is null for every instance built by the shorter
     * constructors. Besides the read, it rewrites the shared guardB counter.
     */
    @Override
    public Exception getCausingException() {
        int zero = 2 % 2;
        int counter = guardA;
        int step = counter + 33;
        guardB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        Exception exception = this.causingException;
        counter += 91;
        guardB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return exception;
    }

    /**
     * Returns the HTTP status as stored, -1 when no status was supplied. The call also rewrites
     * guardA.
     */
    @Override
    public int getHTTPStatusCode() {
        int zero = 2 % 2;
        int step = guardB + 33;
        guardA = step % 128;
        int parity = step % 2;
        int status = this.httpStatusCode;
        if (parity != 0) {
            int trap = 10 / 0;
        }
        return status;
    }

    /**
     * Returns the message exactly as passed to the constructor, without the labels, codes or stack
     * trace added to the log line.
     */
    @Override
    public String getMessage() {
        int zero = 2 % 2;
        int step = guardB + 93;
        guardA = step % 128;
        int parity = step % 2;
        String str = this.message;
        if (parity != 0) {
            int trap = 39 / 0;
        }
        return str;
    }

    /**
     * Returns the current SDK code. For the String-code constructors this is the code chosen by
     * mapErrorCode, not the INTERNAL_ERROR that the log line shows.
     */
    @Override
    public MGErrorCode getSDKErrorCode() {
        int zero = 2 % 2;
        int counter = guardA;
        int step = counter + 103;
        guardB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        MGErrorCode mGErrorCode = this.sdkErrorCode;
        counter += 111;
        guardB = counter % 128;
        int parity = counter % 2;
        return mGErrorCode;
    }

    /**
     * Returns -1 unless a value was passed to the five-argument constructor, or mapErrorCode
     * parsed a numeric server code on its default branch.
     */
    @Override
    public int getServerErrorCode() {
        int zero = 2 % 2;
        int step = guardB + 9;
        int counter = step % 128;
        guardA = counter;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int code = this.serverErrorCode;
        counter += 97;
        guardB = counter % 128;
        int parity = counter % 2;
        return code;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the throwable is rethrown as it is,
        // with no wrapping. The RuntimeException return type lets callers write throw
        // sneakyThrow(x), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
