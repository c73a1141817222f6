/*
 * Immutable holder for a verification result, its success flag and its error text, returned as the
 * SDK's CHVerificationResult. Each constructor and getter call writes a debug log entry before
 * doing its work.
 */
package util.cvm.verify;

import com.welrotec.mfs.mwsdk.payment.chverification.CHVerificationResult;

import util.strings.ErrorMessages;
import util.log.SecureLogManager;

/**
 * Package-private, so only code in util.cvm.verify can create it; all three fields are final and
 * set once.
 */
final class VerificationOutcome<T> implements CHVerificationResult {

    private final T result;
    private final boolean successful;
    private final String errorMessage;

    /**
     * Arguments come in the order flag, result, message. None is checked, so a null result or
     * message is returned as is.
     */
    public VerificationOutcome(boolean successful, T result, String errorMessage) {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.PREFIX + ErrorMessages.CONSTRUCTOR_NAME);
        this.result = result;
        this.successful = successful;
        this.errorMessage = errorMessage;
    }

    @Override public String getErrorMessage() {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.PREFIX + ErrorMessages.GET_ERROR_MESSAGE);
        return errorMessage;
    }
    @Override public T getResult() {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.PREFIX + ErrorMessages.GET_RESULT);
        return result;
    }
    @Override public boolean isSuccessful() {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.PREFIX + ErrorMessages.IS_SUCCESSFUL);
        return successful;
    }
}
