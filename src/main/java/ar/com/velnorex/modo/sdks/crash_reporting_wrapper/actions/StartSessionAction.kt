/*
 * Starts a hub session when invoked, after a debug line through the manager's logger; counterpart
 * of EndSessionAction.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions

import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.SentryCrashReportingManager
import app.strings.StringDecoder

internal class StartSessionAction(private val manager: SentryCrashReportingManager) :
    () -> Unit {
    override fun invoke() {
        // Tag and text are decoded by StringDecoder at each call.
        manager.logger.debug(StringDecoder.decode("GtMt"), StringDecoder.decode("GtMG"))
        manager.hub.startSession()
    }
}
