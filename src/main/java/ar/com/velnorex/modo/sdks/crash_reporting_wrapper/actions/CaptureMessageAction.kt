/*
 * Sends one stored message string to the manager's hub as a captured message when invoked, with no
 * enabled check.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions

import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.SentryCrashReportingManager

internal class CaptureMessageAction(
    private val manager: SentryCrashReportingManager,
    private val message: String
) :
    () -> Unit {
    override fun invoke() {
        manager.hub.captureMessage(message)
    }
}
