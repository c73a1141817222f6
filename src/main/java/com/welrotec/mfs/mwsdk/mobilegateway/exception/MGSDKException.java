package com.welrotec.mfs.mwsdk.mobilegateway.exception;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * Unchecked exception of the SDK that may carry a nested exception
 */
public class MGSDKException extends RuntimeException {
    // counters used by the obfuscated control flow
    private static int primaryState = 1;
    private static int secondaryState;

    // nested exception
    private Exception exception = null;

    /**
     * Constructs a new MobileGatewayServices exception with null as its cause and detail
     * message.
     */
    public MGSDKException() {
        super();
    }

    /**
     * Constructs a new MobileGatewayServices exception with the given cause and the specified
     * detail message.
     *
     * @param exception exception representing the cause
     * @param message the detail message
     */
    public MGSDKException(Exception exception, String message) {
        super(message);

        if (exception != null) {
            // The cause is kept only in this field and is not passed to super. So getCause()
            // returns null here, while getCauseException() returns this value.
            this.exception = exception;
        }

        // The log line joins the message, the separator and the cause's trace, whether or not a
        // cause was given.
        SecureLogManager.logError(ErrorMessages.MG_SDK_EXCEPTION_TAG, message + ErrorMessages.CAUSE_SEPARATOR + ErrorFormatter.stackTraceToString(exception));
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified detail message.
     *
     * @param message the detail message.
     */
    public MGSDKException(String message) {
        super(message);

        SecureLogManager.logError(ErrorMessages.MG_SDK_EXCEPTION_TAG, message);
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified detail message and
     * cause.
     *
     * @param message   the detail message.
     * @param exception exception representing the cause.
     */
    public MGSDKException(String message, Throwable exception) {
        // Here the cause goes to super, so getCause() returns it. The field stays null, so
        // getCauseException() returns null for this form.
        super(message, exception);

        SecureLogManager.logError(
                ErrorMessages.MG_SDK_EXCEPTION_TAG,
                message + ErrorMessages.CAUSE_SEPARATOR + ErrorFormatter.stackTraceToString(exception));
    }

    /**
     * Constructs a new MobileGatewayServices exception with the given cause
     *
     * @param nested root cause in the exception hierarchy
     */
    public MGSDKException(Throwable nested) {
        super(nested);

        // Only Exception causes are copied into the field. An Error cause is reachable through
        // getCause() alone, and getCauseException() then returns null.
        if (nested != null && nested instanceof Exception) {
            exception = (Exception) nested;
        }

        SecureLogManager.logError(ErrorMessages.MG_SDK_EXCEPTION_TAG, ErrorFormatter.stackTraceToString(nested));
    }

    /**
     * Get throwable associated with the exception
     *
     * @return throwable associated with the exception
     */
    public Exception getCauseException() {
        int i = 2 % 2;
        int i1 = primaryState;
        int i2 = ((i1 | 0x53) << 1) - (i1 ^ 0x53);
        int i3 = i2 % 128;
        secondaryState = i3;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // This field is filled only by the (Exception, String) and (Throwable) constructors. After
        // any other constructor it is null.
        Exception exception = this.exception;
        int i4 = (i3 ^ 5) + ((i3 & 5) << 1);
        primaryState = i4 % 128;
        int i5 = i4 % 2;
        return exception;
    }
}
