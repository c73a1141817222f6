package com.welrotec.mfs.mwsdk.mobilegateway.exception;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * An exception that provides information on configuration problems in the Mobile Gateway
 */
public class MGConfigurationException extends Exception
{
    /**
     * Constructs a new MobileGatewayServices exception with null as its detail message.
     */
    public MGConfigurationException()
    {
        // No log entry here, unlike the other constructors, since there is neither a message nor a
        // cause to record.
        super();
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified detail message.
     *
     * @param message the detail message.
     */
    public MGConfigurationException(String message)
    {
        super(message);

        // Logging happens at construction, so every instance writes an error entry even if it is
        // never thrown.
        SecureLogManager.logError(ErrorMessages.MG_CONFIGURATION_EXCEPTION_TAG, message);
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified cause.
     *
     * @param exception exception representing the cause.
     */
    public MGConfigurationException(Throwable exception)
    {
        super(exception);

        // The cause's whole stack trace is logged, not only its message.
        SecureLogManager.logError(ErrorMessages.MG_CONFIGURATION_EXCEPTION_TAG, ErrorFormatter.stackTraceToString(exception));
    }
}
