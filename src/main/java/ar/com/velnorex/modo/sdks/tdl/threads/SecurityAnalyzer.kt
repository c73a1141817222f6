/*
 * Runs detectors against the injected context and collects one message for each detector that
 * throws, without stopping at the first failure. The dynamic scan keeps only detectors whose type
 * is DYNAMIC. The full scan runs every detector in list order and also logs each message through
 * the Logger. Both scans return an empty list when nothing failed, and SecurityChecks reads that
 * as a pass.
 */
package ar.com.velnorex.modo.sdks.tdl.threads

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.DebuggerDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.DeviceDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.EmulatorDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.EnvironmentDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.FridaDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.InstallerDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.MagiskDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.RootDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.SuspiciousFileDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.SuspiciousProcessDetector
import ar.com.velnorex.modo.sdks.tdl.threads.detectors.XposedDetector

class SecurityAnalyzer(
    private val context: Context,
    private val logger: Logger
) {

    /**
     * List order is execution order; each call has its own try, so a throwing detector never skips
     * the ones after it.
     */
    private val detectors = mutableListOf<SecurityVerification>(
        DebuggerDetector,
        DeviceDetector,
        EnvironmentDetector,
        FridaDetector,
        InstallerDetector,
        MagiskDetector,
        RootDetector,
        SuspiciousProcessDetector,
        SuspiciousFileDetector,
        XposedDetector,
        EmulatorDetector
    )

    fun runDynamicScan(): List<String> {

        val errors = mutableListOf<String>()

        detectors.filter {
            it.type == SecurityVerificationType.DYNAMIC
        }.forEach {
            try {
                it.execute(context)
            } catch (exception: Exception) {
                // A null message still adds the text "null" through toString, so every failing
                // detector contributes exactly one entry.
                errors.add(exception.message.toString())
            }
        }

        return errors
    }

    fun runFullScan(): List<String> {

        val errors = mutableListOf<String>()

        detectors.forEach {
            try {
                it.execute(context)
            } catch (exception: Exception) {
                errors.add(exception.message.toString().also {
                    // Only the full scan logs failures; the dynamic path collects them silently.
                    logger.debug(StringDecoder.decode("GjIu"), it)
                })
            }
        }

        return errors
    }

    companion object {
        private val TAG = StringDecoder.decode("GjIt")
    }
}
