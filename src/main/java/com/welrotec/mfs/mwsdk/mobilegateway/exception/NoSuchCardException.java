package com.welrotec.mfs.mwsdk.mobilegateway.exception;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * Exception to represent a card that does not exist
 */
public final class NoSuchCardException extends Exception
{
    /**
     * Constructs a {@code NoSuchCardException} with {@code null}
     * as its error detail message.
     */
    public NoSuchCardException()
    {
        // The class is final, so these three constructors are the only ways to build one. This
        // form logs nothing.
        super();
    }

    /**
     * Constructs a {@code NoSuchCardException} with the given detail message.
     *
     * @param message The detail message (which is saved for later retrieval
     *                by the {@link #getMessage()} method)
     */
    public NoSuchCardException(String message)
    {
        super(message);

        // Logs under the no-such-card tag as soon as the instance is created.
        SecureLogManager.logError(ErrorMessages.NO_SUCH_CARD_EXCEPTION_TAG, message);
    }

    /**
     * Constructs a {@code NoSuchCardException} with the given cause.
     *
     * @param cause The cause (which is saved for later retrieval by the
     *              {@link #getCause()} method)
     */
    public NoSuchCardException(Throwable cause)
    {
        super(cause);

        // Logs the cause's full stack trace rather than its message.
        SecureLogManager.logError(ErrorMessages.NO_SUCH_CARD_EXCEPTION_TAG, ErrorFormatter.stackTraceToString(cause));
    }
}
