/*
 * Sets or clears the user attached to the hub from a nullable id string, logging the value first.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions

import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.SentryCrashReportingManager
import app.strings.StringDecoder
import io.sentry.protocol.User

internal class SetUserAction(
    private val manager: SentryCrashReportingManager,
    private val message: String?
) : () -> Unit {
    override fun invoke() {
        // Logging runs before the null check, so a null id shows up in the text as "null".
        manager.logger.debug(
            StringDecoder.decode("GtMu"),
            "${StringDecoder.decode("GtMT")}$message"
        )
        if (message != null) {
            manager.hub.setUser(
                User().apply {
                    id = message
                }
            )
        } else {
            // Null clears the user on the hub rather than setting a User with a null id.
            manager.hub.setUser(null)
        }
    }
}
