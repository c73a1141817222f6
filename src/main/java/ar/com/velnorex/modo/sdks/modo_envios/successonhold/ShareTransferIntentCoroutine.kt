/*
 * Builds a plain-text send intent that carries the transfer's sharing message and starts it. It
 * first checks the installed applications for one specific package. If that package is present,
 * the intent is pinned to it and a share-started analytics event is sent. Otherwise a chooser
 * titled with the invite string is shown. Any exception along the way is caught and logged through
 * the view model's logger rather than propagated.
 */
package ar.com.velnorex.modo.sdks.modo_envios.successonhold

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics
import app.strings.StringDecoder

internal class ShareTransferIntentCoroutine(private val context: Context, private val analytics: SuccessOnHoldAnalytics, private val viewModel: SuccessOnHoldViewModel, private val state: ConfirmTransferState) {
    suspend operator fun invoke() {
        try {
            var isTargetAppInstalled = false
            // GET_META_DATA asks for metadata on each listed application, but only the package
            // names are read below.
            val installedApplications: List<ApplicationInfo> =
                context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

            isTargetAppInstalled = installedApplications.any { it.packageName == StringDecoder.decode("GMkG") }
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, state.sharingMessage)
                if (isTargetAppInstalled) setPackage(StringDecoder.decode("GMkG"))
            }
            // Shares straight to the target app when it is installed, otherwise through a chooser
            val chooser = if (isTargetAppInstalled) {
                analytics.sendEvent(Event.TRANSFER_INTENTION_SHARE_STARTED)
                shareIntent
            } else {
                Intent.createChooser(shareIntent, context.getString(R.string.MODO_invite))
            }
            context.startActivity(chooser)
        } catch (e: Exception) {
            // Appends the exception message to a fixed prefix; a null message becomes the text
            // "null".
            viewModel.logger.error(StringDecoder.decode("GMku"),  StringDecoder.decode("GMkT") + e.message)
        }
    }
}
