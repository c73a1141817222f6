/*
 * Ends the hub's current session when invoked, after writing a debug line through the manager's
 * logger.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions

import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.SentryCrashReportingManager
import app.strings.StringDecoder

internal class EndSessionAction(private val manager: SentryCrashReportingManager) : () -> Unit {
    override fun invoke() {
        // Tag and text are decoded by StringDecoder at each call.
        manager.logger.debug(StringDecoder.decode("GtMZ"), StringDecoder.decode("GtMm"))
        manager.hub.endSession()
    }
}
