package util.net;

/**
 * Pieces of the gateway's URLs.
 */
public final class UrlConstants {
    public static final String SEPARATOR = "/";

    private UrlConstants() {
    }
}
