/*
 * Checked exception for a missing session that logs its message under the no-session tag when it
 * is constructed.
 */
package com.welrotec.mfs.mwsdk.provisioning.exception;

import util.log.SecureLogManager;
import util.strings.ErrorFormatter;
import util.strings.ErrorMessages;

/**
 * Exception indicating that no session exists.
 */
public class NoSessionException extends Exception {
	private static final long serialVersionUID = 6904741591998915718L;

	public NoSessionException(String message) {
		super(message);
		SecureLogManager.logError(ErrorMessages.NO_SESSION_TAG, message);
	}
	
	public NoSessionException(String message, Throwable exception) {
		super(message, exception);

		// The logged text joins the message, the separator and the cause's formatted stack trace,
		// while the exception itself keeps only the message and the cause.
		SecureLogManager.logError(ErrorMessages.NO_SESSION_TAG, (message + ErrorMessages.CAUSE_SEPARATOR + ErrorFormatter.stackTraceToString(exception)));
	}
}
