/*
 * Downloads a file from a URL and exposes it as a content Uri. invoke takes the file name from the
 * URL and works on the IO dispatcher. From Android 10 on it writes to a MediaStore Downloads
 * entry; before that it writes to the app cache dir and shares the file through FileProvider. On
 * IOException the cache path throws, while the MediaStore path returns null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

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
import java.io.OutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadFileUseCaseImpl(
    private val logger: Logger
) : DownloadFileUseCase {

    override suspend operator fun invoke(context: Context, fileUrl: String): Uri? =
        withContext(Dispatchers.IO) {
            // Keeps the text after the last slash: a/b/report.pdf gives report.pdf, and with no
            // slash the whole string is used.
            val fileName = fileUrl.substringAfterLast('/')
            // MediaStore.Downloads exists only from API 29 (Q), so older versions use the cache
            // dir.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToMediaStore(context, fileUrl, fileName)
            } else {
                saveToCacheDir(context, fileUrl, fileName)
            }
        }

    @Throws(IOException::class)
    fun saveToCacheDir(context: Context, fileUrl: String, fileName: String): Uri {
        // en cache
        val cacheFile = File(context.cacheDir, fileName)
        // An existing file of that name is reused without downloading, so two URLs ending in the
        // same name share one cached file.
        if (!cacheFile.exists()) {
            URL(fileUrl).openStream().use { input ->
                FileOutputStream(cacheFile).use { output ->
                    input.copyTo(output)
                }
            }
        }

        // The authority is the package name plus a decoded suffix. It must match a FileProvider
        // declared for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(
            context,
            context.packageName + StringDecoder.decode("GZxZ"),
            cacheFile
        )
    }

    /**
     * Does blocking network and disk I/O and is moved onto Dispatchers.IO only by invoke.
     */
    fun saveToMediaStore(
        context: Context,
        fileUrl: String,
        fileName: String
    ): Uri? {
        val resolver = context.contentResolver

        val contentValues = ContentValues().apply {
            put(StringDecoder.decode("GZxm"), fileName)
            put(StringDecoder.decode("GZxj"), StringDecoder.decode("GZxE"))
            put(StringDecoder.decode("GZxD"), Environment.DIRECTORY_DOWNLOADS)
        }

        // insert gives null when no entry can be made, and that null is returned with nothing
        // downloaded.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            try {
                // If no stream opens, nothing is written, but the entry's Uri is still returned.
                val outputStream: OutputStream? = resolver.openOutputStream(it)
                outputStream?.use { output ->
                    URL(fileUrl).openStream().use { input ->
                        input.copyTo(output)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }

        return uri
    }

    companion object {
        private val TAG = StringDecoder.decode("GZxT")
    }
}
