package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import android.content.Context
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

/**
 * Downloads receipt files for sharing.
 */
class ReceiptDownloader(
    private val viewModel: FeedDetailsViewModel,
    private val context: Context,
    private val fileUrl: String
) {
    /**
     * Downloads the receipt file.
     */
    suspend fun download() = viewModel.downloadFileUseCase(context, fileUrl)
}
