package util.strings;

import app.strings.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * ErrorFormatter converts exceptions and error chains into readable strings.
 * Also includes no-op logging methods.
 */
public final class ErrorFormatter {

    /**
     * Logging stub; does nothing.
     */
    public static void logInfo(String tag, String message) {
    }

    /**
     * Logging stub; does nothing.
     */
    public static void logError(String tag, String message) {
    }

    /**
     * Logging stub; does nothing.
     */
    public static void logDebug(String tag, String message) {
    }

    /**
     * Returns a string representation of a stack trace, or a fallback text if it cannot be produced.
     */
    public static String stackTraceToString(Throwable e) {
        // A null throwable yields fixed text instead of throwing.
        if (e == null) return StringDecoder.decode("GvQu3");
        try {
            StringWriter sw = new StringWriter();
            // The printed trace includes the cause and suppressed exceptions.
            e.printStackTrace(new PrintWriter(sw));
            return sw.toString();
        } catch (Exception ex) {
            return ErrorMessages.FORMAT_FAILED;
        }
    }

    /**
     * Returns a string of the messages along the exception cause chain, at most 50 entries.
     */
    public static String causeChainToString(Throwable e) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode("GvQuO"));
        int limit = 0;

        // The post-increment admits counts 0..49, so at most 50 messages are appended. This also
        // ends a cyclic cause chain.
        while (e != null && (limit++) < 50) {
            // A separator precedes every entry, including the first. A null message appends the
            // text "null".
            sb.append(ErrorMessages.SEPARATOR).append(e.getMessage());
            e = e.getCause();
        }

        return sb.toString();
    }
}
