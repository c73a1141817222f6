/*
 * Fetches the terms and conditions for one URL and reports the result to a
 * TermsAndConditionsListener. run() reads the gateway key and a stored secret and looks up the
 * resource id for the URL in the owning ActivationManager's termsMap. It then sends a request
 * through RetrySender and parses the response with CardDataJson. Failures become
 * MobileGatewayException values passed to outer.notifyListener. If the response holds entries, the
 * first one is posted to the main thread inside a SuccessRunnable. $decode builds the error
 * messages from an encoded character table.
 */
package util.card.json;

import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.TermsAndConditionsListener;

import app.strings.StringDecoder;

import util.crypto2.MainThreadPoster;
import util.crypto2.WalletUtils;
import util.enrollment.ActivationListener;
import util.core.card.http.HttpException;
import util.http.HttpFetcher;
import util.http.HttpRequest;
import util.http.RetrySender;
import util.chars.Cell;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;

final class TermsFetchTask implements Runnable {

    private static int decodeSecondary;
    private static int decodePrimary = 1;
    private static int runPrimary = 1;
    private static int runSecondary;
    private static char[] encodedChars = {};

    // Decodes a protected string from the encoded character table into result[0].
    private static void $decode(int[] params, String flags, boolean reverse, Object[] result) throws UnsupportedEncodingException {
        byte[] flagBytes = flags != null ? flags.getBytes(StringDecoder.decode("")) : null;
        Cell cell = new Cell();
        // params holds offset, length, shift and rotation in that order, and offset plus length
        // must lie within the table or System.arraycopy throws IndexOutOfBoundsException.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = encodedChars;
        // Each table char is XORed with a 64-bit mask and cast back to char, so only the mask's
        // low 16 bits matter. A new array receives the result, so the static table stays encoded.
        if (table != null) {
            int step = decodePrimary + 61;
            decodeSecondary = step % 128;
            char[] plain = new char[table.length];
            for (int index = 0; index < table.length; index++) {
                int next = decodeSecondary + 49;
                decodePrimary = next % 128;
                plain[index] = (char) (((long) table[index]) ^ 0xdc634d722435d13cL);
            }
            table = plain;
        }
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        // Flag bytes chain the characters: each output char depends on the previous output char,
        // starting from 0, so this pass must run left to right. A flag of 1 uses one of two
        // formulas chosen by the counter's parity, and any other flag uses char * 2 minus
        // previous.
        if (flagBytes != null) {
            char[] mixed = new char[length];
            cell.None = 0;
            char previous = 0;
            while (cell.None < length) {
                if (flagBytes[cell.None] == 1) {
                    int next = decodeSecondary + 25;
                    decodePrimary = next % 128;
                    if (next % 2 == 0) {
                        mixed[cell.None] = (char) (((chars[cell.None] / 3) + 1) / previous);
                    } else {
                        mixed[cell.None] = (char) (((chars[cell.None] * 2) + 1) - previous);
                    }
                } else {
                    mixed[cell.None] = (char) ((chars[cell.None] * 2) - previous);
                }
                previous = mixed[cell.None];
                cell.None++;
            }
            chars = mixed;
        }
        // Rotates left by rotation places: for "abcde" with rotation 2, copy[0..2) moves to
        // positions 3..5 and copy[2..5) to 0..3, giving "cdeab". rotation must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversal runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            int next = decodePrimary + 27;
            decodeSecondary = next % 128;
            char[] reversed = new char[length];
            cell.None = 0;
            while (cell.None < length) {
                reversed[cell.None] = chars[(length - cell.None) - 1];
                cell.None++;
            }
            chars = reversed;
        }
        // Subtracts params[2], the same value as shift, from every char, so with shift 3 a 'd'
        // becomes 'a'.
        if (shift > 0) {
            int next = decodePrimary + 81;
            decodeSecondary = next % 128;
            cell.None = 0;
            int following = decodeSecondary + 11;
            decodePrimary = following % 128;
            while (cell.None < length) {
                chars[cell.None] = (char) (chars[cell.None] - params[2]);
                cell.None++;
                int after = decodeSecondary + 23;
                decodePrimary = after % 128;
            }
        }
        // The string comes back through the one-element array, and callers intern it before use.
        result[0] = new String(chars);
    }

    /**
     * The owning ActivationManager supplies termsMap, buildRequest, getTermsText and
     * notifyListener.
     */
    final ActivationManager outer;
    final String url;
    final TermsAndConditionsListener termsListener;

    TermsFetchTask(ActivationManager activationManager, String url, TermsAndConditionsListener listener) {
        this.outer = activationManager;
        this.url = url;
        this.termsListener = listener;
    }

    @Override
    public void run() {
        int entry = runPrimary + 101;
        runSecondary = entry % 128;
        byte[] keyBytes = null;
        byte[] secret = null;
        try {
            // The configuration registered under configNameD must be a ConnectionSettings.
            // Otherwise the cast throws ClassCastException, which the generic handler reports as
            // INTERNAL_ERROR.
            keyBytes = ((ConnectionSettings) MobileGatewayManager.getInstance().getConfiguration(MobileGatewayManager.configNameD)).getKeyBytes();
            secret = WalletUtils.readSecretBytes();
            // A missing or empty mapping for this URL ends the task before any request is sent.
            String resourceId = (String) this.outer.termsMap.get(this.url);
            if (TextUtils.isEmpty(resourceId)) {
                int[] params = new int[]{};
                Object[] decoded = new Object[1];
                $decode(params, "", false, decoded);
                MobileGatewayException error = new MobileGatewayException(MGErrorCode.NO_TNC_RESOURCE_ID, ((String) decoded[0]).intern());
                this.outer.notifyListener(this.termsListener, error);
                return;
            }
            HttpRequest request = this.outer.buildRequest(new String(keyBytes, StandardCharsets.UTF_8), new String(secret, StandardCharsets.UTF_8), resourceId);
            HttpFetcher response = RetrySender.getInstance().send(request);
            new String(response.getBody(), StandardCharsets.UTF_8);
            // The response carries its own error code. When matchesIgnoreCaseB rejects it, that
            // code and the message read from the response are reported instead of parsing the
            // body.
            String errorCode = CardDataJson.getInstance().parseString(response);
            if (!HttpFetcher.matchesIgnoreCaseB(errorCode)) {
                String errorMessage = CardDataJson.getInstance().readAuthValue(response);
                MobileGatewayException error = new MobileGatewayException(errorCode, errorMessage);
                this.outer.notifyListener(this.termsListener, error);
            } else {
                int step = runSecondary + 109;
                runPrimary = step % 128;
                List<TncEntry> entries;
                boolean isEmpty;
                if (step % 2 == 0) {
                    entries = CardDataJson.getInstance().parseCardList(response.getBody());
                    isEmpty = entries.isEmpty();
                    int trap = 73 / 0;
                } else {
                    entries = CardDataJson.getInstance().parseCardList(response.getBody());
                    isEmpty = entries.isEmpty();
                }
                // A response that passes the code check but holds no entries is still reported as
                // INTERNAL_ERROR. Otherwise only the first entry is used.
                if (isEmpty) {
                    int[] params = new int[]{};
                    Object[] decoded = new Object[1];
                    $decode(params, "", false, decoded);
                    MobileGatewayException error = new MobileGatewayException(MGErrorCode.INTERNAL_ERROR, ((String) decoded[0]).intern());
                    this.outer.notifyListener(this.termsListener, error);
                    return;
                }
                ActivationListener terms = new ActivationListener();
                // Any exception while copying the first entry, including one from getTermsText, is
                // reported as INVALID_TNC_DATA_TYPE and ends the task.
                try {
                    terms.setContent(this.outer.getTermsText(entries.get(0)).getBytes());
                    terms.setVersion(entries.get(0).getVersion());
                    terms.setUrl(entries.get(0).getUrl());
                    terms.setLocale(entries.get(0).getLocale());
                } catch (Exception e) {
                    MobileGatewayException error = new MobileGatewayException(MGErrorCode.INVALID_TNC_DATA_TYPE, e.getMessage());
                    this.outer.notifyListener(this.termsListener, error);
                    return;
                }
                // Only the success path goes through MainThreadPoster; every error path calls
                // notifyListener.
                MainThreadPoster.getInstance().runOnMainThread(new SuccessRunnable(this, terms));
            }
        } catch (HttpException e) {
            MobileGatewayException error = WalletUtils.toErrorResult(e);
            this.outer.notifyListener(this.termsListener, error);
        } catch (JSONException e) {
            MobileGatewayException error = new MobileGatewayException(MGErrorCode.SERVER_RESPONSE_JSON_ERROR, e.getMessage());
            this.outer.notifyListener(this.termsListener, error);
        } catch (Exception e) {
            MobileGatewayException error = new MobileGatewayException(MGErrorCode.INTERNAL_ERROR, e.getMessage());
            this.outer.notifyListener(this.termsListener, error);
        } finally {
            // Sensitive buffers are wiped on every path.
            WalletUtils.wipeAll(keyBytes, secret);
        }
        int exit = runPrimary + 117;
        runSecondary = exit % 128;
    }
}
