/*
 * Fetches a card's transaction history from the mobile gateway and reports the outcome to a
 * TransactionHistoryListener. The public entry checks its arguments on the caller's thread, then
 * starts a new thread. That thread builds an HTTP request from stored configuration data, key
 * bytes, the device id, the card id, the start date and the access token, and sends it through
 * RetrySender. On a successful response the JSON array is turned into transaction records and
 * passed to onSuccess directly on that worker thread. Failures are wrapped in
 * MobileGatewayException and posted to the main thread through notifyError. Every literal text is
 * rebuilt at run time by decoders that read the shared static key fields, so those fields must be
 * set before any decode runs.
 */
package util.card.json;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import app.strings.StringDecoder;

import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionRecord;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.TransactionHistoryListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.crypto2.MainThreadPoster;
import util.crypto2.WalletUtils;
import util.strings.ErrorMessages;
import util.log.SecureLogManager;
import util.card.gateway.model.TransactionRecord;
import util.http.HttpException2;
import util.http.HttpFetcher;
import util.http.HttpRequest;
import util.http.RetrySender;
import util.chars.Holder;
import util.card.support.state.PairCipherState;
import util.card.support.state.ShiftState;
import util.card.support.state.XorState;

/**
 * Requests the transaction history of a digital card from the mobile gateway.
 *
 * <p>The request runs on a background thread. Errors are handed to the listener through
 * {@link MainThreadPoster}.
 */
public class TransactionHistoryFetcher
{
    /**
     * Read only by decodeShifted, where it is widened to long, xored with a constant and cast back
     * to int, so only the low 32 bits of that xor are subtracted from each char.
     */
    private static int shiftKey;
    /**
     * Held in masked form; decodePairs unmasks it into a new array on every call, so this static
     * array itself never changes after initKeys.
     */
    private static char[] pairTable;
    /**
     * Xored with a constant and truncated to a char in decodePairs, giving the side length of the
     * square grid used for pair lookups.
     */
    private static char pairKey;
    private static final String TAG;

    /**
     * Static initialisation runs top to bottom, so initKeys must come before the TAG decode and
     * before any method that decodes; otherwise the decoders would read a null table and zero
     * keys.
     */
    static
    {
        initKeys();
        TAG = StringDecoder.decode("");
    }

    /**
     * Holds no instance state; every instance shares the static keys and starts an independent
     * thread per request.
     */
    public TransactionHistoryFetcher()
    {
    }

    /**
     * Sets the three static decode keys; calling it again only reassigns the same values, so
     * repeated calls are harmless to running decodes.
     */
    static void initKeys()
    {
        pairTable = new char[]{};
        pairKey = '\ua2a8';
        shiftKey = 1284618367;
    }

    // Decodes an obfuscated string by looking up character pairs in a masked table.
    private static void decodePairs(String encoded, int length, byte shift, Object[] out)
    {
        // A null encoded string leaves input null, which throws NullPointerException as soon as a
        // char is read, unless length is 0.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        PairCipherState state = new PairCipherState();
        char[] table = pairTable;
        if (table != null)
        {
            // Each table entry is xored with the long constant and truncated to 16 bits, producing
            // a fresh unmasked copy so the static table stays masked.
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            for (int i = 0; i < tableLength; i++)
            {
                unmasked[i] = (char) (int) (table[i] ^ 0xdc3d96e35dfea2aeL);
            }
            table = unmasked;
        }
        // The grid is size by size, so a position row * size + column must stay below the table
        // length for the lookups below to succeed.
        char size = (char) (int) (0xdc3d96e35dfea2aeL ^ pairKey);
        char[] result = new char[length];
        int evenLength;
        // Pairs need an even count, so an odd trailing char is handled alone by subtracting the
        // shift; for length 7, indexes 0 to 5 form three pairs and index 6 is shifted.
        if (length % 2 != 0)
        {
            evenLength = length - 1;
            result[evenLength] = (char) (input[evenLength] - shift);
        }
        else
        {
            evenLength = length;
        }
        // With evenLength 0 there are no pairs and only the final xor loop runs, giving an empty
        // or one-char result.
        if (evenLength > 1)
        {
            state.index = 0;
            while (state.index < evenLength)
            {
                state.first = input[state.index];
                state.second = input[state.index + 1];
                // A pair of identical chars cannot be looked up as a row/column pair, so both are
                // just shifted back and the table is skipped.
                if (state.first == state.second)
                {
                    result[state.index] = (char) (state.first - shift);
                    result[state.index + 1] = (char) (state.second - shift);
                }
                else
                {
                    // Each input char is split into a grid coordinate; with size 8, char 19 gives
                    // row 2 and column 3.
                    state.firstRow = state.first / size;
                    state.firstColumn = state.first % size;
                    state.secondRow = state.second / size;
                    state.secondColumn = state.second % size;
                    // Same column: both rows step back by one with wraparound; adding size - 1
                    // before the modulo keeps the value non-negative, so with size 8 row 0 becomes
                    // row 7.
                    if (state.firstColumn == state.secondColumn)
                    {
                        state.firstRow = (state.firstRow + size - 1) % size;
                        state.secondRow = (state.secondRow + size - 1) % size;
                        int firstPosition = state.firstRow * size + state.firstColumn;
                        int secondPosition = state.secondRow * size + state.secondColumn;
                        result[state.index] = table[firstPosition];
                        result[state.index + 1] = table[secondPosition];
                    }
                    else if (state.firstRow == state.secondRow)
                    {
                        state.firstColumn = (state.firstColumn + size - 1) % size;
                        state.secondColumn = (state.secondColumn + size - 1) % size;
                        int firstPosition = state.firstRow * size + state.firstColumn;
                        int secondPosition = state.secondRow * size + state.secondColumn;
                        result[state.index] = table[firstPosition];
                        result[state.index + 1] = table[secondPosition];
                    }
                    else
                    {
                        int firstPosition = state.firstRow * size + state.secondColumn;
                        int secondPosition = state.secondRow * size + state.firstColumn;
                        result[state.index] = table[firstPosition];
                        result[state.index + 1] = table[secondPosition];
                    }
                }
                // Pairs are consumed two at a time, and state.index + 1 is always below
                // evenLength, so the second read stays in range.
                state.index += 2;
            }
        }
        // The xor with 0x359a is applied to every position, including chars produced by the plain
        // shift paths, so it is the last step for all outputs.
        for (int i = 0; i < length; i++)
        {
            result[i] ^= 0x359a;
        }
        // The result goes back through the one-element array rather than as a return value, and
        // callers read out[0].
        out[0] = new String(result);
    }

    // Decodes an obfuscated string by shifting each char, then rotating and optionally reversing the result.
    private static void decodeShifted(int offset, boolean reverse, int length, int rotation, String encoded, Object[] out)
    {
        // A null encoded string throws NullPointerException on the first read when length is above
        // 0; a length longer than the encoded text throws ArrayIndexOutOfBoundsException.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        ShiftState state = new ShiftState();
        char[] result = new char[length];
        state.index = 0;
        while (state.index < length)
        {
            state.current = input[state.index];
            // Adds the caller's offset, then subtracts the key-derived value; char arithmetic
            // wraps modulo 65536, so overflow in either direction folds back into range.
            result[state.index] = (char) (state.current + offset);
            result[state.index] -= (int) (shiftKey ^ 0x27aa0f814c91b815L);
            state.index++;
        }
        // Rotates left by rotation places: for length 5 and "abcde" with rotation 2, the first two
        // chars move to the end, giving "cdeab"; a rotation above length would make arraycopy
        // throw, and zero or negative skips the step.
        if (rotation > 0)
        {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
        }
        // Reversal happens after rotation, so the order matters: "cdeab" reversed is "baedc",
        // whereas reversing first and then rotating gives a different string.
        if (reverse)
        {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length)
            {
                reversed[state.index] = result[length - state.index - 1];
                state.index++;
            }
            result = reversed;
        }
        out[0] = new String(result);
    }

    /**
     * Requests the transaction history of a card.
     *
     * @param accessToken appended to the request header; must not be empty
     * @param cardId the digital card id; must not be empty
     * @param startDate sent in the request body together with the card id
     * @param listener the callback to notify with results or errors; must not be null
     */
    public void requestHistory(String accessToken, String cardId, String startDate, TransactionHistoryListener listener)
    {
        // Returns right after the worker thread starts; argument errors throw
        // IllegalArgumentException here in the caller's thread, and all later outcomes arrive only
        // through the listener.
        fetchHistory(accessToken, cardId, startDate, listener);
    }

    /**
     * Validates the arguments and runs the request on a background thread.
     */
    private void fetchHistory(final String accessToken, final String cardId, final String startDate, final TransactionHistoryListener listener)
    {
        // The checks run in a fixed order: token, then card id, then listener, so with several bad
        // arguments only the first failing check's message is thrown; startDate is not checked and
        // may be null or empty.
        boolean tokenEmpty = TextUtils.isEmpty(accessToken);
        String empty = StringDecoder.decode("");
        if (tokenEmpty)
        {
            // The message length comes from platform call results added to a constant, and the
            // decoded text becomes the exception message.
            int length = TextUtils.indexOf(empty, empty, 0) + 36;
            byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 26);
            Object[] out = new Object[1];
            decodePairs(StringDecoder.decode(""), length, shift, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }

        if (TextUtils.isEmpty(cardId))
        {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The nested conditional is the sign (-1, 0 or 1) of the timeout, so the length is 41
            // minus that sign.
            int length = 41 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            byte shift = (byte) (TextUtils.lastIndexOf(empty, '0') + 109);
            Object[] out = new Object[1];
            decodePairs(StringDecoder.decode(""), length, shift, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }

        // Rejecting a null listener here means the worker thread and notifyError can call it
        // without further checks.
        if (listener == null)
        {
            int offset = 203 - (ViewConfiguration.getTapTimeout() >> 16);
            int length = Color.rgb(0, 0, 0) + 16777260;
            int rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
            Object[] out = new Object[1];
            decodeShifted(offset, false, length, rotation, StringDecoder.decode(""), out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }

        // Each call starts its own unmanaged thread; nothing joins or cancels it, and concurrent
        // calls run fully in parallel.
        new Thread(new Runnable()
        {
            // Table and seed belong only to this Runnable and are read by its decodeChars to
            // rebuild the JSON keys and log texts used in run.
            private static char[] table = {};
            private static long seed = 2803975556206454075L;

            // Decodes an obfuscated string from the table by xoring with the position and key.
            private static void decodeChars(int offset, char key, int length, Object[] out)
            {
                // Each output char is the table entry at index + offset, unmasked with the
                // constant, then xored with index times (constant ^ seed) and with key; only the
                // low 16 bits survive the final char cast, and offset + length must fit within the
                // table.
                Holder holder = new Holder();
                long[] numbers = new long[length];
                holder.index = 0;
                while (holder.index < length)
                {
                    numbers[holder.index] = (char) (int) (table[holder.index + offset] ^ 0xb3142990a34af586L)
                            ^ holder.index * (0xb3142990a34af586L ^ seed) ^ key;
                    holder.index++;
                }

                char[] decoded = new char[length];
                holder.index = 0;
                while (holder.index < length)
                {
                    decoded[holder.index] = (char) (int) numbers[holder.index];
                    holder.index++;
                }

                out[0] = new String(decoded);
            }

            @Override
            public void run()
            {
                try
                {
                    // Starts as a decoded value and is also read to derive several decode
                    // arguments below; all of those reads happen before it may be replaced with
                    // the response's next-page value.
                    String nextPurl = StringDecoder.decode("");
                    // Declared outside the inner try and set to null so the finally block can wipe
                    // whatever was obtained before a failure; if getConfiguration throws, all
                    // three stay null.
                    byte[] encodedConfigData = null;
                    byte[] deviceId = null;
                    byte[] keyBytes = null;

                    try
                    {
                        // The configuration is cast to EncodedHistoryConfig; a different type
                        // throws ClassCastException, which the generic catch reports as
                        // INTERNAL_ERROR.
                        encodedConfigData = ((EncodedHistoryConfig) MobileGatewayManager2.getInstance()
                                .getConfiguration(MobileGatewayManager2.configNameC)).getData();

                        // The device id needs the Context held by MainThreadPoster, so that
                        // instance must be set up before a request runs.
                        deviceId = WalletUtils.getDeviceId(MainThreadPoster.getInstance().getContext()).getBytes();
                        keyBytes = WalletUtils.getKeyBytes();
                        // The raw byte arrays are turned into UTF-8 strings for the URL;
                        // buildRequest may throw JSONException or HttpException2, which the
                        // matching catches below handle.
                        HttpRequest httpRequest = buildRequest(new String(encodedConfigData, StandardCharsets.UTF_8),
                                                                new String(keyBytes, StandardCharsets.UTF_8),
                                                                new String(deviceId, StandardCharsets.UTF_8),
                                                                cardId, startDate, accessToken);

                        // Sending through RetrySender returns a fetcher holding status and body;
                        // transport failures come out as HttpException2.
                        final HttpFetcher httpFetcher = RetrySender.getInstance().send(httpRequest);

                        int statusCode = httpFetcher.getStatusCode();
                        String responseBodyString = new String(httpFetcher.getBody(), StandardCharsets.UTF_8);
                        // Success needs both status 200 and a parsed response that
                        // matchesIgnoreCaseB accepts; a 200 that fails the match still takes the
                        // error branch.
                        String response = CardDataJson.getInstance().parseString(httpFetcher);

                        if (statusCode == 200 && HttpFetcher.matchesIgnoreCaseB(response))
                        {
                            // Starts empty, so a successful response without the record key, or
                            // with a null there, reports an empty list rather than null.
                            List<MGTransactionRecord> list = new ArrayList<>();

                            // The body is parsed again as a JSON object; malformed JSON raises
                            // JSONException and is reported as SERVER_RESPONSE_JSON_ERROR.
                            JSONObject responseJson = new JSONObject(new String(httpFetcher.getBody(), StandardCharsets.UTF_8));

                            int hasOffset = View.combineMeasuredStates(0, 0);
                            char hasKey = (char) (TextUtils.getTrimmedLength(nextPurl) + 59432);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int hasLength = 19 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            Object[] hasOut = new Object[1];
                            decodeChars(hasOffset, hasKey, hasLength, hasOut);
                            // The array is read only if the key is present and its value is not
                            // JSON null, because getJSONArray would otherwise throw.
                            if (responseJson.has(((String) hasOut[0]).intern()))
                            {
                                int nullOffset = ViewConfiguration.getTouchSlop() >> 8;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char nullKey = (char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 59431);
                                int nullLength = 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                Object[] nullOut = new Object[1];
                                decodeChars(nullOffset, nullKey, nullLength, nullOut);
                                if (!responseJson.isNull(((String) nullOut[0]).intern()))
                                {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int arrayOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                                    char arrayKey = (char) (59432 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    int arrayLength = TextUtils.indexOf(nextPurl, nextPurl) + 18;
                                    Object[] arrayOut = new Object[1];
                                    decodeChars(arrayOffset, arrayKey, arrayLength, arrayOut);
                                    // Each array element becomes one record; a missing required
                                    // field inside any element throws JSONException and aborts the
                                    // whole success path.
                                    list = parseRecords(responseJson.getJSONArray(((String) arrayOut[0]).intern()));
                                }
                            }

                            int purlOffset = TextUtils.lastIndexOf(nextPurl, '0') + 19;
                            char purlKey = (char) Color.red(0);
                            int purlLength = 16 - TextUtils.indexOf(nextPurl, '0');
                            Object[] purlOut = new Object[1];
                            decodeChars(purlOffset, purlKey, purlLength, purlOut);
                            // The next-page value is optional; when absent, the listener gets
                            // nextPurl as first decoded.
                            if (responseJson.has(((String) purlOut[0]).intern()))
                            {
                                int valueOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
                                char valueKey = (char) TextUtils.getTrimmedLength(nextPurl);
                                float minVolume = AudioTrack.getMinVolume();
                                int valueLength = 17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                Object[] valueOut = new Object[1];
                                decodeChars(valueOffset, valueKey, valueLength, valueOut);
                                // After this assignment nextPurl is used only as the third
                                // argument to onSuccess.
                                nextPurl = responseJson.getString(((String) valueOut[0]).intern());
                            }

                            int tagOffset = 35 - (ViewConfiguration.getTapTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char tagKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 42002);
                            int tagLength = ExpandableListView.getPackedPositionGroup(0L) + 4;
                            Object[] tagOut = new Object[1];
                            decodeChars(tagOffset, tagKey, tagLength, tagOut);
                            final String s9 = ((String) tagOut[0]).intern();
                            int messageOffset = 38 - ImageFormat.getBitsPerPixel(0);
                            char messageKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            int messageLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
                            Object[] messageOut = new Object[1];
                            decodeChars(messageOffset, messageKey, messageLength, messageOut);
                            final String s1 = ((String) messageOut[0]).intern();
                            // The debug log is written before the listener is told, using texts
                            // decoded on each call.
                            SecureLogManager.logDebug(s9, s1);

                            // Runs on this worker thread, unlike onError, which notifyError posts
                            // to the main thread, so listeners must not assume one thread for both
                            // callbacks.
                            listener.onSuccess(list, cardId, nextPurl);
                        }
                        else
                        {
                            // The response's own value is the default message; any status other
                            // than 200 replaces it with the fixed text from getStatusMessage, so a
                            // 200 that fails the match keeps the response's value.
                            String errorMessage = CardDataJson.getInstance().readAuthValue(httpFetcher);
                            if (statusCode != 200)
                            {
                                errorMessage = getStatusMessage(statusCode);
                            }

                            MobileGatewayException mGateException = new MobileGatewayException(response, statusCode, errorMessage);
                            notifyError(listener, cardId, mGateException);
                        }
                    }
                    catch (HttpException2 e)
                    {
                        // WalletUtils converts the HTTP failure into a gateway error, keeping the
                        // transport error type separate from the gateway's response errors.
                        MobileGatewayException mgEx = WalletUtils.toErrorResult(e);
                        notifyError(listener, cardId, mgEx);
                    }
                    catch (JSONException e)
                    {
                        MobileGatewayException mGateException = new MobileGatewayException(MGErrorCode.SERVER_RESPONSE_JSON_ERROR,
                                e.getMessage());

                        notifyError(listener, cardId, mGateException);
                    }
                    catch (Exception e)
                    {
                        // Catches everything else the block can throw, such as ClassCastException
                        // or NullPointerException, and reports it as INTERNAL_ERROR with the
                        // exception's message, which may be null.
                        MobileGatewayException mGateException = new MobileGatewayException(MGErrorCode.INTERNAL_ERROR,
                                e.getMessage());

                        notifyError(listener, cardId, mGateException);
                    }
                    finally
                    {
                        // Runs on success and on every caught failure, so the three byte arrays
                        // are always handed to wipeAll, possibly as null when they were never
                        // obtained.
                        WalletUtils.wipeAll(encodedConfigData, deviceId, keyBytes);
                    }
                }
                catch (Throwable t)
                {
                    // Only Errors or exceptions escaping the catch blocks reach here; they are
                    // rethrown unchecked, end the thread, and no listener call is made.
                    throw sneakyThrow(t);
                }
            }

            // Because of generic erasure the cast to T is unchecked, so any Throwable is rethrown
            // without being declared; the RuntimeException return type only lets callers write
            // throw in front of the call.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
            {
                throw (T) t;
            }
        }).start();
    }

    private void notifyError(final TransactionHistoryListener listener, final String cardId, final MobileGatewayError error)
    {
        // Every error report goes through the main thread, so onError runs there even though the
        // failure happened on the worker thread.
        MainThreadPoster.getInstance().runOnMainThread(new Runnable()
        {
            private static long seed = -876172188284857120L;

            // Decodes an obfuscated string by xoring each char with its position times the key.
            private static void decodeChars(String encoded, int key, Object[] out)
            {
                // A null encoded string makes input null, which throws NullPointerException at
                // input.length; the decoded length is always the input's length.
                char[] input = encoded != null ? encoded.toCharArray() : null;
                XorState state = new XorState();
                state.key = key;
                int length = input.length;
                long[] numbers = new long[length];
                state.index = 0;
                while (state.index < input.length)
                {
                    // Each char is xored with index times key and with seed ^ constant; the result
                    // is kept as a long and only its low 16 bits survive the char cast below, so
                    // at index 0 only the seed term changes the char.
                    numbers[state.index] = input[state.index] ^ (long) state.index * state.key ^ (seed ^ 0x7518866514724ad5L);
                    state.index++;
                }
                char[] decoded = new char[length];
                state.index = 0;
                while (state.index < input.length)
                {
                    decoded[state.index] = (char) (int) numbers[state.index];
                    state.index++;
                }
                out[0] = new String(decoded);
            }

            @Override
            public void run()
            {
                // Both keys come from platform call results added to fixed numbers, and the
                // decoded pair is logged as tag and message before onError.
                int tagKey = 24876 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] tagOut = new Object[1];
                decodeChars(StringDecoder.decode(""), tagKey, tagOut);
                final String ss = ((String) tagOut[0]).intern();
                int messageKey = ExpandableListView.getPackedPositionChild(0L) + 34514;
                Object[] messageOut = new Object[1];
                decodeChars(StringDecoder.decode(""), messageKey, messageOut);
                SecureLogManager.logDebug(ss, ((String) messageOut[0]).intern());
                // cardId is passed back so a listener serving several cards can tell which request
                // failed.
                listener.onError(cardId, error);
            }
        });
    }

    private static HttpRequest buildRequest(String encodedConfigData,
                                            String keyBytes,
                                            String deviceId,
                                            String cardId, String startDate, String accessToken) throws JSONException, HttpException2
    {
        try
        {
            // The URL starts with the stored configuration data, and each following segment is
            // joined with ErrorMessages.SEPARATOR.
            StringBuilder urlBuilder = new StringBuilder().append(encodedConfigData).append(ErrorMessages.SEPARATOR);
            String empty = StringDecoder.decode("");
            int firstOffset = TextUtils.indexOf(empty, '0') + 216;
            int firstLength = 6 - Gravity.getAbsoluteGravity(0, 0);
            int firstRotation = 4 - View.resolveSizeAndState(0, 0, 0);
            Object[] firstOut = new Object[1];
            decodeShifted(firstOffset, false, firstLength, firstRotation, StringDecoder.decode(""), firstOut);
            // The literal numbers 1 and 0 are fixed path segments placed between the first decoded
            // segment and the second.
            urlBuilder.append(((String) firstOut[0]).intern()).append(ErrorMessages.SEPARATOR).append(1)
                    .append(ErrorMessages.SEPARATOR).append(0).append(ErrorMessages.SEPARATOR);

            int secondOffset = View.resolveSize(0, 0) + 211;
            int secondLength = MotionEvent.axisFromString(empty) + 17;
            int rotationBase;
            try
            {
                // Calls a static no-argument method by reflection and unboxes its Integer result,
                // which sets the rotation of the second decode.
                rotationBase = (Integer) Class.forName("").getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
            }
            catch (Throwable e)
            {
                // Reflection wraps the called method's own exception in InvocationTargetException,
                // so any cause found is rethrown in place of the wrapper; a failure with no cause
                // is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            Object[] secondOut = new Object[1];
            // Shifting the reflective result right by 22 and adding 14 gives the rotation; for a
            // result of 0 the rotation is 14.
            decodeShifted(secondOffset, false, secondLength, (rotationBase >> 22) + 14, StringDecoder.decode(""), secondOut);
            // The key bytes, already decoded to a UTF-8 string, follow the second segment; the
            // device id comes two segments later.
            urlBuilder.append(((String) secondOut[0]).intern()).append(ErrorMessages.SEPARATOR).append(keyBytes)
                    .append(ErrorMessages.SEPARATOR);

            int thirdOffset = View.resolveSizeAndState(0, 0, 0) + 215;
            int thirdLength = 55 - AndroidCharacter.getMirror('0');
            int thirdRotation = -TextUtils.lastIndexOf(empty, '0', 0, 0);
            Object[] thirdOut = new Object[1];
            // This segment passes reverse as true, so decodeShifted reverses it after any
            // rotation.
            decodeShifted(thirdOffset, true, thirdLength, thirdRotation, StringDecoder.decode(""), thirdOut);
            urlBuilder.append(((String) thirdOut[0]).intern()).append(ErrorMessages.SEPARATOR).append(deviceId)
                    .append(ErrorMessages.SEPARATOR);

            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int fourthOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 213;
            int fourthLength = TextUtils.lastIndexOf(empty, '0') + 16;
            int fourthRotation = 8 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] fourthOut = new Object[1];
            decodeShifted(fourthOffset, false, fourthLength, fourthRotation, StringDecoder.decode(""), fourthOut);
            // The fourth decoded segment ends the URL with no trailing separator, unlike the
            // earlier segments.
            String url = urlBuilder.append(((String) fourthOut[0]).intern()).toString();
            HttpRequest httpRequest = new HttpRequest(url, HttpRequest.PayloadType.DEFAULT);

            // The body carries the card id and start date only; the token travels in the header
            // instead.
            JSONObject body = CardDataJson.getInstance().toJsonObject(cardId, startDate);

            int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 213;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int nameLength = 14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int nameRotation = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7;
            Object[] nameOut = new Object[1];
            decodeShifted(nameOffset, true, nameLength, nameRotation, StringDecoder.decode(""), nameOut);
            String headerName = ((String) nameOut[0]).intern();
            int prefixOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 195;
            int prefixLength = 7 - Color.blue(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int prefixRotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
            Object[] prefixOut = new Object[1];
            decodeShifted(prefixOffset, false, prefixLength, prefixRotation, StringDecoder.decode(""), prefixOut);
            // The header value is a decoded prefix joined to the trimmed token; trim cannot meet
            // null here because fetchHistory rejected an empty or null token.
            httpRequest.addHeader(headerName, ((String) prefixOut[0]).intern() + accessToken.trim(), empty);

            // The body is set after the header, once the request object exists.
            httpRequest.setBody(body);

            return httpRequest;
        }
        catch (Throwable t)
        {
            // Any Throwable, including the declared JSONException and HttpException2, is rethrown
            // unchanged, so the caller's matching catch blocks still receive the original type.
            throw sneakyThrow(t);
        }
    }

    /**
     * Maps a status code to a fixed message: 400, 401, 500 and 503 each have their own text, and
     * every other code shares a default; the text is decoded on each call, not cached.
     */
    private static String getStatusMessage(int responseCode)
    {
        // 400 is tested before the switch, so it never reaches the switch cases.
        if (responseCode == 400)
        {
            int offset = 200 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int length = 11 - View.MeasureSpec.getMode(0);
            int rotation = (ViewConfiguration.getTapTimeout() >> 16) + 9;
            Object[] out = new Object[1];
            decodeShifted(offset, true, length, rotation, StringDecoder.decode(""), out);
            return ((String) out[0]).intern();
        }

        String empty = StringDecoder.decode("");
        switch (responseCode)
        {
            case 401:
            {
                int length = 14 - TextUtils.getCapsMode(empty, 0, 0);
                byte shift = (byte) (TextUtils.indexOf(empty, '0') + 19);
                Object[] out = new Object[1];
                decodePairs(StringDecoder.decode(""), length, shift, out);
                return ((String) out[0]).intern();
            }
            case 500:
            {
                float maxVolume = AudioTrack.getMaxVolume();
                int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                byte shift = (byte) (6 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                Object[] out = new Object[1];
                decodePairs(StringDecoder.decode(""), length, shift, out);
                return ((String) out[0]).intern();
            }
            case 503:
            {
                // Color.rgb sets the alpha byte to 0xff, so its int result is negative and the
                // added constant cancels it to give the offset.
                int offset = Color.rgb(0, 0, 0) + 16777420;
                int length = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                int rotation = TextUtils.lastIndexOf(empty, '0', 0) + 17;
                Object[] out = new Object[1];
                decodeShifted(offset, false, length, rotation, StringDecoder.decode(""), out);
                return ((String) out[0]).intern();
            }
            default:
            {
                int length = TextUtils.lastIndexOf(empty, '0') + 15;
                byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 43);
                Object[] out = new Object[1];
                decodePairs(StringDecoder.decode(""), length, shift, out);
                return ((String) out[0]).intern();
            }
        }
    }

    /**
     * Turns each element of the array into one TransactionRecord, in array order. Id, date, type,
     * status and currency are read with getString and must be present, or JSONException stops the
     * whole parse. The remaining fields are set only when their key exists.
     */
    private static List<MGTransactionRecord> parseRecords(JSONArray arrayObject) throws JSONException
    {
        try
        {
            // The class name is decoded once per call and reused for all three reflective calls in
            // the loop.
            String className = StringDecoder.decode("");
            List<MGTransactionRecord> list = new ArrayList<>();

            // Returns the empty list early; the loop would also produce an empty list for length
            // 0.
            if (arrayObject.length() == 0)
            {
                return list;
            }

            for (int i = 0; i < arrayObject.length(); i++)
            {
                // Throws JSONException if an element is not a JSON object.
                JSONObject object1 = arrayObject.getJSONObject(i);
                TransactionRecord transRecord = new TransactionRecord();

                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int idOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 210;
                int idLengthBase;
                try
                {
                    // Reflectively calls a static method taking int 0 and unboxes the Integer
                    // result, which sets the id key's decode length.
                    idLengthBase = (Integer) Class.forName(className).getMethod("", int.class).invoke(null, new Object[]{0});
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int idRotation = 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] idOut = new Object[1];
                // Addition binds tighter than shift, so the length is 12 - ((idLengthBase + 20) >>
                // 6); a result of 0 gives 20 >> 6 = 0 and a length of 12.
                decodeShifted(idOffset, false, 12 - (idLengthBase + 20 >> 6), idRotation, StringDecoder.decode(""), idOut);
                transRecord.setId(object1.getString(((String) idOut[0]).intern()));

                int dateLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
                String empty = StringDecoder.decode("");
                byte dateShift = (byte) (TextUtils.lastIndexOf(empty, '0') + 46);
                Object[] dateOut = new Object[1];
                decodePairs(StringDecoder.decode(""), dateLength, dateShift, dateOut);
                // Date, type and status below are each read with getString and have no has check,
                // so a missing key throws JSONException.
                transRecord.setDate(object1.getString(((String) dateOut[0]).intern()));

                int typeLength = View.MeasureSpec.getMode(0) + 15;
                double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte typeShift = (byte) ((convertQuartSecToDecDegrees1 > 0.0 ? 1
                        : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 55);
                Object[] typeOut = new Object[1];
                decodePairs(StringDecoder.decode(""), typeLength, typeShift, typeOut);
                transRecord.setType(object1.getString(((String) typeOut[0]).intern()));

                int statusLength = Color.green(0) + 15;
                byte statusShift = (byte) (38 - Color.blue(0));
                Object[] statusOut = new Object[1];
                decodePairs(StringDecoder.decode(""), statusLength, statusShift, statusOut);
                transRecord.setStatus(object1.getString(((String) statusOut[0]).intern()));

                int currencyOffset = TextUtils.indexOf(empty, '0') + 214;
                int currencyLength = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int currencyRotation = View.resolveSize(0, 0) + 11;
                Object[] currencyOut = new Object[1];
                decodeShifted(currencyOffset, false, currencyLength, currencyRotation, StringDecoder.decode(""), currencyOut);
                transRecord.setCurrency(object1.getString(((String) currencyOut[0]).intern()));

                int amountOffset = TextUtils.lastIndexOf(empty, '0', 0, 0) + 217;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int amountLength = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int amountRotation = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] amountOut = new Object[1];
                decodeShifted(amountOffset, false, amountLength, amountRotation, StringDecoder.decode(""), amountOut);
                // Amount is optional; when present it is read with getDouble, which throws if the
                // value cannot be converted to a number.
                if (object1.has(((String) amountOut[0]).intern()))
                {
                    int valueOffset = TextUtils.getTrimmedLength(empty) + 216;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int valueLength = 7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int valueRotation = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                    Object[] valueOut = new Object[1];
                    decodeShifted(valueOffset, false, valueLength, valueRotation, StringDecoder.decode(""), valueOut);
                    transRecord.setAmount(object1.getDouble(((String) valueOut[0]).intern()));
                }

                long merchantLengthBase;
                try
                {
                    // Unlike the other two reflective calls, this method's result is unboxed as a
                    // Long, and only its sign is used below.
                    merchantLengthBase = (Long) Class.forName(className).getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                byte merchantShift = (byte) (74 - TextUtils.getOffsetAfter(empty, 0));
                Object[] merchantOut = new Object[1];
                // The same encoded string feeds both the key check and the key read; only length
                // and shift differ, so both decoded names come from one source.
                String merchantEncoded = StringDecoder.decode("");
                // The length is 14 minus the sign of the Long result, so it can be 13, 14 or 15.
                decodePairs(merchantEncoded, 14 - (merchantLengthBase < 0L ? -1 : merchantLengthBase == 0L ? 0 : 1),
                        merchantShift, merchantOut);
                if (object1.has(((String) merchantOut[0]).intern()))
                {
                    int valueLength = (ViewConfiguration.getScrollBarSize() >> 8) + 13;
                    byte valueShift = (byte) (74 - TextUtils.getCapsMode(empty, 0, 0));
                    Object[] valueOut = new Object[1];
                    decodePairs(merchantEncoded, valueLength, valueShift, valueOut);
                    transRecord.setMerchant(object1.getString(((String) valueOut[0]).intern()));
                }

                // Category, description, reference, country, location and note below follow the
                // same pattern: decode a key, check has, then decode the read key separately and
                // call getString.
                int categoryLength = 12 - KeyEvent.keyCodeFromString(empty);
                byte categoryShift = (byte) (TextUtils.getOffsetBefore(empty, 0) + 72);
                Object[] categoryOut = new Object[1];
                decodePairs(StringDecoder.decode(""), categoryLength, categoryShift, categoryOut);
                if (object1.has(((String) categoryOut[0]).intern()))
                {
                    int valueLength = 12 - View.MeasureSpec.getMode(0);
                    byte valueShift = (byte) (72 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    Object[] valueOut = new Object[1];
                    decodePairs(StringDecoder.decode(""), valueLength, valueShift, valueOut);
                    transRecord.setCategory(object1.getString(((String) valueOut[0]).intern()));
                }

                int descriptionOffset = 210 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int descriptionLength = 13 - TextUtils.indexOf(empty, empty, 0, 0);
                int descriptionRotation = 5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] descriptionOut = new Object[1];
                decodeShifted(descriptionOffset, false, descriptionLength, descriptionRotation, StringDecoder.decode(""), descriptionOut);
                if (object1.has(((String) descriptionOut[0]).intern()))
                {
                    int valueOffset = 210 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int valueLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13;
                    int valueRotation = 5 - Color.alpha(0);
                    Object[] valueOut = new Object[1];
                    decodeShifted(valueOffset, false, valueLength, valueRotation, StringDecoder.decode(""), valueOut);
                    transRecord.setDescription(object1.getString(((String) valueOut[0]).intern()));
                }

                int referenceLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte referenceShift = (byte) (92 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                Object[] referenceOut = new Object[1];
                decodePairs(StringDecoder.decode(""), referenceLength, referenceShift, referenceOut);
                if (object1.has(((String) referenceOut[0]).intern()))
                {
                    int valueLength = Color.alpha(0) + 12;
                    float scrollFriction1 = ViewConfiguration.getScrollFriction();
                    byte valueShift = (byte) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 90);
                    Object[] valueOut = new Object[1];
                    decodePairs(StringDecoder.decode(""), valueLength, valueShift, valueOut);
                    transRecord.setReference(object1.getString(((String) valueOut[0]).intern()));
                }

                int countryLength = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte countryShift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 103);
                Object[] countryOut = new Object[1];
                decodePairs(StringDecoder.decode(""), countryLength, countryShift, countryOut);
                if (object1.has(((String) countryOut[0]).intern()))
                {
                    int countryLengthBase;
                    try
                    {
                        // Runs only when the country key exists, so this reflective call happens
                        // once per element that has a country.
                        countryLengthBase = (Integer) Class.forName(className).getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    byte valueShift = (byte) (TextUtils.getCapsMode(empty, 0, 0) + 103);
                    Object[] valueOut = new Object[1];
                    // The value key's length is 18 minus the reflective result shifted right by
                    // 22.
                    decodePairs(StringDecoder.decode(""), 18 - (countryLengthBase >> 22), valueShift, valueOut);
                    transRecord.setCountry(object1.getString(((String) valueOut[0]).intern()));
                }

                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                int locationLength = 11 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
                byte locationShift = (byte) (36 - View.getDefaultSize(0, 0));
                Object[] locationOut = new Object[1];
                decodePairs(StringDecoder.decode(""), locationLength, locationShift, locationOut);
                if (object1.has(((String) locationOut[0]).intern()))
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int valueLength = 10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // This compares against -1 rather than 0, so any thread time of 0 or more
                    // gives 1 and a shift of 36.
                    byte valueShift = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 35);
                    Object[] valueOut = new Object[1];
                    decodePairs(StringDecoder.decode(""), valueLength, valueShift, valueOut);
                    transRecord.setLocation(object1.getString(((String) valueOut[0]).intern()));
                }

                float minVolume = AudioTrack.getMinVolume();
                int noteLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                byte noteShift = (byte) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 52);
                Object[] noteOut = new Object[1];
                decodePairs(StringDecoder.decode(""), noteLength, noteShift, noteOut);
                if (object1.has(((String) noteOut[0]).intern()))
                {
                    int valueLength = ExpandableListView.getPackedPositionChild(0L) + 11;
                    byte valueShift = (byte) (53 - KeyEvent.getDeadChar(0, 0));
                    Object[] valueOut = new Object[1];
                    decodePairs(StringDecoder.decode(""), valueLength, valueShift, valueOut);
                    transRecord.setNote(object1.getString(((String) valueOut[0]).intern()));
                }

                // Records go in the same order as the array, and each element is fully read before
                // the next starts.
                list.add(transRecord);
            }
            return list;
        }
        catch (Throwable t)
        {
            // Rethrows any Throwable unchecked, so JSONException, reflection failures and runtime
            // exceptions all reach the worker's catch blocks with their original type.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        // Same unchecked rethrow as the Runnable's version; static so the static helpers can use
        // it.
        throw (T) t;
    }
}
