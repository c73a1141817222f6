package com.welrotec.mfs.mwsdk.payment.exception;

import util.h.xy.errors.ProviderRuntimeException;
import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * This exception indicates that a service is already activated.
 */
public class ServiceAlreadyActivatedException extends ProviderRuntimeException {

    private static final long serialVersionUID = -7902620038479726326L;

    /**
     * Construct a ServiceAlreadyActivatedException with the specified detail message.
     *
     * @param message
     *            the String that contains a detail message
     */
    public ServiceAlreadyActivatedException(final String message) {
        super(message);
        SecureLogManager.logError(ErrorMessages.TAG, message);
    }

    /**
     * Construct a ServiceAlreadyActivatedException with the specified detail message and nested exception.
     *
     * @param message
     *            the detail message
     * @param t
     *            root cause of the exception
     */
    public ServiceAlreadyActivatedException(final String message, final Throwable t) {
        super(message, t);
        SecureLogManager.logError(ErrorMessages.TAG, message + ErrorMessages.SEPARATOR + ErrorFormatter.stackTraceToString(t));
    }
}
