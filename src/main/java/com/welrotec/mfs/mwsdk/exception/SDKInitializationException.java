/*
 * Checked exception for SDK start-up failures that holds its own error code, message, cause and a
 * map of extra details, instead of passing them to Throwable. Every constructor ends in the
 * four-argument one, which assigns all four fields and logs the message, code and cause stack
 * trace at once. The getters write a debug line on each call and return the stored values.
 */
package com.welrotec.mfs.mwsdk.exception;

import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeErrorCode;

import app.strings.StringDecoder;

import java.util.HashMap;

import util.strings.ErrorMessages;
import util.strings.ErrorFormatter;
import util.log.SecureLogManager;

public class SDKInitializationException extends Exception {
    private static int sequenceValue = 1;
    private static int sequenceCursor;
    /**
     * Kept apart from Throwable's cause, because super is never given it, so getCause() stays null
     * and callers must use getCausingException.
     */
    private Throwable causingException;
    /**
     * Every constructor replaces this default map with the one passed in, or with a fresh empty
     * map.
     */
    private HashMap<String, Object> additionalInformation = new HashMap<>();
    /**
     * Throwable's own message stays null because only the no-argument super constructor runs. This
     * field, read through getErrorMessage, holds the text.
     */
    private String message = StringDecoder.decode("GCJG");
    /**
     * This default is always overwritten by the four-argument constructor, so a null code passed
     * in stays null.
     */
    private SDKInitializeErrorCode errorCode = SDKInitializeErrorCode.INTERNAL_COMPONENT_ERROR;

    public SDKInitializationException(SDKInitializeErrorCode errorCode, String message) {
        this(errorCode, message, null, new HashMap<String, Object>());
    }

    public SDKInitializationException(SDKInitializeErrorCode errorCode, String message, Throwable causingException) {
        this(errorCode, message, causingException, new HashMap<String, Object>());
    }

    public SDKInitializationException(SDKInitializeErrorCode errorCode, String message, Throwable causingException, HashMap<String, Object> additionalInformation) {
        this.errorCode = errorCode;
        this.message = message;
        this.causingException = causingException;
        // Keeps the caller's map reference, so later changes the caller makes to that map show
        // through getAdditionalInformation.
        this.additionalInformation = additionalInformation;
        SecureLogManager.logError(ErrorMessages.MSG_SDK_INIT, message + ErrorMessages.SEPARATOR + errorCode + ErrorMessages.SEPARATOR + ErrorFormatter.stackTraceToString(causingException));
    }

    public SDKInitializationException(SDKInitializeErrorCode errorCode, String message, HashMap<String, Object> additionalInformation) {
        this(errorCode, message, null, additionalInformation);
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it also change this exception's
     * details.
     */
    public HashMap<String, Object> getAdditionalInformation() {
        int i = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.PREFIX_GET + ErrorMessages.MSG_GET_ADDITIONAL);
        HashMap<String, Object> hashMap = this.additionalInformation;
        int seed = sequenceValue;
        int step = (seed & 15) + (seed | 15);
        sequenceCursor = step % 128;
        int parity = step % 2;
        return hashMap;
    }

    /**
     * Returns the cause given at construction, or null for the constructors that take none.
     */
    public Throwable getCausingException() {
        int i = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.PREFIX_GET + ErrorMessages.MSG_GET_CAUSE);
        Throwable cause = this.causingException;
        int step = sequenceCursor + 79;
        sequenceValue = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return cause;
    }

    /**
     * Returns the code given at construction, which may be null if the caller passed null.
     */
    public SDKInitializeErrorCode getErrorCode() {
        int i = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.PREFIX_GET + ErrorMessages.MSG_GET_ERROR_CODE);
        SDKInitializeErrorCode code = this.errorCode;
        int step = sequenceCursor + 45;
        sequenceValue = step % 128;
        if (step % 2 == 0) {
            int trap = 82 / 0;
        }
        return code;
    }

    /**
     * Returns the message given at construction. Use this rather than getMessage(), which returns
     * null for this class.
     */
    public String getErrorMessage() {
        int i = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.LOG_TAG, ErrorMessages.PREFIX_GET + ErrorMessages.MSG_GET_MESSAGE);
        String str = this.message;
        int step = sequenceCursor + 119;
        sequenceValue = step % 128;
        int parity = step % 2;
        return str;
    }
}
