/*
 * Fails when the lowercased build fingerprint contains one decoded marker, or when a named
 * Settings.Secure value equals another decoded string.
 */
package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType

internal object EnvironmentDetector : SecurityVerification {
    override val type: SecurityVerificationType
        get() = SecurityVerificationType.ONE_SHOOT

    override fun execute(context: Context) {
        // Kotlin's lowercase() uses the invariant locale, so the result doesn't depend on device
        // language, but the decoded marker must itself be lowercase to ever match.
        if (Build.FINGERPRINT.lowercase().contains(
                StringObfuscator.decode(StringDecoder.decode("GjvGm"), StringDecoder.decode("GjvGZ"))
            ) ||
            Settings.Secure.getString(
                context.contentResolver,
                StringDecoder.decode("GjvGj")
            ) == StringObfuscator.decode(StringDecoder.decode("GjvGm"), StringDecoder.decode("GjvGE"))
        ) {
            throw SecurityException(StringDecoder.decode("GjvGD"))
        }
    }
}
