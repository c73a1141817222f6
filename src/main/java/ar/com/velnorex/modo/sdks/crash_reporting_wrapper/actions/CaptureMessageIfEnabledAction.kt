/*
 * Hands CaptureMessageAction to the manager's doIfLoggingEnabled instead of running it directly,
 * leaving the decision to that method on each invoke.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions

import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.SentryCrashReportingManager

internal class CaptureMessageIfEnabledAction(
    private val manager: SentryCrashReportingManager,
    private val message: String
) : () -> Unit {
    override fun invoke() = manager.doIfLoggingEnabled(CaptureMessageAction(manager, message))
}
