package com.welrotec.mfs.mwsdk.mobilegateway.exception;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * MobileGatewayException represents checked exceptions of the Mobile Gateway
 */
public class MGException extends Exception
{
    /**
     * Constructs a new MobileGatewayServices exception with null as its detail message.
     */
    public MGException()
    {
        // Nothing is logged for the no-argument form.
        super();
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified detail message.
     *
     * @param message the detail message.
     */
    public MGException(String message)
    {
        super(message);

        // Logged on construction, so creating an instance without throwing it still leaves an
        // entry.
        SecureLogManager.logError(ErrorMessages.MG_EXCEPTION_TAG, message);
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified detail message and
     * cause.
     *
     * @param message   the detail message.
     * @param exception exception representing the cause.
     */
    public MGException(String message, Throwable exception)
    {
        super(message, exception);

        // The logged text is the message, then the separator, then the cause's stack trace. The
        // exception itself keeps the message and the cause apart.
        SecureLogManager.logError(ErrorMessages.MG_EXCEPTION_TAG, message + ErrorMessages.CAUSE_SEPARATOR
                + ErrorFormatter.stackTraceToString(exception));
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified cause.
     *
     * @param exception exception representing the cause.
     */
    public MGException(Throwable exception)
    {
        super(exception);

        // Only the stack trace of the cause is logged. No separate message is added.
        SecureLogManager.logError(ErrorMessages.MG_EXCEPTION_TAG, ErrorFormatter.stackTraceToString(exception));
    }
}
