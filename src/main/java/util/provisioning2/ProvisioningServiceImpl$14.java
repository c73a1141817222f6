/*
 * Runs one enrollment attempt for a captured listener and pin type, plus a digraph-table string
 * decoder used to build error messages. run first passes the listener to access$44500 and reads a
 * status from access$33600; any status other than -91 is handed to access$61200. With -91, it
 * checks secure wallet enrollment and either sets the pin type and ACTIVATION_CODE and posts a
 * ProvisioningServiceImpl$14$3 to ask for the code, or reports an ENROLLMENT_BLOCKED error. An
 * InternalComponentException is reported as SDK_INTERNAL_COMPONENT_ERROR, in a form that depends
 * on whether the status check had passed. All instances share the static counters and tables.
 */
package util.provisioning2;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.listener.EnrollingServiceListener;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceCodeType;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServicePinType;

import app.strings.StringDecoder;

import util.chars.Token;
import util.sdk.core.context.AppContextHolder;
import util.sdk.core.wallet.SecureWalletUtil;

final class ProvisioningServiceImpl$14 implements Runnable {
    private static int decodeSeed;
    private static int decodeState = 1;
    private static int runState;
    private static int runSeed = 1;
    /**
     * Grid characters for decodeString; each one is XORed with a long constant into a fresh copy
     * on every call, so this array itself is never changed.
     */
    private static char[] alphabet = {};
    /**
     * XORed with the same long constant to give the grid's side length.
     */
    private static char encodedGridSize = '\ua2ab';
    /**
     * The captured service, listener and pin type that run works on.
     */
    final ProvisioningServiceImpl this$0;
    final EnrollingServiceListener val$listener;
    final ProvisioningServicePinType val$pinType;

    ProvisioningServiceImpl$14(ProvisioningServiceImpl service, EnrollingServiceListener listener, ProvisioningServicePinType pinType) {
        super();
        this.this$0 = service;
        this.val$listener = listener;
        this.val$pinType = pinType;
    }

    // Decodes an obfuscated string through a digraph lookup in the alphabet table.
    private static void decodeString(String encoded, int length, byte offset, Object[] result) {
        Object source = encoded;
        int ignored = 2 % 2;
        int counter = decodeSeed;
        int next = counter + 91;
        decodeState = next % 128;
        int parity = next % 2;
        if (encoded != null) {
            counter += 117;
            decodeState = counter % 128;
            if (counter % 2 == 0) {
                encoded.toCharArray();
                throw null;
            }

            source = encoded.toCharArray();
        }

        char[] input = (char[]) source;
        Token token = new Token();
        // A null table skips the copy, and table stays null for the lookups.
        char[] table = alphabet;
        if (table != null) {
            int step = decodeSeed + 83;
            decodeState = step % 128;
            int stepParity = step % 2;
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int position = 0; position < tableLength; position++) {
                decodedTable[position] = (char) (int) (table[position] ^ 0xdc3d96e35dfea2aeL);
            }

            table = decodedTable;
        }

        // Each character maps to a cell, with row c / gridSize and column c % gridSize.
        char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ encodedGridSize);
        char[] output = new char[length];
        int pairedLength;
        // With an odd length, the last character has no partner, so it only has the offset
        // subtracted and is left out of the pair loop; length 5 gives pairedLength 4 and output[4]
        // = input[4] - offset.
        if (length % 2 != 0) {
            int step = decodeSeed + 7;
            int state = decodeState = step % 128;
            int stepParity = step % 2;
            pairedLength = length - 1;
            output[pairedLength] = (char) (input[pairedLength] - offset);
            int nextStep = state + 93;
            decodeSeed = nextStep % 128;
            if (nextStep % 2 != 0) {
                int filler = 5 / 3;
            }
        } else {
            pairedLength = length;
        }

        // Walks the pairs at indexes 0, 2, 4 and on, always reading two characters at a time.
        if (pairedLength > 1) {
            token.index = 0;
            while (token.index < pairedLength) {
                token.first = input[token.index];
                token.second = input[token.index + 1];
                // An identical pair skips the table and only has the offset subtracted from both
                // characters.
                if (token.first == token.second) {
                    output[token.index] = (char) (token.first - offset);
                    output[token.index + 1] = (char) (token.second - offset);
                }
                else {
                    token.firstRow = token.first / gridSize;
                    token.firstColumn = token.first % gridSize;
                    token.secondRow = token.second / gridSize;
                    token.secondColumn = token.second % gridSize;
                    // Same column: each row steps back by one with wraparound; adding gridSize - 1
                    // before the modulo keeps it non-negative, so row 0 becomes gridSize - 1.
                    if (token.firstColumn == token.secondColumn) {
                        token.firstRow = (token.firstRow + gridSize - 1) % gridSize;
                        token.secondRow = (token.secondRow + gridSize - 1) % gridSize;
                        int firstPosition = token.firstRow * gridSize + token.firstColumn;
                        int secondPosition = token.secondRow * gridSize + token.secondColumn;
                        output[token.index] = table[firstPosition];
                        output[token.index + 1] = table[secondPosition];
                    }
                    else if (token.firstRow == token.secondRow) {
                        int step = decodeState + 43;
                        decodeSeed = step % 128;
                        int stepParity = step % 2;
                        token.firstColumn = (token.firstColumn + gridSize - 1) % gridSize;
                        token.secondColumn = (token.secondColumn + gridSize - 1) % gridSize;
                        int firstPosition = token.firstRow * gridSize + token.firstColumn;
                        int secondPosition = token.secondRow * gridSize + token.secondColumn;
                        output[token.index] = table[firstPosition];
                        output[token.index + 1] = table[secondPosition];
                    }
                    else {
                        int firstPosition = token.firstRow * gridSize + token.secondColumn;
                        int secondPosition = token.secondRow * gridSize + token.firstColumn;
                        output[token.index] = table[firstPosition];
                        output[token.index + 1] = table[secondPosition];
                    }
                }

                token.index += 2;
            }
        }

        // decodeState is not changed inside this loop, so step has one value per call: when it is
        // even, every character is XORed with 0x359a; when it is odd, only positions 0, 38, 76 and
        // so on are XORed with 0x3a3a.
        int position = 0;
        while (position < length) {
            int step = decodeState + 83;
            decodeSeed = step % 128;
            if (step % 2 != 0) {
                output[position] ^= 0x3a3a;
                position += 38;
                continue;
            }

            output[position] ^= 0x359a;
            position++;
        }

        // The method returns void, so the string goes back through result[0].
        result[0] = new String(output);
    }

    @Override  // java.lang.Runnable
    public void run() {
        int ignored = 2 % 2;
        int step = runSeed + 101;
        runState = step % 128;
        int parity = step % 2;
        // Set only once the status check passes; the catch block uses it to choose which error to
        // report.
        boolean pinChecked = false;
        try {
            ProvisioningServiceImpl.access$44500(this.this$0, this.val$listener);
            int status = ProvisioningServiceImpl.access$33600(this.this$0);
            // Any status other than -91 ends the run after it is passed to access$61200.
            if (status != -91) {
                ProvisioningServiceImpl.access$61200(this.this$0, status);
                return;
            }

            pinChecked = true;
            ProvisioningServiceImpl.access$35700();
            // Enrollment is checked against the application-wide Context from AppContextHolder.
            if (SecureWalletUtil.isSecureWalletEnrolled(AppContextHolder.getInstance().getContext())) {
                ProvisioningServiceImpl.access$35700();
                ProvisioningServiceImpl.access$16600(this.this$0, this.val$pinType);
                ProvisioningServiceImpl.access$60900(this.this$0, ProvisioningServiceCodeType.ACTIVATION_CODE);
                ProvisioningServiceImpl.access$44500(this.this$0, this.val$listener);
                // The code request runs from this post, not directly inside run.
                AppContextHolder.getInstance().post(new ProvisioningServiceImpl$14$3(this));
                return;
            }

            ProvisioningServiceImpl.access$44500(this.this$0, this.val$listener);
            ProvisioningServiceImpl.access$35700();
            ProvisioningServiceErrorCodes codes = ProvisioningServiceErrorCodes.ENROLLMENT_BLOCKED_SECURE_WALLET_ENROLLMENT_REQUIRED;
            // The ViewConfiguration values are shifted right 16 bits, so values below 65536 add
            // nothing, giving length 72 and offset 110.
            int messageLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 72;
            byte messageOffset = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 110);
            Object[] decoded = new Object[1];
            decodeString("", messageLength, messageOffset, decoded);
            String message = ((String) decoded[0]).intern();
            // This error carries -1 and no reference.
            ProvisioningServiceError error = new ProvisioningServiceError(codes, 0, -1, null, message, null);
            ProvisioningServiceImpl.access$24500(this.this$0, error);
        }
        catch (InternalComponentException exception) {
            ProvisioningServiceImpl.access$44500(this.this$0, this.val$listener);
            // When the exception comes before the status check passes, the error gets the
            // reference from access$47600 and a decoded prefix joined to the exception message.
            if (!pinChecked) {
                ProvisioningServiceErrorCodes codes = ProvisioningServiceErrorCodes.SDK_INTERNAL_COMPONENT_ERROR;
                String reference = ProvisioningServiceImpl.access$47600(this.this$0);
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The timeout's sign sets the length: a positive timeout gives 28, zero gives 29
                // and a negative one gives 30.
                int messageLength = 29 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                // The offset is 40 less the caps-mode flags TextUtils reports for an empty range
                // at the start of the decoded string.
                byte messageOffset = (byte) (40 - TextUtils.getCapsMode(StringDecoder.decode(""), 0, 0));
                Object[] decoded = new Object[1];
                decodeString(StringDecoder.decode(""), messageLength, messageOffset, decoded);
                String message = ((String) decoded[0]).intern() + exception.getMessage();
                ProvisioningServiceError error = new ProvisioningServiceError(codes, 0, 0, reference, message, null);
                ProvisioningServiceImpl.access$24500(this.this$0, error);
                return;
            }

            // After the status check passes, only the exception message is reported, with -1 and
            // no reference.
            ProvisioningServiceErrorCodes codes = ProvisioningServiceErrorCodes.SDK_INTERNAL_COMPONENT_ERROR;
            String message = exception.getMessage();
            ProvisioningServiceError error = new ProvisioningServiceError(codes, 0, -1, null, message, null);
            ProvisioningServiceImpl.access$24500(this.this$0, error);
            return;
        }

        // Reached only after the not-enrolled error, since every other path returns earlier.
        int endStep = runState + 71;
        runSeed = endStep % 128;
        int endParity = endStep % 2;
    }
}
