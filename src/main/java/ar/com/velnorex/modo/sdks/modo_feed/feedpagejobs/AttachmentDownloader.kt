package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import android.content.Context
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

/**
 * Downloads attachment files for sharing.
 */
class AttachmentDownloader(
    private val viewModel: FeedDetailsViewModel,
    private val context: Context,
    private val fileUrl: String
) {
    /**
     * Downloads the attachment file.
     */
    suspend fun download() = viewModel.downloadFileUseCase(context, fileUrl)
}
