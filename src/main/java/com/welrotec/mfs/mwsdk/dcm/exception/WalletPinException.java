/*
 * Checked exception for wallet PIN failures that writes its message to the error log under
 * ErrorMessages.MSG_WALLET_PIN as soon as it is built. The constructor that takes a cause logs
 * only the message, not the cause's stack trace.
 */
package com.welrotec.mfs.mwsdk.dcm.exception;

import util.strings.ErrorMessages;
import util.log.SecureLogManager;

public class WalletPinException extends Exception {
    private static final long serialVersionUID = -9087769067438085424L;

    public WalletPinException(String message) {
        super(message);
        SecureLogManager.logError(ErrorMessages.MSG_WALLET_PIN, message);
    }

    public WalletPinException(String message, Throwable cause) {
        super(message, cause);
        SecureLogManager.logError(ErrorMessages.MSG_WALLET_PIN, message);
    }
}
