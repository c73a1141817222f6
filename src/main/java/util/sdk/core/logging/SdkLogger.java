/*
 * Passes each debug tag and message unchanged to SecureLogManager.logDebug; holds no state.
 */
package util.sdk.core.logging;

import util.log.SecureLogManager;

/**
 * The SDK's debug log.
 */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void logDebug(String tag, String message) {
        SecureLogManager.logDebug(tag, message);
    }
}
