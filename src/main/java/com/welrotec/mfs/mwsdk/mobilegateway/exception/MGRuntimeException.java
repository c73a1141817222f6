package com.welrotec.mfs.mwsdk.mobilegateway.exception;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * MobileGatewayRuntimeException represents unchecked exceptions of the Mobile Gateway
 */
public class MGRuntimeException extends RuntimeException
{
    /**
     * Constructs a new MobileGatewayServices exception with null as its detail message.
     */
    public MGRuntimeException()
    {
        // Nothing is logged for the no-argument form.
        super();
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified detail message.
     *
     * @param message the detail message.
     */
    public MGRuntimeException(String message)
    {
        super(message);

        // This is unchecked, so callers need not declare it. The entry is still written when it is
        // constructed, even if nobody catches it.
        SecureLogManager.logError(ErrorMessages.MG_RUNTIME_EXCEPTION_TAG, message);
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified detail message and
     * cause.
     *
     * @param message   the detail message.
     * @param exception exception representing the cause.
     */
    public MGRuntimeException(String message, Throwable exception)
    {
        super(message, exception);

        // Logs the message, the separator and the cause's stack trace as a single entry under the
        // runtime tag.
        SecureLogManager.logError(ErrorMessages.MG_RUNTIME_EXCEPTION_TAG, message + ErrorMessages.CAUSE_SEPARATOR
                + ErrorFormatter.stackTraceToString(exception));
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified cause.
     *
     * @param exception exception representing the cause.
     */
    public MGRuntimeException(Throwable exception)
    {
        super(exception);

        // Only the cause's stack trace is logged.
        SecureLogManager.logError(ErrorMessages.MG_RUNTIME_EXCEPTION_TAG, ErrorFormatter.stackTraceToString(exception));
    }
}
