/*
 * Checked exception for device CVM failures that logs itself when it is built. It logs the message
 * alone, or the message, a separator and the cause's stack-trace text when a cause is given.
 */
package com.welrotec.mfs.mwsdk.exception;

import util.strings.ErrorMessages;
import util.strings.ErrorFormatter;
import util.log.SecureLogManager;

public class DeviceCVMException extends Exception {
    public DeviceCVMException(String message) {
        super(message);
        SecureLogManager.logError(ErrorMessages.MSG_DEVICE_CVM, message);
    }

    public DeviceCVMException(String message, Throwable cause) {
        super(message, cause);
        SecureLogManager.logError(ErrorMessages.MSG_DEVICE_CVM, message + ErrorMessages.SEPARATOR + ErrorFormatter.stackTraceToString(cause));
    }
}
