/*
 * Checked exception that carries an integer error code, which is -1 when the caller gives none.
 * Every constructor ends in the three-argument one, which stores the code and logs the message,
 * the code and the cause's stack-trace text, joined by ErrorMessages.SEPARATOR. Each instance is
 * therefore logged once, when it is created, whether or not it is ever thrown.
 */
package com.welrotec.mfs.mwsdk.exception;

import app.strings.StringDecoder;

import util.strings.ErrorMessages;
import util.strings.ErrorFormatter;
import util.log.SecureLogManager;

public class CPSKeyStoreException extends Exception {
    private static int sequenceCursor;
    private static int sequenceValue = 1;
    private static final long serialVersionUID = -4851424658708213010L;
    private final int errorCode;

    public CPSKeyStoreException() {
        this(-1, StringDecoder.decode("GCJt"), null);
    }

    public CPSKeyStoreException(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public CPSKeyStoreException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        SecureLogManager.logError(ErrorMessages.MSG_CPS_KEYSTORE, message + ErrorMessages.SEPARATOR + errorCode + ErrorMessages.SEPARATOR + ErrorFormatter.stackTraceToString(cause));
    }

    public CPSKeyStoreException(String message) {
        this(-1, message, null);
    }

    public CPSKeyStoreException(String message, Throwable cause) {
        this(-1, message, cause);
    }

    /**
     * Returns the code fixed at construction, which is -1 for the constructors that take no code.
     */
    public int getmErrorCode() {
        int i = 2 % 2;
        int seed = sequenceValue;
        int step = ((seed | 67) << 1) - (seed ^ 67);
        sequenceCursor = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.errorCode;
    }
}
