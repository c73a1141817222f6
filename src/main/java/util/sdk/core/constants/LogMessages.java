package util.sdk.core.constants;

/**
 * Log texts of the SDK's context resolver.
 */
public final class LogMessages {
    public static final String tag = "SdkContext";
    public static final String messagePrefix = "resolve";
    public static final String messageSuffix = " context";

    private LogMessages() {
    }
}
