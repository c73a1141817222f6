/*
 * Fails when a debugger is attached or the process is paused waiting for one. Because its type is
 * DYNAMIC, it is included in both the dynamic scan and the full scan.
 */
package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import android.os.Debug
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType

internal object DebuggerDetector : SecurityVerification {
    override val type: SecurityVerificationType
        get() = SecurityVerificationType.DYNAMIC

    override fun execute(context: Context) {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            throw SecurityException(StringDecoder.decode("GjvG"))
        }
    }
}
