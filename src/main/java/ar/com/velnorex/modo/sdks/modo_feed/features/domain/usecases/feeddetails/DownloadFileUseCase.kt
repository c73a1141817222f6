/*
 * Contract for downloading a file from a URL and returning its content Uri, or null.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails

import android.content.Context
import android.net.Uri

interface DownloadFileUseCase {
    suspend operator fun invoke(context: Context, fileUrl: String): Uri?
}
