/*
 * Opens another app by its launch intent, or otherwise sends the user to a URL. open asks
 * getToOpenIntent for the package's launch intent, and with none falls back to goToStore, which
 * tries two view intents in turn. Failures are caught and logged through an injected Logger rather
 * than thrown.
 */
package ar.com.velnorex.modo.sdks.core.externalapp

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.GET_ACTIVITIES
import android.net.Uri
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ExternalApp : KoinComponent {
    @JvmField
    val TAG: String = StringDecoder.decode("Gtkt")

    /**
     * Resolved lazily from Koin on first use, so Koin must be started before any failure path
     * logs.
     */
    internal val logger: Logger by inject()

    @Suppress("VariableMinLength", "SwallowedException")
    private fun tryOpenUrl(context: Context, url: String): Boolean =
        try {
            val uri = Intent(Intent.ACTION_VIEW)
            uri.data = Uri.parse(url)
            // NEW_TASK lets startActivity work from a non-Activity context.
            uri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(uri)
            true
        } catch (e: Exception) {
            false
        }

    internal fun getToOpenIntent(context: Context, packageId: String): Intent? =
        context.packageManager.getLaunchIntentForPackage(packageId)

    internal fun goToStore(context: Context, packageId: String, fallbackUrl: String) {
        // packageId is tried as a URL first, fallbackUrl only if that fails, and the log runs only
        // when both fail.
        if (!tryOpenUrl(context, packageId)) {
            if (!tryOpenUrl(context, fallbackUrl)) {
                logger.info(StringDecoder.decode("Gtkj"), StringDecoder.decode("GtkE"))
            }
        }
    }

    /**
     * @return `true` if given [packageId] is installed
     */
    fun isPackageInstalled(context: Context, packageId: String): Boolean =
        runCatching {
            // getPackageInfo throws for an absent package, so success here means installed.
            context.packageManager.getPackageInfo(packageId, GET_ACTIVITIES)
        }.isSuccess

    @Suppress("TooGenericExceptionCaught")
    fun open(context: Context, packageId: String, fallbackUrl: String) {
        val toOpenIntent = getToOpenIntent(context, packageId)
        if (toOpenIntent == null) {
            goToStore(context, packageId, fallbackUrl)
        } else {
            try {
                toOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(toOpenIntent)
            } catch (exception: Exception) {
                val message = exception.message.toString()
                logger.info(StringDecoder.decode("GtkR"), message)
            }
        }
    }
}
