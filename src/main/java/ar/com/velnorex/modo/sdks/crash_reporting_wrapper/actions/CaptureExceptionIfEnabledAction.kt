/*
 * Hands CaptureExceptionAction to the manager's doIfLoggingEnabled instead of running it directly,
 * so that method decides on each invoke.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions

import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.SentryCrashReportingManager

internal class CaptureExceptionIfEnabledAction(
    private val manager: SentryCrashReportingManager,
    private val error: Throwable
) : () -> Unit {
    override fun invoke() = manager.doIfLoggingEnabled(
        CaptureExceptionAction(manager, error)
    )
}
