/*
 * Downloads the receipt, and an attachment when a secondary URL is given, concurrently in the
 * caller's scope. It then opens the system share chooser with the downloaded files. Both downloads
 * go through the view model's downloadFileUseCase. feedInvoiceLoadingStateFlow is set true at the
 * start and back to false once the chooser has been started or an exception is caught.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Orchestrates the share receipt operation by downloading the files in parallel.
 */
class ReceiptShareTask(
    private val viewModel: FeedDetailsViewModel,
    private val secondaryUrl: String?,
    private val context: Context,
    private val primaryUrl: String
) {
    /**
     * Initiates the share operation for receipt and optional attachment.
     *
     * @param coroutineScope The coroutine scope to launch async jobs in
     */
    suspend fun share(coroutineScope: CoroutineScope) {
        viewModel.feedInvoiceLoadingStateFlow.value = true
        try {
            // listOfNotNull drops the attachment job when secondaryUrl is null, so one or two
            // downloads run. awaitAll rethrows the first failure, which reaches the catch below.
            val files = listOfNotNull(
                coroutineScope.async { ReceiptDownloader(viewModel, context, fileUrl = primaryUrl).download() },
                secondaryUrl?.let { coroutineScope.async { AttachmentDownloader(viewModel, context, it).download() } }
            ).awaitAll()

            if (files.isNotEmpty()) {
                val shareIntent = Intent().apply {
                    // With a null secondaryUrl there is one file and ACTION_SEND is used. With a
                    // secondaryUrl there are two files and ACTION_SEND_MULTIPLE is used.
                    action = if (files.size > 1) {
                        Intent.ACTION_SEND_MULTIPLE
                    } else {
                        Intent.ACTION_SEND
                    }
                    type = "image/*"

                    if (files.size > 1) {
                        // Multiple files are sent as an ArrayList extra, matching
                        // ACTION_SEND_MULTIPLE. A single file is sent as one Parcelable extra.
                        putParcelableArrayListExtra(StringDecoder.decode("GDEE"), ArrayList(files))
                    } else {
                        putExtra(StringDecoder.decode("GDEE"), files.first() as Parcelable?)
                    }

                    // Lets the receiving app read the shared content URIs.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // The chooser lets the user pick the target app, with share_receipt as its title.
                val chooser = Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share_receipt)
                )
                context.startActivity(chooser)
                viewModel.feedInvoiceLoadingStateFlow.value = false
            } else {
                viewModel.logger.error("FeedDetailsViewModel", "No files to share")
            }
        } catch (e: Exception) {
            // Resets the loading flag so the UI does not stay in the loading state after a failed
            // download or share.
            viewModel.feedInvoiceLoadingStateFlow.value = false
            // If e.message is null, string concatenation appends the text "null".
            val errorMessage = StringDecoder.decode("GDED") + e.message
            viewModel.logger.error(StringDecoder.decode("GDEM"), errorMessage)
        }
    }

}
