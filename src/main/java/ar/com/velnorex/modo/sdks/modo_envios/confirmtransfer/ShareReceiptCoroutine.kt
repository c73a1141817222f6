/*
 * Downloads a transfer's invoice and GIF at the same time, then opens a system share chooser with
 * whichever files came back and sends two analytics events. The state supplies the file sources
 * and the sharing message, and the view model does the downloads and the logging. Any exception
 * from a download, the intent or launching the chooser is caught and logged, not thrown, so a
 * failure opens no chooser and sends no events.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ShareReceiptCoroutine(
    private val state: ConfirmTransferState,
    private val viewModel: ConfirmTransferViewModel,
    private val context: Context,
    private val analytics: TransferSuccessAnalytics
) {

    /**
     * As a member extension on CoroutineScope, both async downloads run as children of the
     * caller's scope, so it must be called with this object and a scope in context.
     */
    suspend fun CoroutineScope.share() {
        try {
            // A null invoice starts no download and leaves a null Deferred, which listOfNotNull
            // drops.
            val deferredInvoice: Deferred<Uri>? = state.invoice?.let {
                async {
                    viewModel.downloadSharingFile(
                        context = context,
                        deeplink = it
                    )
                }
            }

            val deferredGif: Deferred<Uri>? = state.gifUrl?.let {
                async {
                    viewModel.downloadSharingFile(
                        context = context,
                        deeplink = it
                    )
                }
            }

            // The invoice comes first, then the GIF; if either download fails, awaitAll throws and
            // the catch below logs it.
            val listOfUris: List<Uri> = listOfNotNull(deferredInvoice, deferredGif).awaitAll()

            // Happens only when both invoice and gifUrl are null.
            if (listOfUris.isEmpty()) {
                viewModel.logger.error("ConfirmTransferViewModel", "No files to share")
                return
            }

            val sendIntent = Intent().apply {
                // For example, two Uris give ACTION_SEND_MULTIPLE with an ArrayList; one Uri gives
                // ACTION_SEND with a single Parcelable and the text.
                action = if (listOfUris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND
                type = "image/*"
                val extraKey = StringDecoder.decode("GMU0")
                if (listOfUris.size > 1) {
                    putParcelableArrayListExtra(extraKey, ArrayList(listOfUris))
                } else {
                    // A single file is shared together with the sharing message
                    putExtra(extraKey, listOfUris.first() as Parcelable)
                    putExtra(Intent.EXTRA_TEXT, state.sharingMessage)
                }
                // Lets the receiving app read the downloaded content Uris.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_receipt))

            context.startActivity(shareIntent)

            // Both events are sent once the chooser starts, whether or not the user picks an app.
            analytics.sendEvent(Event.TRANSFER_SUCCESS_SHARED_STARTED)
            analytics.sendEvent(Event.TRANSFER_SUCCESS_APP_SHARED)
        } catch (exception: Exception) {
            val logger: Logger = viewModel.logger
            // The tag and the message prefix are decoded when this runs, and the exception message
            // is appended to the prefix.
            logger.error(StringDecoder.decode("GMUd"), "${StringDecoder.decode("GMUs")}${exception.message}")
        }
    }
}
