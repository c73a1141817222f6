/*
 * Checked exception that writes its message to the secure error log under the
 * existing-retry-session tag when it is constructed, so an instance is logged even if it is never
 * thrown.
 */
package com.welrotec.mfs.mwsdk.provisioning.exception;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * Exception thrown when a second Retry session is started.
 */
public class ExistingRetrySessionException extends Exception {
	private static final long serialVersionUID = 8360700476772223687L;

	public ExistingRetrySessionException(String message) {
		super(message);
		SecureLogManager.logError(ErrorMessages.EXISTING_RETRY_SESSION_TAG, message);
	}
	
	public ExistingRetrySessionException(String message, Throwable exception) {
		super(message, exception);
		// The cause's stack trace is appended after the separator only in the log entry;
		// getMessage still returns the plain message.
		SecureLogManager.logError(ErrorMessages.EXISTING_RETRY_SESSION_TAG, (message + ErrorMessages.CAUSE_SEPARATOR + ErrorFormatter.stackTraceToString(exception)));
	}
}
