/*
 * Runs one card digitization request on whatever thread executes it, and reports the outcome to an
 * MGDigitizationListener through ActivationManager. run() checks the wallet state, gathers device
 * and key material, sends the request that ActivationManager.buildRequest builds through
 * RetrySender, and parses the reply with CardDataJson. A status field in the reply picks the path:
 * store the card as active, store it as waiting for an ID&V method and start selection, or report
 * an error. Field names and messages come at run time from the two static decoders, which share
 * the static counters and tables. Gathered key material is wiped in a finally block on every exit.
 */
package util.card.json;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardStatus;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.PendingCardActivationState;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

import app.strings.StringDecoder;

import util.crypto2.MainThreadPoster;
import util.crypto2.WalletUtils;
import util.enrollment.SelectionHelper;
import util.http.HttpException2;
import util.http.HttpFetcher;
import util.http.RetrySender;
import util.card.state.WalletState;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;

/**
 * An instance holds only the final request inputs set by the constructor. All mutable state is in
 * the static fields, so every instance shares it.
 */
final class CodeRequestFlow implements Runnable {

  /**
   * Both decoders update these two counters modulo 128. They are static and unsynchronized, so
   * concurrent runs interleave their updates.
   */
  private static int callCounterA;
  private static int callCounterB = 1;
  /**
   * decodeIndexed XORs every entry with a long constant before use. While the table is empty, the
   * decoded table is empty too.
   */
  private static char[] keyTable = {};
  /**
   * decodeIndexed XORs this with the same long constant, and the low 32 bits become the amount
   * added to or subtracted from each looked-up char.
   */
  private static int key = 585484378;
  /**
   * These two flags pick a branch in decodeIndexed. With useIndexMap true, the keyBytes branch
   * runs and the other two are skipped.
   */
  private static boolean useReverseOrder = true;
  private static boolean useIndexMap = true;
  /**
   * The four mix values are XORed with a long constant and cast to char in decodeBlockPairs, where
   * they act as the round constants.
   */
  private static char mixA = 0x7113;
  private static char mixB = 0x20fe;
  private static char mixC = 0x0097;
  private static char mixD = 0x2461;

  /**
   * Every input except activationManager and listener is forwarded unchanged to
   * ActivationManager.buildRequest. pin is also checked for emptiness on the pending path.
   */
  final ActivationManager activationManager;
  final MGDigitizationListener listener;
  final String cardId;
  final String accountId;
  final String encryptedPan;
  final String expiry;
  final String cvv;
  final String pin;
  final byte[] bytesA;
  final byte[] bytesB;

  CodeRequestFlow(ActivationManager activationManager, MGDigitizationListener listener,
                  String cardId, String accountId, String encryptedPan, String expiry,
                  String cvv, String pin, byte[] bytesA, byte[] bytesB) {
    this.activationManager = activationManager;
    this.listener = listener;
    this.cardId = cardId;
    this.accountId = accountId;
    this.encryptedPan = encryptedPan;
    this.expiry = expiry;
    this.cvv = cvv;
    this.pin = pin;
    this.bytesA = bytesA;
    this.bytesB = bytesB;
  }

  // Decodes an obfuscated string through the key table and stores it in out[0].
  private static void decodeIndexed(String raw, int off, int[] indexMap, String keyRaw, Object[] out)
          throws UnsupportedEncodingException {
        // The charset name comes from StringDecoder, and getBytes throws
        // UnsupportedEncodingException if the platform does not know it.
        byte[] keyBytes = (keyRaw != null) ? keyRaw.getBytes(StringDecoder.decode("")) : null;
        char[] chars;
        if (raw != null) {
            int step = callCounterB + 79;
            callCounterA = step % 128;
            // An odd step ends the call with a NullPointerException from throw null. Every call in
            // run() passes raw as null, so those calls skip this block.
            if (step % 2 != 0) {
                raw.toCharArray();
                throw null;
            }
            chars = raw.toCharArray();
            int next = callCounterA + 47;
            callCounterB = next % 128;
        } else {
            chars = null;
        }
        util.chars.Range range = new util.chars.Range();
        char[] activeTable = keyTable;
        if (activeTable != null) {
            int length = activeTable.length;
            char[] decodedTable = new char[length];
            for (int i = 0; i < length; i++) {
                // XORing a char with a long and casting through int to char keeps only the low 16
                // bits of the result.
                decodedTable[i] = (char) (int) (activeTable[i] ^ 0x1d264df622e5c874L);
            }
            activeTable = decodedTable;
        }
        int finalKey = (int) (0x1d264df622e5c874L ^ key);
        if (!useIndexMap) {
            if (useReverseOrder) {
                // Reverse branch: output char i comes from chars[length-1-i], shifted down by off
                // into the table, minus finalKey.
                range.start = chars.length;
                char[] result = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    result[range.end] = (char) (activeTable[chars[range.start - 1 - range.end] - off] - finalKey);
                    range.end++;
                }
                out[0] = new String(result);
                return;
            }
            range.start = indexMap.length;
            char[] result = new char[range.start];
            range.end = 0;
            while (range.end < range.start) {
                result[range.end] = (char) (activeTable[indexMap[range.start - 1 - range.end] - off] - finalKey);
                range.end++;
            }
            String decoded = new String(result);
            int next = callCounterA + 93;
            callCounterB = next % 128;
            out[0] = decoded;
            return;
        }
        int next = callCounterB + 31;
        callCounterA = next % 128;
        // The output is exactly as long as keyRaw's encoded bytes.
        range.start = keyBytes.length;
        char[] result = new char[range.start];
        range.end = 0;
        while (range.end < range.start) {
            int step = callCounterA + 105;
            callCounterB = step % 128;
            int position;
            // Only callCounterB changes inside the loop, so step has the same parity on every pass
            // and every char takes the same branch. The odd branch reads keyBytes from the end and
            // adds off to the table index: a last byte of 0 with off 127 reads activeTable[127].
            if (step % 2 == 0) {
                result[range.end] = (char) (activeTable[keyBytes[range.start / range.end] + off] + finalKey);
                position = range.end;
            } else {
                result[range.end] = (char) (activeTable[keyBytes[range.start - 1 - range.end] + off] - finalKey);
                position = range.end + 1;
            }
            // position decides how far range.end moves. Only the odd branch advances it by one.
            range.end = position;
        }
        out[0] = new String(result);
  }

  // Decodes character pairs with a 16-round block cipher and stores the first shift chars in out[0].
  private static void decodeBlockPairs(String hex, int shift, Object[] out) {
        int step = callCounterA + 59;
        callCounterB = step % 128;
        char[] chars;
        if (hex != null) {
            chars = hex.toCharArray();
            int next = callCounterA + 3;
            callCounterB = next % 128;
        } else {
            chars = null;
        }

        util.chars.Counter counter = new util.chars.Counter();
        // Input is read two chars at a time, so its length is expected to be even.
        char[] result = new char[chars.length];
        counter.total = 0;
        char[] block = new char[2];

        while (counter.total < chars.length) {
            block[0] = chars[counter.total];
            block[1] = chars[counter.total + 1];
            // The sum starts at 58224 and drops by 40503 each round, so after the first round it
            // is 17721. The int arithmetic is cut back to 16 bits by the char casts.
            int sum = 58224;

            for (int j = 0; j < 16; j++) {
                int round = callCounterA + 31;
                callCounterB = round % 128;

                char rightWorking = block[1];
                char leftWorking  = block[0];

                // Each round first rewrites block[1] from block[0], then rewrites block[0] using
                // the new block[1]. The order matters because the second update reads mixedRight.
                char mixedRight = (char) (rightWorking - (leftWorking + sum ^ (leftWorking << 4) + (char) (int) (mixC ^ 0xbb8c6dbe1fb6b16aL)
                        ^ (leftWorking >>> 5) + (char) (int) (mixD ^ 0xbb8c6dbe1fb6b16aL)));
                block[1] = mixedRight;
                int mixed = mixedRight + sum ^ (mixedRight << 4) + (char) (int) (mixA ^ 0xbb8c6dbe1fb6b16aL);
                block[0] = (char) (leftWorking - ((mixedRight >>> 5) + (char) (int) (mixB ^ 0xbb8c6dbe1fb6b16aL) ^ mixed));

                sum -= 40503;
            }

            result[counter.total] = block[0];
            result[counter.total + 1] = block[1];
            counter.total += 2;
        }
        // Only the first shift decoded chars are kept. A shift larger than the input length makes
        // this constructor throw.
        out[0] = new String(result, 0, shift);
    }

    @Override
    public void run() {
        // Both seeds are decoded once and reused by several lookups further down.
        String fieldKeySeed = StringDecoder.decode("");
        String statusSeed = StringDecoder.decode("");
        // These are declared outside the try block so the finally block can wipe them. Any that
        // were never filled before a failure are still null there.
        byte[] dataKey = null;
        byte[] dbSecret = null;
        byte[] deviceIdBytes = null;
        byte[] pinKey = null;

        try {
            int walletStatus = WalletState.getInstance().getStatus();
            // Any wallet status other than -91 is passed straight to notifyStatus, and no request
            // is sent.
            if (walletStatus != -91) {
                ActivationManager.notifyStatus(activationManager, listener, walletStatus);
                return;
            }
            // A digitization already pending is reported with code 803, and nothing more is done.
            if (ActivationManager.isDigitizationPending(activationManager)) {
                ActivationManager.notifyStatus(activationManager, listener, 803);
                return;
            }

            SecretStore store = SecretStore.getInstance(MainThreadPoster.getInstance().getContext());
            dbSecret = store.readSecret();
            dataKey = ((KeyConfiguration) MobileGatewayManager2.getInstance()
                    .getConfiguration(MobileGatewayManager2.configNameD)).getKeyBytes();
            deviceIdBytes = WalletUtils.getDeviceId(MainThreadPoster.getInstance().getContext()).getBytes();
            pinKey = WalletUtils.getKeyBytes();
            byte[] storedSecret = WalletUtils.getSecretBytes();

            String instanceIdStr = StringDecoder.decode("");
            // When a stored secret exists, getSecretBytes is called again and its bytes are read
            // as UTF-8. Otherwise the decoded instanceIdStr is used.
            String deviceIdStr = (storedSecret != null) ? new String(WalletUtils.getSecretBytes(), StandardCharsets.UTF_8) : instanceIdStr;

            // An HttpException2 thrown here is caught below and converted by
            // WalletUtils.toErrorResult.
            HttpFetcher response = RetrySender.getInstance().send(
                ActivationManager.buildRequest(
                        activationManager, cardId, accountId, encryptedPan, expiry, cvv, pin,
                        bytesA, bytesB, new String(dbSecret, StandardCharsets.UTF_8),
                        new String(dataKey, StandardCharsets.UTF_8), new String(pinKey, StandardCharsets.UTF_8),
                        new String(deviceIdBytes, StandardCharsets.UTF_8), deviceIdStr));

            String request = new String(response.getBody(), StandardCharsets.UTF_8);
            String statusMsg = CardDataJson.getInstance().parseString(response);

            // When the parsed status message fails the HttpFetcher check, the message and the auth
            // value read from the reply are reported as a MobileGatewayException, and the card
            // data is not parsed.
            if (!HttpFetcher.matchesIgnoreCaseB(statusMsg)) {
                String salt = CardDataJson.getInstance().readAuthValue(response);
                MobileGatewayException error = new MobileGatewayException(statusMsg, salt);
                ActivationManager.notifyResult(activationManager, listener, null, error);
                return;
            }

            Map<String, String> fields = CardDataJson.getInstance().parse(response);
            Object[] hashKeyOut = new Object[1];
            decodeIndexed(null, (ViewConfiguration.getTouchSlop() >> 8) + 127, null, "", hashKeyOut);
            // hashValue is the status field used by every branch below. It may be null if the
            // reply lacks that key.
            String hashValue = fields.get(((String) hashKeyOut[0]).intern());

            Object[] activeOut = new Object[1];
            decodeBlockPairs(statusSeed, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5, activeOut);
            // matched records whether the status equals the first decoded status string.
            boolean matched = ((String) activeOut[0]).intern().equalsIgnoreCase(hashValue);

            String errorSeed = StringDecoder.decode("");
            String pendingSeed = StringDecoder.decode("");

            // On a mismatch, two more status strings are tried in turn. If neither matches, the
            // result is INTERNAL_ERROR. If the second matches, the result is
            // PROVISIONING_NOT_ALLOWED. If the first of the two matches, control falls through to
            // the key handling below.
            if (!matched) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] pendingOut = new Object[1];
                decodeIndexed(null, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127,
                        null, pendingSeed, pendingOut);
                if (!((String) pendingOut[0]).intern().equalsIgnoreCase(hashValue)) {
                    Object[] deniedOut = new Object[1];
                    decodeIndexed(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, "", deniedOut);
                    if (!((String) deniedOut[0]).intern().equalsIgnoreCase(hashValue)) {
                        MGErrorCode errorCode = MGErrorCode.INTERNAL_ERROR;
                        Object[] messageOut = new Object[1];
                        decodeIndexed(null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, errorSeed, messageOut);
                        MobileGatewayException error =
                                new MobileGatewayException(errorCode, ((String) messageOut[0]).intern());
                        ActivationManager.notifyResult(activationManager, listener, null, error);
                        return;
                    }

                    MGErrorCode errorCode = MGErrorCode.PROVISIONING_NOT_ALLOWED;
                    int messageLength;
                    try {
                        long longValue = (Long) Class.forName("")
                                .getMethod("", (Class<?>[]) null)
                                .invoke(null, (Object[]) null);
                        // The message length is 70 plus the sign of the reflected call's result,
                        // so it is 69, 70 or 71.
                        messageLength = (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 70;
                    } catch (Throwable t) {
                        // A reflective call wraps errors thrown by the target in an exception
                        // whose cause is the real error. The real error is rethrown unchecked, so
                        // the outer catch blocks classify it.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw t;
                    }
                    Object[] messageOut = new Object[1];
                    decodeBlockPairs("", messageLength, messageOut);
                    MobileGatewayException error =
                            new MobileGatewayException(errorCode, ((String) messageOut[0]).intern());
                    ActivationManager.notifyResult(activationManager, listener, null, error);
                    return;
                }
            }

            Object[] baseKeyOut = new Object[1];
            decodeBlockPairs("", Color.red(0) + 14, baseKeyOut);
            String baseKey = fields.get(((String) baseKeyOut[0]).intern());
            Object[] publicKeyOut = new Object[1];
            decodeIndexed(null, View.combineMeasuredStates(0, 0) + 127, null, fieldKeySeed, publicKeyOut);
            String publicKeyEncoded = fields.get(((String) publicKeyOut[0]).intern());

            // This runs for both accepted statuses, before the active and pending checks. The
            // transformed base key is encoded with a decoded charset name and posted to the main
            // thread together with the public key.
            if (baseKey != null && publicKeyEncoded != null) {
                String decodedKey = activationManager.transformValue(baseKey);
                Object[] charsetOut = new Object[1];
                // The length is 6 plus the index of '0' in instanceIdStr, so it is 5 when that
                // string holds no '0'.
                decodeBlockPairs("", TextUtils.indexOf(instanceIdStr, '0') + 6, charsetOut);
                byte[] keyBinary = decodedKey.getBytes(((String) charsetOut[0]).intern());

                Runnable task = new CpsCodeRunnable(this, publicKeyEncoded, keyBinary);
                MainThreadPoster.getInstance().runOnMainThread(task);
            }

            Object[] activeCheckOut = new Object[1];
            decodeBlockPairs(statusSeed, 4 - (byte) KeyEvent.getModifierMetaStateMask(), activeCheckOut);
            if (((String) activeCheckOut[0]).intern().equalsIgnoreCase(hashValue)) {
                // Active path: the whole field map is serialized and stored under the public key
                // as ACTIVE. The buffer is zeroed only after saveEntry has received it, and the
                // store is reloaded before completion is posted to the main thread.
                byte[] encrypted = CardDataJson.getInstance().serializeMap(fields);
                CardStore.saveEntry(publicKeyEncoded, CardStatus.ACTIVE, encrypted);
                Arrays.fill(encrypted, (byte) 0);
                store.reload();
                MainThreadPoster.getInstance().runOnMainThread(new ActivationCompleteRunnable(this, publicKeyEncoded));
                return;
            }

            Object[] pendingCheckOut = new Object[1];
            decodeIndexed(null, 127 - Color.alpha(0), null, pendingSeed, pendingCheckOut);
            if (((String) pendingCheckOut[0]).intern().equalsIgnoreCase(hashValue)) {
                // The pending path needs a PIN, and an empty or null pin ends with INTERNAL_ERROR
                // before anything is saved.
                if (TextUtils.isEmpty(pin)) {
                    MGErrorCode errorCode = MGErrorCode.INTERNAL_ERROR;
                    Object[] messageOut = new Object[1];
                    decodeBlockPairs("", 58 - Color.alpha(0), messageOut);
                    MobileGatewayException error =
                            new MobileGatewayException(errorCode, ((String) messageOut[0]).intern());
                    ActivationManager.notifyResult(activationManager, listener, null, error);
                    return;
                }
                activationManager.saveSecret(store, publicKeyEncoded.getBytes());

                CardDataJson cardDataJson = CardDataJson.getInstance();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] firstOut = new Object[1];
                // elapsedRealtimeNanos counts time since boot and is normally positive, which
                // gives offset 127.
                decodeIndexed(null, 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        null, fieldKeySeed, firstOut);
                String firstValue = fields.get(((String) firstOut[0]).intern());
                PendingCardActivationState activationState = PendingCardActivationState.IDV_METHOD_NOT_SELECTED;
                Object[] secondOut = new Object[1];
                decodeBlockPairs("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13, secondOut);
                String secondValue = fields.get(((String) secondOut[0]).intern());
                Object[] thirdOut = new Object[1];
                decodeBlockPairs("", 12 - TextUtils.getOffsetAfter(instanceIdStr, 0), thirdOut);
                String thirdValue = fields.get(((String) thirdOut[0]).intern());
                Object[] fourthOut = new Object[1];
                decodeBlockPairs("", 8 - (ViewConfiguration.getScrollBarSize() >> 8), fourthOut);
                // Four reply fields and the fixed IDV_METHOD_NOT_SELECTED state are packed into
                // the stored payload. A missing field is passed on as null.
                byte[] payload = cardDataJson.encodeActivationRequest(
                        cardId, firstValue, activationState, secondValue, thirdValue,
                        fields.get(((String) fourthOut[0]).intern()));
                CardStore.saveEntry(publicKeyEncoded, CardStatus.IDV_METHOD_NOT_SELECTED, payload);
                Arrays.fill(payload, (byte) 0);

                // The helper is keyed by the public key under which the entry was just saved, and
                // it takes over the listener for ID&V method selection.
                SelectionHelper helper = new SelectionHelper();
                helper.setCardId(publicKeyEncoded);
                helper.invokeIdvSelection(listener);
                return;
            }

            // Reached when the status matches neither the active nor the pending check. Unlike the
            // other error reports, this one passes publicKeyEncoded to notifyResult.
            MGErrorCode errorCode = MGErrorCode.INTERNAL_ERROR;
            Object[] messageOut = new Object[1];
            decodeIndexed(null, 126 - ExpandableListView.getPackedPositionChild(0L), null, errorSeed, messageOut);
            MobileGatewayException error = new MobileGatewayException(errorCode, ((String) messageOut[0]).intern());
            ActivationManager.notifyResult(activationManager, listener, publicKeyEncoded, error);
        }
        catch (HttpException2 x) {
            MobileGatewayException error = WalletUtils.toErrorResult(x);
            ActivationManager.notifyResult(activationManager, listener, null, error);
        }
        catch (JSONException x) {
            MGErrorCode errorCode = MGErrorCode.SERVER_RESPONSE_JSON_ERROR;
            String errorMsg = x.getMessage();
            MobileGatewayException error = new MobileGatewayException(errorCode, errorMsg);
            ActivationManager.notifyResult(activationManager, listener, null, error);
        }
        catch (Exception x) {
            MGErrorCode errorCode = MGErrorCode.INTERNAL_ERROR;
            String errorMsg = x.getMessage();
            MobileGatewayException error = new MobileGatewayException(errorCode, errorMsg);
            ActivationManager.notifyResult(activationManager, listener, null, error);
        }
        finally {
            // This runs after every return and catch above, so the four key and device buffers are
            // wiped whichever path ended the run.
            WalletUtils.wipeAll(dataKey, dbSecret, deviceIdBytes, pinKey);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
