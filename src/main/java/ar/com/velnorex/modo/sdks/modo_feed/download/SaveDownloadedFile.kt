/*
 * Downloads the file at the given URL through the use case and returns the saved Uri, or null
 * after logging any exception. API 29 and above save to the media store; older versions save to
 * the cache directory.
 */
package ar.com.velnorex.modo.sdks.modo_feed.download

import android.content.Context
import android.net.Uri
import android.os.Build
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails.DownloadFileUseCaseImpl
import kotlin.random.Random

internal class SaveDownloadedFile(
    private val url: String,
    private val useCase: DownloadFileUseCaseImpl,
    private val context: Context
) {
    operator fun invoke(): Uri? {
        return try {
            val isGif = url.contains(".gif?", ignoreCase = true)
            // Random six-digit prefix from 100000 to 999999, used to tell saved files apart.
            val timestamp = Random.nextInt(100000, 999999)

            // Example: prefix 123456 with ".../img/photo.png?v=2" gives "123456photo.png"; a URL
            // containing ".gif?" gives "123456.gif", dropping its original name.
            val fileName = if (isGif) {
                "$timestamp.gif"
            } else {
                "$timestamp${url.substringAfterLast("/").substringBefore("?")}"
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                useCase.saveToMediaStore(context, url, fileName)
            } else {
                useCase.saveToCacheDir(context, url, fileName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            useCase.logger.error(StringDecoder.decode("GDZG"), (StringDecoder.decode("GDZt") + e.message))
            null
        }
    }
}
