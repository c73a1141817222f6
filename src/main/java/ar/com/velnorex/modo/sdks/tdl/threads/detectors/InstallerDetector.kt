/*
 * Throws SecurityException from execute unless PackageManager reports, as this app's installer
 * package, exactly one decoded name. It runs as a ONE_SHOOT verification.
 */
package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import app.strings.StringDecoder

internal object InstallerDetector : SecurityVerification {
    private val PLAYSTORE_VENDING_ID = StringDecoder.decode("GjvC")
    override val type = SecurityVerificationType.ONE_SHOOT

    override fun execute(context: Context) {
        val packageManager = context.packageManager
        val packageName = context.packageName
        // This value is null when no installer is recorded. Null never equals the decoded string,
        // so that case also throws.
        val installerPackageName = packageManager.getInstallerPackageName(packageName)

        if (StringDecoder.decode("Gjv0") != installerPackageName) {
            throw SecurityException(StringDecoder.decode("Gjvs"))
        }
    }
}
