/*
 * Fails unless KeyguardManager reports a secure lock screen on the device, and uses one decoded
 * message for every failure case.
 */
package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.app.KeyguardManager
import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType

internal object DeviceDetector : SecurityVerification {
    override val type: SecurityVerificationType
        get() = SecurityVerificationType.ONE_SHOOT

    override fun execute(context: Context) {
        val keyguardManager =
            context.getSystemService(StringDecoder.decode("GjvtT")) as? KeyguardManager
        val errorMessage = StringDecoder.decode("Gjvtu")
        // The safe cast yields null when the service is missing or of another type, and that case
        // is treated like an unsecured device.
        keyguardManager ?: throw SecurityException(errorMessage)
        if (!keyguardManager.isDeviceSecure) {
            throw SecurityException(errorMessage)
        }
    }
}
