/*
 * Downloads a file from a URL on the IO dispatcher and stores it according to API level. On
 * Android Q and later the file goes into the public Downloads collection through MediaStore. On
 * earlier versions it is written to the app cache and shared through a FileProvider. The file name
 * is taken from the URL, and if none is found nothing is downloaded.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger

import app.strings.StringDecoder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFileUseCaseImpl(
    val logger: Logger,
) : DownloadFileUseCase {

    @Throws(IOException::class)
    fun saveToCacheDir(
        context: Context,
        fileUrl: String,
        fileName: String,
    ): Uri {
        // A file already in the cache under this name is reused without being downloaded again.
        val file = File(context.cacheDir, fileName)

        if (file.exists().not()) {
            URL(fileUrl).openStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
        }

        // The authority must match a FileProvider declared to cover the cache directory, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context,
            context.packageName + StringDecoder.decode("GE6T"),
            file,
        )
    }

    fun saveToMediaStore(
        context: Context,
        fileUrl: String,
        fileName: String,
    ): Uri? {
        val resolver = context.contentResolver

        val contentValues = ContentValues().apply {
            put(StringDecoder.decode("GE6u"), fileName)
            put(StringDecoder.decode("GE6Z"), StringDecoder.decode("GE6m"))
            put(StringDecoder.decode("GE6j"), Environment.DIRECTORY_DOWNLOADS)
        }

        // Insert creates the Downloads entry before any bytes are fetched, and a null result makes
        // the method return null without downloading.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        return uri?.let {
            try {
                resolver.openOutputStream(it)?.use { output ->
                    URL(fileUrl).openStream().use { input ->
                        input.copyTo(output)
                    }
                }
                it
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }

    override suspend operator fun invoke(context: Context, fileUrl: String): Uri? =
        withContext(Dispatchers.IO) {
            val fileName = fileUrl.getOnlyFileNameFromUrl()

            if (fileName != null) {
                // MediaStore.Downloads is only available from Android Q on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveToMediaStore(context, fileUrl, fileName)
                } else {
                    saveToCacheDir(context, fileUrl, fileName)
                }
            } else {
                // The missing name is only logged, so the caller just sees null.
                logger.consoleLogI(logTag = TAG, message = "File Name not found")
                null
            }
        }

    companion object {
        private val TAG = StringDecoder.decode("GE6t")
    }
}
