/*
 * Sends one stored Throwable to the manager's hub as a captured exception when invoked, with no
 * enabled check.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions

import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.SentryCrashReportingManager

internal class CaptureExceptionAction(
    private val manager: SentryCrashReportingManager,
    private val error: Throwable
) :
    () -> Unit {
    override fun invoke() {
        manager.hub.captureException(error)
    }
}
