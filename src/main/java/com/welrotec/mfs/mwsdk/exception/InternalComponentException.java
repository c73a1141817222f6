/*
 * Checked exception with an integer error code, defaulting to -1, that logs its message, code and
 * cause stack trace when it is created. Every constructor reaches the three-argument one. The
 * broadcast service's sendCommand and its SDK start path rely on this logging and only catch the
 * exception.
 */
package com.welrotec.mfs.mwsdk.exception;

import app.strings.StringDecoder;

import util.strings.ErrorMessages;
import util.strings.ErrorFormatter;
import util.log.SecureLogManager;

public class InternalComponentException extends Exception {
    /**
     * A named code that callers can pass as errorCode in place of a bare 505.
     */
    public static final int ERROR_CODE_SERIAL_NUMBER_MIGRATION_FAILURE = 505;
    private static int sequenceCursor;
    private static int sequenceValue = 1;
    private static final long serialVersionUID = -4851424658708213010L;
    private final int errorCode;

    public InternalComponentException() {
        this(-1, StringDecoder.decode("GCJT"), null);
    }

    public InternalComponentException(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public InternalComponentException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        SecureLogManager.logError(ErrorMessages.MSG_INTERNAL_COMPONENT, message + ErrorMessages.SEPARATOR + errorCode + ErrorMessages.SEPARATOR + ErrorFormatter.stackTraceToString(cause));
    }

    public InternalComponentException(String message) {
        this(-1, message, null);
    }

    /**
     * This constructor logs twice: once through the three-argument constructor, and again with
     * only the cause's stack trace under ErrorMessages.MSG_INTERNAL_CAUSE.
     */
    public InternalComponentException(String message, Throwable cause) {
        this(-1, message, cause);
        SecureLogManager.logError(ErrorMessages.MSG_INTERNAL_CAUSE, ErrorFormatter.stackTraceToString(cause));
    }

    /**
     * Returns the code fixed at construction, which is -1 for the constructors that take no code.
     */
    public int getmErrorCode() {
        int i = 2 % 2;
        int seed = sequenceCursor;
        int step = ((seed | 111) << 1) - (seed ^ 111);
        sequenceValue = step % 128;
        int parity = step % 2;
        int code = this.errorCode;
        if (parity == 0) {
            int trap = 64 / 0;
        }
        return code;
    }
}
