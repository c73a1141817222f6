/*
 * Wraps an error code of any type with a message, an optional cause and a map of extra details,
 * and logs them at error level as soon as it is built. The two shorter constructors pass a null
 * cause and a new empty map to the four-argument one, so creating any instance logs exactly once.
 */
package util.codec4;

import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

import java.util.HashMap;

/**
 * SDK error holding an error code, a message, an optional cause and additional information.
 * The error is logged when it is created.
 */
public final class ThrowableWrapper<T> implements SDKError {

    /**
     * The four-argument constructor, reached from every constructor, overwrites these initial
     * values.
     */
    String  message = null;
    T       errorCode = null;
    Throwable cause;
    HashMap<String, Object> additionalInformation = new HashMap<>();

    public ThrowableWrapper(T errorCode, String message) {
        this(errorCode, message, null, new HashMap<>());
    }

    public ThrowableWrapper(T errorCode, String message, Throwable cause) {
        this(errorCode, message, cause, new HashMap<>());
    }

    public ThrowableWrapper(T errorCode, String message, Throwable cause, HashMap<String, Object> additionalInformation) {
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
        // The caller's map is stored by reference, so later changes to it show through
        // getAdditionalInformation.
        this.additionalInformation = additionalInformation;
        
        // String concatenation prints a null message or code as "null" rather than failing.
        SecureLogManager.logError(ErrorMessages.ERROR_TAG, message + ErrorMessages.SEPARATOR + errorCode + ErrorMessages.SEPARATOR + ErrorFormatter.stackTraceToString(cause));
    }

    @Override
    public HashMap<String, Object> getAdditionalInformation() {
        // Every getter logs a debug line before returning its field.
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.GET_PREFIX + ErrorMessages.ADDITIONAL_INFORMATION);
        return additionalInformation;
    }

    @Override
    public Throwable getCausingException() {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.GET_PREFIX + ErrorMessages.CAUSING_EXCEPTION);
        return cause;
    }

    @Override
    public T getErrorCode() {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.GET_PREFIX + ErrorMessages.ERROR_CODE);
        return errorCode;
    }
    
    @Override
    public String getErrorMessage() {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.GET_PREFIX + ErrorMessages.ERROR_MESSAGE);
        return message;
    }
    
}
