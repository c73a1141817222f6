package util.sdk.core.config;

/**
 * Paths and header names of the provisioning server's requests. The first commit holds only their users; the
 * original values were hidden, so each constant reads as its own name (as in util.strings.ErrorMessages).
 */
public final class ApiConstants {

    public static final String PATH_AUTH = "PATH_AUTH";
    public static final String PATH_DEVICE = "PATH_DEVICE";
    public static final String TOKEN_HEADER = "TOKEN_HEADER";
    public static final String USER_AGENT_HEADER = "USER_AGENT_HEADER";

    private ApiConstants() {
    }
}
