/*
 * Declares downloading a file from a URL into device storage, returning its Uri or null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import android.content.Context
import android.net.Uri

internal interface DownloadFileUseCase {

    suspend operator fun invoke(context: Context, fileUrl: String): Uri?
}
