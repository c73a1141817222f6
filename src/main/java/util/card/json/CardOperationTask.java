/*
 * Runs one card lifecycle request off the main thread and reports the outcome to its listener. The
 * task reads the gateway connection settings, the device id and the key text, has
 * CardLifecycleManager build the request, and sends it through RetrySender. One status value only
 * posts success. Another first clears the card's local data and passes the card's decrypted string
 * to CardProvisioner, then posts success. Any other or missing status goes to notifyError with the
 * parsed error message. Exceptions become MobileGatewayException values for notifyError, and
 * WalletUtils.wipeAll runs after every outcome.
 */
package util.card.json;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;
import util.chars.Offsets;
import util.chars.Pair2;
import util.crypto2.MainThreadPoster;
import util.crypto2.WalletUtils;
import util.http.HttpException2;
import util.http.HttpFetcher;
import util.http.HttpRequest;
import util.http.RetrySender;
import util.init.CardProvisioner;
import util.init.PaymentHelper;
import util.log.SecureLogManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;

/**
 * The instance fields are set once in the constructor and carry one request's inputs to the worker
 * thread. retryCount and lastTick are static and shared by all tasks.
 */
final class CardOperationTask implements Runnable {
    final MGCardLifecycleEventListener listener;
    final String nonce;
    private static int retryCount = 1;
    final CardLifecycleManager manager;
    final String operation;
    final byte[] payload;
    final String extra;
    final String cardId;
    /**
     * Raw List; it is handed to buildRequest, which expects List<KeyValues>.
     */
    final List keyValues;
    private static int lastTick;
    final String requestorId;

    /**
     * The parameter order differs from buildRequest's: operation comes before cardId here,
     * matching the call in executeAsync.
     */
    CardOperationTask(CardLifecycleManager manager, String nonce, String operation, String cardId, String requestorId,
                      byte[] payload, List keyValues, String extra, MGCardLifecycleEventListener listener) {
        this.manager = manager;
        this.nonce = nonce;
        this.operation = operation;
        this.cardId = cardId;
        this.requestorId = requestorId;
        this.payload = payload;
        this.keyValues = keyValues;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The configuration stored under configNameD must be a ConnectionSettings, or the cast
            // throws ClassCastException, which the last catch turns into INTERNAL_ERROR.
            ConnectionSettings con = (ConnectionSettings) MobileGatewayManager2.getInstance()
                    .getConfiguration(MobileGatewayManager2.configNameD);
            // The key bytes, read as UTF-8, are what buildRequest places first in the URL.
            String sk = new String(con.getKeyBytes(), StandardCharsets.UTF_8);
            String deviceId = WalletUtils.getDeviceId(MainThreadPoster.getInstance().getContext());
            String keyText = new String(WalletUtils.getKeyBytes(), StandardCharsets.UTF_8);

            HttpRequest request = this.manager.buildRequest(this.nonce, this.operation, sk, keyText, deviceId,
                    this.cardId, this.requestorId, this.payload, this.keyValues, this.extra);

            // HTTP failures during sending surface as HttpException2 and go to the first catch,
            // which uses their own error mapping.
            final HttpFetcher response = RetrySender.getInstance().send(request);
            String lookupTag = CardLifecycleManager.LOOKUP_TAG;
            String responseBody = new String(response.getBody(), StandardCharsets.UTF_8);
            final CardDataJson jsonParser = CardDataJson.getInstance();
            // A null status skips both success checks below and falls through to the error report,
            // which then carries a null code.
            String rawStatus = jsonParser.parseString(response);

            if (rawStatus != null) {
                lastTick = (retryCount + 41) % 128;
                // First success status: nothing local changes. The listener gets onSuccess on the
                // main thread, and run returns before the error path.
                if (HttpFetcher.matchesIgnoreCaseB(rawStatus)) {
                    MainThreadPoster.getInstance().runOnMainThread(new Runnable() {
                        private static int cursorPrev;
                        private static int cursorNext = 1;
                        // Masked constants for decodeStream; each is XORed with the same fixed
                        // long before it mixes into the output.
                        private static long keyMask = 7325909611759656108L;
                        private static int intMask = 1099816108;
                        private static int lastIndex;
                        private static char charMask = '\u3fa7';
                        private static int seed = 1;

                        // Decodes a string with a running state seeded from the left and right key texts.
                        private static void decodeStream(String left, String right, char xorChar, int offset,
                                                         String encoded, Object[] out) {
                            cursorNext = (cursorPrev + 31) % 128;
                            char[] data = encoded != null ? encoded.toCharArray() : null;
                            char[] rightChars = null;
                            if (right != null) {
                                int next = cursorNext + 121;
                                cursorPrev = next % 128;
                                if (next % 2 != 0) {
                                    right.toCharArray();
                                    throw null;
                                }
                                rightChars = right.toCharArray();
                            }
                            char[] leftChars = left != null ? left.toCharArray() : null;
                            Offsets state = new Offsets();
                            // Both left and right are required, and each must hold at least four
                            // chars, because the state reads slots 0 to 3 of each copy.
                            int length = leftChars.length;
                            char[] low = new char[length];
                            int length1 = rightChars.length;
                            char[] high = new char[length1];
                            System.arraycopy(leftChars, 0, low, 0, length);
                            System.arraycopy(rightChars, 0, high, 0, length1);
                            // The caller's xorChar and offset change the starting state, so the
                            // same two key texts give different streams for different calls.
                            low[0] ^= xorChar;
                            high[2] += (char) offset;
                            int length2 = data.length;
                            char[] result = new char[length2];
                            state.index = 0;
                            // Each step is a multiply-with-carry update over a four-slot ring: at
                            // index i it reads low[i % 4] and high[(i + 2) % 4] and writes slot (i
                            // + 3) % 4. For i = 0 it reads low[0] and high[2] and writes slot 3;
                            // for i = 1 it reads low[1] and high[3] and writes slot 0.
                            while (state.index < length2) {
                                int second = (state.index + 2) % 4;
                                int third = (state.index + 3) % 4;
                                state.value = (char) ((low[state.index % 4] * 32718 + high[second]) % 65535);
                                // The carry uses the old low[third], so this line must stay before
                                // low[third] is replaced on the next line.
                                high[third] = (char) ((low[third] * 32718 + high[second]) / 65535);
                                low[third] = state.value;
                                int pos = state.index;
                                char current = data[state.index];
                                // The fresh low value, the input char and the three unmasked
                                // constants are XORed together, and the casts keep 16 bits.
                                result[pos] = (char) (int) (low[third] ^ current ^ (keyMask ^ 0x65aadbfa418ddcacL)
                                        ^ (int) (intMask ^ 0x65aadbfa418ddcacL)
                                        ^ (char) (int) (charMask ^ 0x65aadbfa418ddcacL));
                                state.index++;
                            }
                            out[0] = new String(result);
                        }

                        @Override
                        public void run() {
                            int next = seed + 89;
                            lastIndex = next % 128;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char tagChar = (char) (54066 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            String probe = StringDecoder.decode("GvqGZ");
                            int offsetAfter = TextUtils.getOffsetAfter(probe, 0);
                            Object[] tagOut = new Object[1];
                            decodeStream(StringDecoder.decode("GvqGm"), StringDecoder.decode("GvqGj"), tagChar,
                                    offsetAfter, StringDecoder.decode("GvqGE"), tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            char messageChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            int indexOf = TextUtils.indexOf(probe, probe, 0);
                            Object[] messageOut = new Object[1];
                            decodeStream(StringDecoder.decode("GvqGD"), StringDecoder.decode("GvqGM"), messageChar,
                                    indexOf, StringDecoder.decode("GvqGY"), messageOut);
                            SecureLogManager.logDebug(tag, ((String) messageOut[0]).intern());
                            listener.onSuccess(cardId);
                            int after = lastIndex + 63;
                            seed = after % 128;
                            if (after % 2 == 0) {
                                throw null;
                            }
                        }
                    });
                    return;
                }
            }

            if (rawStatus != null) {
                lastTick = (retryCount + 71) % 128;
                // Second success status: the card's local data is cleared before the listener
                // hears of success, so the listener never sees stale entries.
                if (HttpFetcher.matchesIgnoreCaseA(rawStatus)) {
                    lastTick = (retryCount + 87) % 128;
                    // The CardStore entry goes first. The token is read again after the hasField
                    // check, and the field is removed only when present, so a token without this
                    // card's field is left untouched.
                    CardStore.removeEntry(cardId);
                    String readToken = SecretStore.getInstance(MainThreadPoster.getInstance().getContext()).readToken();
                    boolean hasTokenField = CardDataJson.getInstance().hasField(readToken, cardId);
                    if (hasTokenField) {
                        readToken = SecretStore.getInstance(MainThreadPoster.getInstance().getContext()).readToken();
                        CardDataJson.getInstance().removeField(readToken, cardId);
                    }
                    // If decryptStringAsync does not succeed, provisioning is skipped, but
                    // onSuccess is still posted below.
                    final AsyncResult<String> result = PaymentHelper.decryptStringAsync(cardId);
                    if (result.isSuccessful()) {
                        int tick = retryCount + 73;
                        lastTick = tick % 128;
                        if (tick % 2 != 0) {
                            CardProvisioner.provisionCard(result.getResult());
                            int trap = 11 / 0;
                        } else {
                            CardProvisioner.provisionCard(result.getResult());
                        }
                        retryCount = (lastTick + 69) % 128;
                    }
                    MainThreadPoster.getInstance().runOnMainThread(new Runnable() {
                        private static int cursorPrev;
                        private static int cursorNext = 1;
                        private static int lastIndex;
                        // Salt for decodeLong, XORed with a second fixed long into every mixed
                        // value.
                        private static long keySalt = 5165822714968291306L;
                        private static int seed = 1;

                        // Decodes a string by mixing each char with its index and the given key.
                        private static void decodeLong(final String s, final int k, final Object[] out) {
                            char[] data = null;
                            if (s != null) {
                                int next = cursorNext + 115;
                                cursorPrev = next % 128;
                                if (next % 2 != 0) {
                                    s.toCharArray();
                                    throw null;
                                }
                                data = s.toCharArray();
                            }
                            Pair2 state = new Pair2();
                            state.key = k;
                            // A null s leaves data null and fails here, so every caller passes a
                            // decoded non-null string.
                            int length = data.length;
                            long[] mixed = new long[length];
                            state.index = 0;
                            while (state.index < data.length) {
                                int next = cursorPrev + 93;
                                cursorNext = next % 128;
                                int following;
                                if (next % 2 == 0) {
                                    mixed[state.index] = (data[state.index] & ((long) state.index ^ state.key))
                                            / (keySalt / 8437641670571477717L);
                                    following = state.index;
                                } else {
                                    int pos = state.index;
                                    // The char is XORed with index times key, then with the two
                                    // fixed longs. Example: key 100 at index 2 contributes 200,
                                    // and the combined long is later cut to 16 bits.
                                    long value = data[state.index] ^ (long) state.index * state.key;
                                    mixed[pos] = 0x7518866514724ad5L ^ keySalt ^ value;
                                    following = state.index + 1;
                                }
                                state.index = following;
                            }
                            char[] decoded = new char[length];
                            state.index = 0;
                            // This loop only narrows each long to a char; all mixing happens in
                            // the first loop.
                            while (state.index < data.length) {
                                cursorNext = (cursorPrev + 55) % 128;
                                decoded[state.index] = (char) (int) mixed[state.index];
                                state.index++;
                            }
                            out[0] = new String(decoded);
                        }

                        @Override
                        public void run() {
                            int next = lastIndex + 41;
                            seed = next % 128;
                            float minVolume = AudioTrack.getMinVolume();
                            int tagKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4591;
                            Object[] tagOut = new Object[1];
                            decodeLong(StringDecoder.decode("Gvq7"), tagKey, tagOut);
                            String code = ((String) tagOut[0]).intern();
                            int messageKey = KeyEvent.getDeadChar(0, 0) + 7297;
                            Object[] messageOut = new Object[1];
                            decodeLong(StringDecoder.decode("Gvqx"), messageKey, messageOut);
                            SecureLogManager.logDebug(code, ((String) messageOut[0]).intern());
                            listener.onSuccess(cardId);
                            int after = lastIndex + 57;
                            seed = after % 128;
                            if (after % 2 == 0) {
                                int trap = 3 / 0;
                            }
                        }
                    });
                    return;
                }
            }

            // Any other status, or none, is an error. The message parsed from the response and the
            // raw status build the exception passed to notifyError.
            final String message = jsonParser.parseErrorMessage(response);
            final MobileGatewayException error = new MobileGatewayException(rawStatus, message);
            manager.notifyError(listener, cardId, error);
        } catch (final HttpException2 e) {
            // WalletUtils.toErrorResult maps the HTTP failure to a MobileGatewayException, keeping
            // the HTTP errors' own codes.
            final MobileGatewayException error = WalletUtils.toErrorResult(e);
            manager.notifyError(listener, cardId, error);
        } catch (final JSONException err) {
            // JSON problems from building the body or parsing the response map to
            // SERVER_RESPONSE_JSON_ERROR with the parser's message.
            final MobileGatewayException mge = new MobileGatewayException(MGErrorCode.SERVER_RESPONSE_JSON_ERROR, err.getMessage());
            manager.notifyError(listener, cardId, mge);
        } catch (final Exception exception) {
            // Every other exception, such as a failed cast, maps to INTERNAL_ERROR, so the
            // listener is always told of the failure.
            MobileGatewayException exc2 = new MobileGatewayException(MGErrorCode.INTERNAL_ERROR, exception.getMessage());
            manager.notifyError(listener, cardId, exc2);
        } finally {
            // Runs after every outcome, including the early returns from the success branches and
            // any exception thrown inside a catch.
            WalletUtils.wipeAll(null, null, null);
        }
    }
}
