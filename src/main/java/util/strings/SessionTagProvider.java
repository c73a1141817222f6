package util.strings;

import app.strings.StringDecoder;

import util.sdk.core.context.AppContextHolder;

/**
 * SessionTagProvider queries the context holder but never yields a session tag.
 */
public class SessionTagProvider {

    private static final String tag = StringDecoder.decode("GvQup");

    /**
     * Returns the current session tag.
     * Always returns null, whether or not a context is available.
     */
    public static String currentSessionTag() {
        // Both branches return null, so callers always receive null.
        if (AppContextHolder.getInstance().getContext() == null) {
            return null;
        } else {
            return null;
        }
    }
}
