package com.welrotec.mfs.mwsdk.mobilegateway.exception;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * An exception that provides information on configuration problems related to the Storage
 * component of the Mobile Gateway
 */
public class MGStorageConfigurationException extends MGConfigurationException
{
    // counters used by the obfuscated control flow
    private static int primaryState;
    private static int secondaryState = 1;
    // nested exception
    private Exception exception = null;

    /**
     * Constructs a new MobileGatewayServices exception with null as its detail message.
     */
    public MGStorageConfigurationException()
    {
        super();
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified detail message.
     *
     * @param message the detail message.
     */
    public MGStorageConfigurationException(String message)
    {
        // super(message) already logs under the configuration tag. Each instance built with a
        // message therefore writes two entries, this second one under the storage tag.
        super(message);

        SecureLogManager.logError(ErrorMessages.MG_STORAGE_CONFIGURATION_EXCEPTION_TAG, message);
    }

    /**
     * Constructs a new MobileGatewayServices exception with the specified cause.
     *
     * @param exception exception representing the cause.
     */
    public MGStorageConfigurationException(Throwable exception)
    {
        // The parent logs the cause's trace under the configuration tag first. This repeats it
        // under the storage tag.
        super(exception);

        SecureLogManager.logError(ErrorMessages.MG_STORAGE_CONFIGURATION_EXCEPTION_TAG, ErrorFormatter.stackTraceToString(exception));
    }

    /**
     * Constructs a new MobileGatewayServices exception with the given cause and the specified
     * detail message.
     *
     * @param exception exception representing the cause
     * @param message   the detail message
     */
    public MGStorageConfigurationException(Exception exception, String message)
    {
        // Only the message goes up the chain. The cause lands in the field below, so getCause()
        // returns null while getCauseException() returns it.
        super(message);

        if (exception != null) {
            this.exception = exception;
        }

        // The parent has already logged the bare message. This entry adds the separator and the
        // cause's trace under the storage tag.
        SecureLogManager.logError(ErrorMessages.MG_STORAGE_CONFIGURATION_EXCEPTION_TAG, message + ErrorMessages.CAUSE_SEPARATOR + ErrorFormatter.stackTraceToString(exception));
    }

    /**
     * Get throwable associated with the exception
     *
     * @return throwable associated with the exception
     */
    public Exception getCauseException()
    {
        int i = 2 % 2;
        int i1 = secondaryState + 79;
        int i2 = i1 % 128;
        primaryState = i2;
        int i3 = i1 % 2;
        // Holds the cause only for the (Exception, String) form. The other constructors leave it
        // null.
        Exception exception = this.exception;
        int i4 = (i2 ^ 59) + ((i2 & 59) << 1);
        secondaryState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return exception;
    }
}
