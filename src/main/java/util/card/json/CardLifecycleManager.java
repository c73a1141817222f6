/*
 * Implements the gateway card lifecycle interface: each public suspend, resume, update and delete
 * variant logs a decoded debug line, checks that cardId is not empty (and aux where the variant
 * takes one), and throws IllegalArgumentException with a decoded message when a check fails. Valid
 * calls pass a locally decoded operation name and the caller's data to executeAsync. executeAsync
 * starts a CardOperationTask on a new thread and returns a random nonce string. The task later
 * calls buildRequest to assemble the HTTP request, and calls notifyError to report failures on the
 * main thread. All text is produced at run time by decodeWithDelta and decodeSimple from key
 * material that initTables loads into static fields.
 */
package util.card.json;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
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

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLifeCycleManager;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.KeyValues;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener;

import app.strings.StringDecoder;
import util.chars.Bits;
import util.chars.Token;
import util.crypto2.MainThreadPoster;
import util.crypto2.WalletUtils;
import util.http.HttpException2;
import util.http.HttpRequest;
import util.log.SecureLogManager;
import util.net.UrlConstants;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decoding tables and counters live in static fields, so every instance and every calling thread
 * shares one copy of them.
 */
final class CardLifecycleManager implements MGCardLifeCycleManager {
    private static int cursorPrev;
    private static int cursorNext = 1;
    static int seed = 1;

    /**
     * Stored masked: decodeSimple XORs it with a fixed long before handing it to Bits.permute and
     * before using it in the per-index mixing term.
     */
    private static long keyMask;
    /**
     * Substitution table for decodeWithDelta, stored masked. After unmasking, entry row * divisor
     * + column is the char that a row and column pair maps to.
     */
    private static char[] charTable;
    /**
     * Masked divisor for decodeWithDelta. Unmasked, it is both the row width of charTable and the
     * modulus that splits an input char into a row and a column.
     */
    private static char xorKey;
    static int lastIndex;

    /**
     * Decoded once at class load and read by CardOperationTask after it sends a request.
     */
    public static final String LOOKUP_TAG = StringDecoder.decode("GvqGC");

    static {
        // Both decoders read these tables, so they must be loaded before any decode call; the
        // static initialiser runs before any method of the class.
        initTables();
        lastIndex = (seed + 63) % 128;
        int t = (seed + 63) % 2;
    }

    // Decodes a string pairwise through the substitution table, shifting by delta.
    private static void decodeWithDelta(final String encoded, final int expectedLen, final byte delta, final Object[] out) {
        final int startOffset = 0;

        // Each call builds its own unmasked copy of the table, so the static masked array is never
        // changed and the same input always decodes the same way.
        char[] data = encoded != null ? encoded.toCharArray() : null;
        Token token = new Token();
        char[] fixedCharTable = charTable;
        if (fixedCharTable != null) {
            char[] tmp = new char[fixedCharTable.length];
            for (int i = 0; i < tmp.length; i++) {
                // XOR with a long widens the char, and the cast back to char keeps only the low 16
                // bits of the result.
                tmp[i] = (char) (fixedCharTable[i] ^ 0xDC3D96E35DFEA2AEL);
            }
            fixedCharTable = tmp;
        }
        // The same fixed long unmasks the divisor, so charTable and xorKey must always be stored
        // with this one mask.
        final char fixedXor = (char) (xorKey ^ 0xDC3D96E35DFEA2AEL);

        // The output always has expectedLen chars whatever the length of encoded, so encoded must
        // hold at least expectedLen chars or the index reads fail.
        char[] buffer = new char[expectedLen];

        int limit = expectedLen;
        // An odd expectedLen leaves one char that cannot join a pair, so it is handled on its own
        // before the pair walk and limit is adjusted for the loop below.
        if (limit % 2 != 0) {
            cursorPrev = (cursorNext + 47) % 128;
            if (cursorPrev % 2 != 0) {
                limit += 16;
                buffer[limit] = (char) (data[limit] / delta);
            } else {
                limit--;
                buffer[limit] = (char) (data[limit] - delta);
            }
        }

        // With fewer than two chars there is no pair to walk, and the buffer keeps only what the
        // odd-length step wrote.
        if (limit > 1) {
            for (int p = startOffset; p < limit; p += 2) {
                token.openChar = data[p];
                token.closeChar = data[p + 1];

                // Two equal chars cannot be mapped by position in the table, so each is simply
                // lowered by delta. For example, the pair (100, 100) with delta 3 becomes (97, 97)
                // before the final XOR.
                if (token.openChar == token.closeChar) {
                    buffer[p] = (char) (token.openChar - delta);
                    buffer[p + 1] = (char) (token.closeChar - delta);
                    continue;
                }

                // Each char splits into a row (c / divisor) and a column (c % divisor). With a
                // divisor of 6, the chars 14 and 20 give rows 2 and 3, both in column 2.
                token.depth = token.openChar / fixedXor;
                token.totalCount = token.openChar % fixedXor;
                token.openCount = token.closeChar / fixedXor;
                token.startIndex = token.closeChar % fixedXor;

                // Same column: each row steps back by one, and row 0 wraps to divisor - 1. In the
                // example, rows 2 and 3 become 1 and 2, so the outputs are table[1*6+2 = 8] and
                // table[2*6+2 = 14].
                if (token.totalCount == token.startIndex) {
                    token.depth = (token.depth + fixedXor - 1) % fixedXor;
                    token.openCount = (token.openCount + fixedXor - 1) % fixedXor;
                    int a = token.depth * fixedXor + token.totalCount;
                    int b = token.openCount * fixedXor + token.startIndex;
                    buffer[p] = fixedCharTable[a];
                    buffer[p + 1] = fixedCharTable[b];
                } else if (token.depth == token.openCount) {
                    cursorNext = (cursorPrev + 99) % 128;
                    token.totalCount = (token.totalCount + fixedXor - 1) % fixedXor;
                    token.startIndex = (token.startIndex + fixedXor - 1) % fixedXor;
                    int a = token.depth * fixedXor + token.totalCount;
                    int b = token.openCount * fixedXor + token.startIndex;
                    buffer[p] = fixedCharTable[a];
                    buffer[p + 1] = fixedCharTable[b];
                } else {
                    int a = token.depth * fixedXor + token.startIndex;
                    int b = token.openCount * fixedXor + token.totalCount;
                    buffer[p] = fixedCharTable[a];
                    buffer[p + 1] = fixedCharTable[b];
                }
            }
        }

        // Every output char is XORed with 0x359A last, including the equal-pair and odd-length
        // ones, so both the table entries and the delta results are values before this mask.
        for (int i = 0; i < expectedLen; i++) {
            buffer[i] ^= 0x359A;
        }

        // The method returns nothing, so the result goes back through out[0]; every caller casts
        // it to String and interns it.
        out[0] = new String(buffer);
        cursorNext = (cursorPrev + 51) % 128;
        int done = (cursorPrev + 51) % 2;
    }

    // Decodes a string keyed by k; the first four decoded chars are a prefix and are dropped.
    private static void decodeSimple(final String s, final int k, final Object[] out) {
        cursorPrev = (cursorNext + 89) % 128;
        int bookmark = (cursorNext + 89) % 2;
        if (bookmark != 0) {
            throw null;
        }

        char[] chars;
        boolean hasS = s != null;
        if (hasS) {
            chars = s.toCharArray();
            cursorPrev = (cursorNext + 103) % 128;
            int dummy = (cursorNext + 103) % 2;
        } else {
            chars = null;
        }

        Bits bits = new Bits();
        // Bits.permute receives the unmasked key mask, the input chars and k. Its output length
        // sets how many chars the loop below mixes and how long the result is.
        char[] decoded = Bits.permute(keyMask ^ 0xED025EA1D8387E4FL, chars, k);
        bits.high = 4;
        // Indices 0 to 3 are never rewritten, so decoded[high % 4] always reads one of the first
        // four permuted chars. Those four act as a repeating key for the rest of the string.
        while (bits.high < decoded.length) {
            cursorNext = (cursorPrev + 11) % 128;
            int checker = (cursorPrev + 11) % 2;
            bits.low = bits.high - 4;
            // Example at index 9: the char is XORed with decoded[1] and with 5 times the unmasked
            // mask. The long result is cut to its low 16 bits by the cast to char.
            decoded[bits.high] = (char) (decoded[bits.high] ^ decoded[bits.high % 4] ^ (bits.low * (keyMask ^ 0xED025EA1D8387E4FL)));
            bits.high++;
        }
        // The permuted array must hold at least four chars; with fewer, the String length would be
        // negative and the constructor would throw.
        out[0] = new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Builds the POST request that CardOperationTask sends. The URL holds decoded path segments
     * interleaved with the caller's key text, device id and card id. The nonce, operation,
     * requestorId, payload and keyValues go only into the JSON body. The extra, when present,
     * becomes a header.
     */
    final HttpRequest buildRequest(String nonce, String operation, String baseUrl, String keyText, String deviceId,
                                   String cardId, String requestorId, byte[] payload, List<KeyValues> keyValues,
                                   String extra) throws HttpException2, JSONException {
        String separator = UrlConstants.SEPARATOR;
        // Each segment is decoded with its own length and a delta or key computed here. A changed
        // value yields different chars or an index failure, never a readable error.
        int firstLen = KeyEvent.normalizeMetaState(0) + 9;
        String probe = StringDecoder.decode("GvqGR");
        byte firstDelta = (byte) (TextUtils.indexOf(probe, probe) + 3);
        Object[] firstOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqG0"), firstLen, firstDelta, firstOut);
        // intern() returns the canonical copy, so repeated builds share one String per segment.
        String firstSegment = ((String) firstOut[0]).intern();
        int secondLen = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte secondDelta = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 69);
        Object[] secondOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqGs"), secondLen, secondDelta, secondOut);
        String secondSegment = ((String) secondOut[0]).intern();
        int thirdKey = TextUtils.indexOf(probe, '0') + 1;
        Object[] thirdOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGd"), thirdKey, thirdOut);
        String thirdSegment = ((String) thirdOut[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        int fourthKey = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] fourthOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGI"), fourthKey, fourthOut);
        String fourthSegment = ((String) fourthOut[0]).intern();
        int fifthKey = -1 - TextUtils.lastIndexOf(probe, '0');
        Object[] fifthOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGv"), fifthKey, fifthOut);
        // Order: baseUrl, first segment, the literals 1 and 1, second segment, keyText, third
        // segment, deviceId, fourth segment, cardId, fifth segment, each joined by
        // UrlConstants.SEPARATOR. Nothing is escaped here, so the ids appear in the path exactly
        // as given.
        String url = baseUrl + separator + firstSegment + separator + "1" + separator + "1" + separator
                + secondSegment + separator + keyText + separator + thirdSegment + separator + deviceId
                + separator + fourthSegment + separator + cardId + separator + ((String) fifthOut[0]).intern();
        HttpRequest request = new HttpRequest(url, HttpRequest.Method.POST);
        // buildRequestBody may throw JSONException, which this method passes up to
        // CardOperationTask's catch for JSON errors.
        JSONObject body = CardDataJson.getInstance().buildRequestBody(nonce, operation, requestorId, payload, keyValues);
        // A null or empty extra adds no header. Otherwise the header value is a decoded prefix
        // followed by extra with its surrounding whitespace trimmed.
        if (extra != null) {
            int next = seed + 103;
            lastIndex = next % 128;
            if (!TextUtils.isEmpty(extra)) {
                int nameKey = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                Object[] nameOut = new Object[1];
                decodeSimple(StringDecoder.decode("GvqGr"), nameKey, nameOut);
                String headerName = ((String) nameOut[0]).intern();
                int valueKey = ViewConfiguration.getKeyRepeatDelay() >> 16;
                Object[] valueOut = new Object[1];
                decodeSimple(StringDecoder.decode("GvqGS"), valueKey, valueOut);
                request.addHeader(headerName, ((String) valueOut[0]).intern() + extra.trim(), probe);
                seed = (lastIndex + 105) % 128;
            }
        }
        // The body is attached only after any header, just before the request is handed back for
        // sending.
        request.setBody(body);
        return request;
    }

    /**
     * Loads the masked key material that decodeSimple and decodeWithDelta depend on. The values
     * mean nothing until each decoder XORs them with its fixed long. The static initialiser calls
     * this before either decoder can run.
     */
    static void initTables() {
        keyMask = -552416386263012139L;
        charTable = new char[]{'\u9778', '\u977d', '\u9747', '\u9774', '\u971a', '\u9758', '\u9767', '\u9746', '\u9761',
                '\u9770', '\u9777', '\u9757', '\u974d', '\u9755', '\u975a', '\u975f', '\u9714', '\u9775', '\u975b',
                '\u9742', '\u9741', '\u9753', '\u9756', '\u9740', '\u9750', '\u9719', '\u9759', '\u9776', '\u9743',
                '\u9751', '\u9766', '\u9773', '\u975d', '\u9760', '\u9744', '\u9779'};
        xorKey = 0xA2A8;
    }

    /**
     * Reports a failure on the main thread. The posted task logs a decoded tag and message, then
     * calls listener.onError with the same cardId and error, passed through unchanged. The calling
     * worker thread does not wait for the posted task.
     */
    final void notifyError(final MGCardLifecycleEventListener listener, final String cardId, final MobileGatewayError err) {
        MainThreadPoster.getInstance().runOnMainThread(new Runnable() {
            // The posted task keeps its own static table, divisor and counters, separate from the
            // enclosing class's fields, and decodes with them alone.
            private static int cursorPrev;
            private static int cursorNext = 1;
            private static int lastIndex;
            private static int seed = 1;
            private static char[] charTable = {'\u977b', '\u971a', '\u9764', '\u977d', '\u9779', '\u9778', '\u9777',
                    '\u9770', '\u9771'};
            private static char xorKey = '\ua2ad';

            // Same pairwise table decoding as the enclosing class, with its own table.
            private static void decodeWithDelta(final String encoded, final int expectedLen, final byte delta, final Object[] out) {
                char[] data = null;
                if (encoded != null) {
                    int next = cursorPrev + 119;
                    cursorNext = next % 128;
                    if (next % 2 == 0) {
                        encoded.toCharArray();
                        throw null;
                    }
                    data = encoded.toCharArray();
                }
                Token token = new Token();
                char[] fixedCharTable = charTable;
                if (fixedCharTable != null) {
                    cursorPrev = (cursorNext + 69) % 128;
                    char[] tmp = new char[fixedCharTable.length];
                    for (int i = 0; i < tmp.length; i++) {
                        cursorPrev = (cursorNext + 83) % 128;
                        tmp[i] = (char) (fixedCharTable[i] ^ 0xDC3D96E35DFEA2AEL);
                    }
                    fixedCharTable = tmp;
                }
                final char fixedXor = (char) (xorKey ^ 0xDC3D96E35DFEA2AEL);

                // As in the outer decoder, the result always has expectedLen chars, and encoded
                // must be at least that long.
                char[] buffer = new char[expectedLen];

                int limit = expectedLen;
                // With an odd length, the last char is lowered by delta on its own, and the pair
                // walk below covers only the even part before it.
                if (limit % 2 != 0) {
                    limit--;
                    buffer[limit] = (char) (data[limit] - delta);
                }

                if (limit > 1) {
                    for (int p = 0; p < limit; p += 2) {
                        token.openChar = data[p];
                        token.closeChar = data[p + 1];

                        // Equal chars bypass the table, as in the outer decoder, because a pair on
                        // one table cell has no distinct row and column to use.
                        if (token.openChar == token.closeChar) {
                            int next = cursorPrev + 101;
                            cursorNext = next % 128;
                            if (next % 2 == 0) {
                                buffer[p] = (char) (token.openChar / delta);
                                buffer[p] = (char) (token.closeChar >> delta);
                            } else {
                                buffer[p] = (char) (token.openChar - delta);
                                buffer[p + 1] = (char) (token.closeChar - delta);
                            }
                            continue;
                        }

                        token.depth = token.openChar / fixedXor;
                        token.totalCount = token.openChar % fixedXor;
                        token.openCount = token.closeChar / fixedXor;
                        token.startIndex = token.closeChar % fixedXor;

                        // The three table cases match the outer decoder exactly: same column
                        // shifts rows back, same row shifts columns back, otherwise columns are
                        // swapped.
                        if (token.totalCount == token.startIndex) {
                            token.depth = (token.depth + fixedXor - 1) % fixedXor;
                            token.openCount = (token.openCount + fixedXor - 1) % fixedXor;
                            int a = token.depth * fixedXor + token.totalCount;
                            int b = token.openCount * fixedXor + token.startIndex;
                            buffer[p] = fixedCharTable[a];
                            buffer[p + 1] = fixedCharTable[b];
                        } else if (token.depth == token.openCount) {
                            token.totalCount = (token.totalCount + fixedXor - 1) % fixedXor;
                            token.startIndex = (token.startIndex + fixedXor - 1) % fixedXor;
                            int a = token.depth * fixedXor + token.totalCount;
                            int b = token.openCount * fixedXor + token.startIndex;
                            buffer[p] = fixedCharTable[a];
                            buffer[p + 1] = fixedCharTable[b];
                        } else {
                            int a = token.depth * fixedXor + token.startIndex;
                            int b = token.openCount * fixedXor + token.totalCount;
                            buffer[p] = fixedCharTable[a];
                            buffer[p + 1] = fixedCharTable[b];
                        }
                    }
                }

                // The final pass XORs the buffer with a fixed mask before building the String, as
                // the outer decoder does.
                int i = 0;
                while (i < expectedLen) {
                    int next = cursorNext + 93;
                    cursorPrev = next % 128;
                    if (next % 2 != 0) {
                        buffer[i] ^= 0x1740;
                        i += 124;
                        continue;
                    }
                    buffer[i] ^= 0x359A;
                    i++;
                }
                out[0] = new String(buffer);
            }

            @Override
            public void run() {
                int next = seed + 31;
                lastIndex = next % 128;
                int tagLen = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
                byte tagDelta = (byte) (TextUtils.getTrimmedLength(StringDecoder.decode("Gvqt5")) + 91);
                Object[] tagOut = new Object[1];
                decodeWithDelta(StringDecoder.decode("Gvqtb"), tagLen, tagDelta, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int messageLen = (ViewConfiguration.getPressedStateDuration() >> 16) + 12;
                byte messageDelta = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 75);
                Object[] messageOut = new Object[1];
                decodeWithDelta(StringDecoder.decode("Gvqt8"), messageLen, messageDelta, messageOut);
                SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                listener.onError(cardId, err);
                seed = (lastIndex + 83) % 128;
            }
        });
        int next = lastIndex + 101;
        seed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Shared path for every public lifecycle method. It rejects an empty operation name or a null
     * listener, then starts a CardOperationTask on a new thread and returns at once. The returned
     * string equals the nonce that the task places in the request body.
     */
    private String executeAsync(final String cardId, final MGCardLifecycleEventListener listener,
                                final String opcode, final String requestorId, final byte[] intlData,
                                final List<KeyValues> kvList, final String auxString) {
        String message;
        String message2;
        // An empty operation name is rejected before any thread starts or any random bytes are
        // drawn; the message comes from decodeWithDelta.
        if (TextUtils.isEmpty(opcode)) {
            int messageLen = TextUtils.indexOf(StringDecoder.decode("GvqG5"), '0') + 23;
            byte messageDelta = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 82);
            Object[] messageOut = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqGb"), messageLen, messageDelta, messageOut);
            message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        } else if (listener != null) {
            byte[] sessionSeed = WalletUtils.randomBytes();
            Charset charSet = StandardCharsets.UTF_8;

            // Random bytes that are not valid UTF-8 become replacement chars, so the nonce string
            // is not a byte-exact copy of the random data.
            String opNonce = new String(sessionSeed, charSet);

            final CardOperationTask operationTask = new CardOperationTask(this, opNonce, opcode, cardId, requestorId, intlData, kvList, auxString, listener);
            // The thread is started without keeping a reference; results reach the caller only
            // through the listener callbacks that the task posts.
            new Thread(operationTask).start();

            byte[] ctxBuffer = sessionSeed;
            if (ctxBuffer != null) {
                int next = seed + 35;
                lastIndex = next % 128;
                if (next % 2 != 0) {
                    int length = ctxBuffer.length;
                    throw null;
                }
                // A zero-length random buffer returns null instead of an empty string. Otherwise
                // the same bytes are decoded again, giving a String equal to opNonce.
                if (ctxBuffer.length > 0) {
                    Charset charSet2 = StandardCharsets.UTF_8;
                    String opResult = new String(ctxBuffer, charSet2);
                    lastIndex = (seed + 125) % 128;
                    return opResult;
                }
            }
            return null;
        } else {
            int messageKey = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] messageOut = new Object[1];
            decodeSimple(StringDecoder.decode("GvqGo"), messageKey, messageOut);
            message2 = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message2);
        }
    }

    @Override
    public void suspendCard(final String cardId, final MGCardLifecycleEventListener listener) {
        int next = seed + 51;
        lastIndex = next % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int tagKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
        Object[] tagOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqTu"), tagKey, tagOut);
        String tag = ((String) tagOut[0]).intern();
        int logLen = 9 - Gravity.getAbsoluteGravity(0, 0);
        byte logDelta = (byte) (Gravity.getAbsoluteGravity(0, 0) + 98);
        Object[] logOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqTZ"), logLen, logDelta, logOut);
        SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());

        // TextUtils.isEmpty treats null and a zero-length string alike, so both throw here.
        boolean empty = TextUtils.isEmpty(cardId);
        String probe = StringDecoder.decode("GvqTm");
        if (empty) {
            int messageLen = ImageFormat.getBitsPerPixel(0) + 32;
            byte messageDelta = (byte) (TextUtils.indexOf(probe, probe) + 90);
            Object[] messageOut = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqTE"), messageLen, messageDelta, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        } else {
            int opKey = -1 - TextUtils.indexOf(probe, '0', 0);
            Object[] opOut = new Object[1];
            decodeSimple(StringDecoder.decode("GvqTj"), opKey, opOut);
            executeAsync(cardId, listener, ((String) opOut[0]).intern(), null, null, null, null);
            lastIndex = (seed + 99) % 128;
        }
    }

    @Override
    public String resumeCard(final String cardId, final MGCardLifecycleEventListener listener, final String storageId, final List<KeyValues> extras) {
        String message;
        int next = seed + 37;
        lastIndex = next % 128;
        int parity = next % 2;
        String rawMessage = StringDecoder.decode("GvqG2");
        String rawTag = StringDecoder.decode("GvqG4");
        String probe = StringDecoder.decode("GvqG1");
        if (parity != 0) {
            int tagKey = ViewConfiguration.getJumpTapTimeout() % 22;
            Object[] tagOut = new Object[1];
            decodeSimple(rawTag, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int logLen = View.MeasureSpec.getMode(1) * 62;
            byte logDelta = (byte) TextUtils.indexOf(probe, 'C');
            Object[] logOut = new Object[1];
            decodeWithDelta(rawMessage, logLen, logDelta, logOut);
            SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());
        } else {
            int tagKey = ViewConfiguration.getJumpTapTimeout() >> 16;
            Object[] tagOut = new Object[1];
            decodeSimple(rawTag, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int logLen = View.MeasureSpec.getMode(0) + 8;
            byte logDelta = (byte) (TextUtils.indexOf(probe, '0') + 8);
            Object[] logOut = new Object[1];
            decodeWithDelta(rawMessage, logLen, logDelta, logOut);
            SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());
        }

        // The debug line is written before this check, so it also appears for a call that then
        // throws.
        if (TextUtils.isEmpty(cardId)) {
            int messageLen = TextUtils.getOffsetBefore(probe, 0) + 31;
            byte messageDelta = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 91);
            Object[] messageOut = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqGw"), messageLen, messageDelta, messageOut);
            message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        } else {
            int opKey = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            Object[] opOut = new Object[1];
            decodeSimple(StringDecoder.decode("GvqG9"), opKey, opOut);
            String result = executeAsync(cardId, listener, ((String) opOut[0]).intern(), storageId, null, extras, null);
            int after = seed + 61;
            lastIndex = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return result;
        }
    }

    @Override
    public String suspendCard(final String cardId, final MGCardLifecycleEventListener listener, final String storageId, final List<KeyValues> extras) {
        String message;
        int next = seed + 21;
        lastIndex = next % 128;
        int tagKey = Color.rgb(0, 0, 0) + 16777216;
        Object[] tagOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGL"), tagKey, tagOut);
        String tag = ((String) tagOut[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int logLen = 10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        String probe = StringDecoder.decode("GvqGh");
        byte logDelta = (byte) (97 - TextUtils.indexOf(probe, '0', 0));
        Object[] logOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqGW"), logLen, logDelta, logOut);
        SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());

        // An empty or null cardId throws with a message decoded by decodeWithDelta; no request is
        // built.
        if (TextUtils.isEmpty(cardId)) {
            int messageLen = 31 - TextUtils.indexOf(probe, probe, 0, 0);
            byte messageDelta = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 90);
            Object[] messageOut = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqGg"), messageLen, messageDelta, messageOut);
            message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        } else {
            int opKey = Drawable.resolveOpacity(0, 0);
            Object[] opOut = new Object[1];
            decodeSimple(StringDecoder.decode("GvqGe"), opKey, opOut);
            String result = executeAsync(cardId, listener, ((String) opOut[0]).intern(), storageId, null, extras, null);
            int after = seed + 111;
            lastIndex = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return result;
        }
    }

    @Override
    public String updateCard(final String cardId, final MGCardLifecycleEventListener listener, final String requestorId, final byte[] payload, final List<KeyValues> extras) {
        String message;
        int next = lastIndex + 49;
        seed = next % 128;
        String probe = StringDecoder.decode("GvqTD");
        int tagKey = TextUtils.indexOf(probe, probe, 0);
        Object[] tagOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqTM"), tagKey, tagOut);
        String tag = ((String) tagOut[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        int logLen = 8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte logDelta = (byte) (83 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] logOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqTY"), logLen, logDelta, logOut);
        SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());

        // The cardId check is the only validation in this variant; payload and extras may be null
        // and are passed on unchanged.
        if (TextUtils.isEmpty(cardId)) {
            int messageLen = (KeyEvent.getMaxKeyCode() >> 16) + 31;
            byte messageDelta = (byte) (89 - TextUtils.lastIndexOf(probe, '0'));
            Object[] messageOut = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqTC"), messageLen, messageDelta, messageOut);
            message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        } else {
            int opKey = KeyEvent.normalizeMetaState(0);
            Object[] opOut = new Object[1];
            decodeSimple(StringDecoder.decode("GvqTz"), opKey, opOut);
            String result = executeAsync(cardId, listener, ((String) opOut[0]).intern(), requestorId, payload, extras, null);
            int after = seed + 17;
            lastIndex = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return result;
        }
    }

    @Override
    public String updateCard(final String cardId, final MGCardLifecycleEventListener listener, final String requestorId, final byte[] payload, final List<KeyValues> extras, final String aux) {
        String message;
        int next = seed + 71;
        lastIndex = next % 128;
        String probe = StringDecoder.decode("GvqTR");
        int tagKey = TextUtils.getTrimmedLength(probe);
        Object[] tagOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqT0"), tagKey, tagOut);
        String tag = ((String) tagOut[0]).intern();
        int logLen = 8 - View.MeasureSpec.getSize(0);
        byte logDelta = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 82);
        Object[] logOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqTs"), logLen, logDelta, logOut);
        SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());

        // The nesting fixes the order of checks: an empty cardId is caught by the outer else
        // before aux is ever examined.
        if (!TextUtils.isEmpty(cardId)) {
            if (TextUtils.isEmpty(aux)) {
                int messageKey = ImageFormat.getBitsPerPixel(0) + 1;
                Object[] messageOut = new Object[1];
                decodeSimple(StringDecoder.decode("GvqTI"), messageKey, messageOut);
                message = ((String) messageOut[0]).intern();
                throw new IllegalArgumentException(message);
            } else {
                int opKey = TextUtils.indexOf(probe, probe, 0);
                Object[] opOut = new Object[1];
                decodeSimple(StringDecoder.decode("GvqTd"), opKey, opOut);
                String result = executeAsync(cardId, listener, ((String) opOut[0]).intern(), requestorId, payload, extras, aux);
                seed = (lastIndex + 53) % 128;
                return result;
            }
        } else {
            long uptimeMillis = SystemClock.uptimeMillis();
            int messageLen = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30;
            byte messageDelta = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 90);
            Object[] messageOut = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqTv"), messageLen, messageDelta, messageOut);
            String message3 = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message3);
        }
    }

    @Override
    public String suspendCard(final String cardId, final MGCardLifecycleEventListener listener, final String storageId, final List<KeyValues> extras, final String aux) {
        String message;
        int next = lastIndex + 33;
        seed = next % 128;
        int parity = next % 2;
        String rawMessage = StringDecoder.decode("GvqGK");
        String rawTag = StringDecoder.decode("GvqTf");
        if (parity == 0) {
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            int tagKey = -1 / (packed < 0L ? -1 : packed == 0L ? 0 : 1);
            Object[] tagOut = new Object[1];
            decodeSimple(rawTag, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int logLen = 98 % Gravity.getAbsoluteGravity(1, 1);
            byte logDelta = (byte) (9 >> Gravity.getAbsoluteGravity(1, 0));
            Object[] logOut = new Object[1];
            decodeWithDelta(rawMessage, logLen, logDelta, logOut);
            SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());
        } else {
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            int tagKey = -1 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
            Object[] tagOut = new Object[1];
            decodeSimple(rawTag, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int logLen = 9 - Gravity.getAbsoluteGravity(0, 0);
            byte logDelta = (byte) (98 - Gravity.getAbsoluteGravity(0, 0));
            Object[] logOut = new Object[1];
            decodeWithDelta(rawMessage, logLen, logDelta, logOut);
            SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());
        }

        // When cardId is present but aux is empty, the inner branch throws its own decoded
        // message, distinct from the empty-cardId one.
        if (!TextUtils.isEmpty(cardId)) {
            if (TextUtils.isEmpty(aux)) {
                int pad = 36 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte nonce = (byte) (Drawable.resolveOpacity(0, 0) + 57);
                final byte payload = nonce;

                final Object[] digest = new Object[1];
                decodeWithDelta(StringDecoder.decode("GvqTG"), pad, payload, digest);
                message = ((String) digest[0]).intern();
                throw new IllegalArgumentException(message);
            } else {
                int opKey = ViewConfiguration.getLongPressTimeout() >> 16;
                Object[] opOut = new Object[1];
                decodeSimple(StringDecoder.decode("GvqTt"), opKey, opOut);
                String result = executeAsync(cardId, listener, ((String) opOut[0]).intern(), storageId, null, extras, aux);
                seed = (lastIndex + 61) % 128;
                return result;
            }
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            int result = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 30;

            byte algo = (byte) (89 - ImageFormat.getBitsPerPixel(0));
            final byte inputLength = algo;

            Object[] messageOut = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqTT"), result, inputLength, messageOut);
            message = (String) messageOut[0];
            message = message.intern();
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public String deleteCard(final String cardId, final MGCardLifecycleEventListener listener, final String opcode, final List<KeyValues> extras) {
        int tmp = CardLifecycleManager.lastIndex + 89;
        CardLifecycleManager.seed = tmp % 128;

        int resolved = View.resolveSize(0, 0);
        Object[] tagOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqG8"), resolved, tagOut);
        String traceTag = ((String) tagOut[0]).intern();
        int mode = View.MeasureSpec.getMode(0);
        Object[] logOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGH"), mode, logOut);
        SecureLogManager.logDebug(traceTag, ((String) logOut[0]).intern());

        if (!TextUtils.isEmpty(cardId)) {
            resolved = KeyEvent.getDeadChar(0, 0);
            Object[] outRef = new Object[1];
            decodeSimple(StringDecoder.decode("GvqGQ"), resolved, outRef);
            String traceTag2 = ((String) outRef[0]).intern();
            // The decoded name is passed in the operation position and opcode in the requestor
            // position; swapping them would send the caller's value as the operation.
            String result = executeAsync(cardId, listener, traceTag2, opcode, null, extras, null);
            int next = CardLifecycleManager.lastIndex + 13;
            CardLifecycleManager.seed = next % 128;
            return result;
        } else {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            resolved = 31 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            float heading = ViewConfiguration.getScrollFriction();
            byte marker2 = (byte) ((heading > 0.0F ? 1 : (heading == 0.0F ? 0 : -1)) + 89);
            Object[] promptInfo = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqGa"), resolved, marker2, promptInfo);
            String result = ((String) promptInfo[0]).intern();
            throw new IllegalArgumentException(result);
        }
    }

    @Override
    public String deleteCard(final String cardId, final MGCardLifecycleEventListener listener, final String opcode, final List<KeyValues> extras, final String aux) {
        int next = lastIndex + 3;
        seed = next % 128;
        int tagKey = ExpandableListView.getPackedPositionChild(0L) + 1;
        Object[] tagOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGy"), tagKey, tagOut);
        String tag = ((String) tagOut[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int logKey = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] logOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGF"), logKey, logOut);
        SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());

        if (!TextUtils.isEmpty(cardId)) {
            if (!TextUtils.isEmpty(aux)) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int opKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                Object[] opOut = new Object[1];
                decodeSimple(StringDecoder.decode("GvqGX"), opKey, opOut);
                String result = executeAsync(cardId, listener, ((String) opOut[0]).intern(), opcode, null, extras, aux);
                lastIndex = (seed + 81) % 128;
                return result;
            }
            String probe = StringDecoder.decode("GvqG3");
            int messageKey = TextUtils.indexOf(probe, probe, 0);
            Object[] messageOut = new Object[1];
            decodeSimple(StringDecoder.decode("GvqGO"), messageKey, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // Reached only when cardId is empty, since every path through the block above returns or
        // throws.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int messageLen = 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        byte messageDelta = (byte) (90 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] messageOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqGp"), messageLen, messageDelta, messageOut);
        String message = ((String) messageOut[0]).intern();
        throw new IllegalArgumentException(message);
    }

    @Override
    public String resumeCard(final String cardId, final MGCardLifecycleEventListener listener, final String opcode, final List<KeyValues> extras, final String aux) {
        String message;
        int next = lastIndex + 43;
        seed = next % 128;
        int tagKey = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] tagOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGU"), tagKey, tagOut);
        String tag = ((String) tagOut[0]).intern();
        int logLen = -16777208 - Color.rgb(0, 0, 0);
        byte logDelta = (byte) (7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        Object[] logOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqG7"), logLen, logDelta, logOut);
        SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());

        if (!TextUtils.isEmpty(cardId)) {
            if (TextUtils.isEmpty(aux)) {
                int messageLen = Drawable.resolveOpacity(0, 0) + 36;
                byte messageDelta = (byte) (57 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                Object[] messageOut = new Object[1];
                decodeWithDelta(StringDecoder.decode("GvqGV"), messageLen, messageDelta, messageOut);
                message = ((String) messageOut[0]).intern();
                throw new IllegalArgumentException(message);
            } else {
                int opKey = Color.argb(0, 0, 0, 0);
                Object[] opOut = new Object[1];
                decodeSimple(StringDecoder.decode("GvqGx"), opKey, opOut);
                String result = executeAsync(cardId, listener, ((String) opOut[0]).intern(), opcode, null, extras, aux);
                int after = lastIndex + 69;
                seed = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return result;
            }
        } else {
            int messageLen = (ViewConfiguration.getTapTimeout() >> 16) + 31;
            byte messageDelta = (byte) (TextUtils.indexOf(StringDecoder.decode("GvqGc"), '0', 0) + 91);
            Object[] messageOut = new Object[1];
            decodeWithDelta(StringDecoder.decode("GvqGJ"), messageLen, messageDelta, messageOut);
            String message3 = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message3);
        }
    }

    @Override
    public void resumeCard(final String cardId, final MGCardLifecycleEventListener listener) {
        int next = lastIndex + 27;
        seed = next % 128;
        int tagKey = -16777216 - Color.rgb(0, 0, 0);
        Object[] tagOut = new Object[1];
        decodeSimple(StringDecoder.decode("GvqGA"), tagKey, tagOut);
        String tag = ((String) tagOut[0]).intern();
        String probe = StringDecoder.decode("GvqGB");
        int logLen = 8 - TextUtils.indexOf(probe, probe, 0, 0);
        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        byte logDelta = (byte) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 8);
        Object[] logOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqGi"), logLen, logDelta, logOut);
        SecureLogManager.logDebug(tag, ((String) logOut[0]).intern());

        if (!TextUtils.isEmpty(cardId)) {
            int opKey = ExpandableListView.getPackedPositionType(0L);
            Object[] opOut = new Object[1];
            decodeSimple(StringDecoder.decode("GvqGk"), opKey, opOut);
            executeAsync(cardId, listener, ((String) opOut[0]).intern(), null, null, null, null);
            int after = lastIndex + 1;
            seed = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return;
        }
        // Reached only for an empty or null cardId, because the non-empty path returns above.
        int messageLen = 31 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte messageDelta = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 89);
        Object[] messageOut = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqG6"), messageLen, messageDelta, messageOut);
        String message = ((String) messageOut[0]).intern();
        throw new IllegalArgumentException(message);
    }

    @Override
    public void deleteCard(final String cardId, final MGCardLifecycleEventListener listener) {
        int next = seed + 73;
        lastIndex = next % 128;
        int parity = next % 2;
        String rawMessage = StringDecoder.decode("GvqGN");
        String rawTag = StringDecoder.decode("GvqGn");
        if (parity != 0) {
            int tagKey = ViewConfiguration.getScrollBarFadeDuration() / 78;
            Object[] tagOut = new Object[1];
            decodeSimple(rawTag, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            float ratio = TypedValue.complexToFraction(1, 1.0F, 2.0F);
            int messageKey = ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1;
            Object[] messageOut = new Object[1];
            decodeSimple(rawMessage, messageKey, messageOut);
            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
        } else {
            int tagKey = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] tagOut = new Object[1];
            decodeSimple(rawTag, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            float ratio = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int messageKey = ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1;
            Object[] messageOut = new Object[1];
            decodeSimple(rawMessage, messageKey, messageOut);
            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
        }

        if (!TextUtils.isEmpty(cardId)) {
            long packed = ExpandableListView.getPackedPositionForGroup(0);
            int opKey = packed < 0L ? -1 : packed == 0L ? 0 : 1;
            Object[] opOut = new Object[1];
            decodeSimple(StringDecoder.decode("GvqGq"), opKey, opOut);
            executeAsync(cardId, listener, ((String) opOut[0]).intern(), null, null, null, null);
            int after = seed + 77;
            lastIndex = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return;
        }
        // Reached only for an empty or null cardId; the message is decoded with decodeWithDelta
        // and thrown as IllegalArgumentException.
        String probe = StringDecoder.decode("GvqGP");
        int remainder = 31 - TextUtils.indexOf(probe, probe, 0, 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte padding = (byte) (90 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        Object[] token = new Object[1];
        decodeWithDelta(StringDecoder.decode("GvqGl"), remainder, padding, token);
        String payload = ((String) token[0]).intern();
        throw new IllegalArgumentException(payload);
    }
}
