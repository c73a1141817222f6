package com.welrotec.mfs.mwsdk.dcm;

import util.strings.ErrorMessages;
import util.log.SecureLogManager;

/**
 * Class that encapsulates the errors after an attempt to sync the tokens.
 */
public class TokenSyncError {

    private static int lastSequenceValue = 1;
    private static int sequenceState;

    private final String message;
    private final TokenSyncErrorCode errorCode;

    /**
     * Constructor.
     *
     * @param errorCode error code associated with this error.
     * @param message detailed message for this error.
     */
    public TokenSyncError(final TokenSyncErrorCode errorCode, final String message) {
        super();
        this.message = message;
        this.errorCode = errorCode;
        // Every construction is logged. A null message or code is concatenated as the text "null".
        SecureLogManager.logError(ErrorMessages.MSG_TOKEN_ERROR, message + ErrorMessages.MSG_SEPARATOR + errorCode);
    }


    /**
     * Gets the error code associated with this error.
     *
     * @return the error code associated with this error.
     */
    public TokenSyncErrorCode getErrorCode() {
        int unused = 2 % 2;
        // Sequence counter updates; they do not affect the returned value.
        int current = sequenceState;
        // Both updates reduce to sequenceState plus a constant: (a & b) + (a | b) = a + b, and 2(a
        // | b) - (a ^ b) = a + b. With sequenceState never assigned, so always 0, this gives 105
        // and then 83, which lastSequenceValue keeps.
        int next = (current & 0x69) + (current | 0x69);
        lastSequenceValue = next % 128;
        int parity = next % 2;
        TokenSyncErrorCode code = this.errorCode;
        int again = ((current | 0x53) << 1) - (current ^ 0x53);
        lastSequenceValue = again % 128;
        int parityAgain = again % 2;
        return code;
    }

    /**
     * Gets the detailed message associated with this error.
     *
     * @return the detailed message associated with this error.
     */
    public String getMessage() {
        int unused = 2 % 2;
        int identityHash = System.identityHashCode(this);
        int invertedHash = ~identityHash;
        // (x & K | K ^ x) equals x | K, so maskedFirst is identityHash with K's bits cleared and
        // maskedSecond is ~(K | identityHash).
        int maskedFirst = ~(invertedHash & 0xf0771afc | 0xf0771afc ^ invertedHash);
        int maskedSecond = ~(0xf0771afc ^ identityHash | 0xf0771afc & identityHash);
        int combined = ~System.identityHashCode(this) | 0xf7772dc5;
        int invertedCombined = ~combined;
        int scaled = -(-((invertedCombined & 0x31450d80 | 0x31450d80 ^ invertedCombined) * -970));
        int offset = (0xd0f55812 ^ scaled) + ((scaled & 0xd0f55812) << 1);
        int rightSide = (offset & 0xaaf369a8) + (0xaaf369a8 | offset);
        int invertedAgain = ~combined;
        int weighted = (invertedAgain & 0xc6322045 | 0xc6322045 ^ invertedAgain) * 970;
        final String message = this.message;
        // Integrity check on the identity hash; divides by zero when it fails.
        if (410234969 + (maskedFirst & 0x94427273 | 0x94427273 ^ maskedFirst) * -235 - ~((maskedSecond & 0x94427273 | 0x94427273 ^ maskedSecond) * -470) - 1
                - ~((~(identityHash & 0xf4777aff | 0xf4777aff ^ identityHash) | 0x90421270) * 235) - 1
                > (rightSide ^ weighted) + ((weighted & rightSide) << 1)) {
            int failure = 36 / 0;
        }
        int current = sequenceState;
        // sequenceState stays 0, so next is 0 + 7 = 7. Because it is odd, the throw is not
        // reached.
        int next = (current ^ 7) + ((current & 7) << 1);
        lastSequenceValue = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return message;
    }
}
