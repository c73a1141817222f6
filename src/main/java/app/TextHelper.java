/*
 * Null-tolerant string helpers: emptiness checks, lower-cased host extraction from a URL, and a
 * decoded default in place of null.
 */
package app;

import app.strings.StringDecoder;

import java.net.URI;

public class TextHelper {

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String extractHost(String url) {

        URI uri;

        if (url == null) {
            return null;
        }

        try {
            // URI.create throws IllegalArgumentException on malformed input, such as a string
            // containing a space.
            uri = URI.create(url);
        } catch (IllegalArgumentException ex) {
            // do not report errors if parsing fails, simply return null
            return null;
        }

        if (uri == null) {
            return null;
        }

        String host = uri.getHost();
        if (host == null) {
            return null;
        }

        // Lower-cased, so "Example.COM" and "example.com" give the same host.
        return host.toLowerCase();
    }

    public static String nullToDefault(String text) {
        return text == null ? StringDecoder.decode("Gd0m") : text;
    }

}
