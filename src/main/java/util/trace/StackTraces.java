/*
 * Turns a throwable into log text: its full printed trace, or one class-and-message line.
 */
package util.trace;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text of a throwable for the SDK's logs.
 */
public final class StackTraces {
    private StackTraces() {
    }

    public static String stackTraceOf(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public static String describe(Throwable t) {
        // Null gives an empty string; a null message prints as "null", e.g. "java.io.IOException:
        // null".
        return t == null ? "" : t.getClass().getName() + ": " + t.getMessage();
    }
}
