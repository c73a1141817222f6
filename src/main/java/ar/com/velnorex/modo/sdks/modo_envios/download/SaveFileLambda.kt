package ar.com.velnorex.modo.sdks.modo_envios.download

import android.content.Context
import android.os.Build
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.DownloadFileUseCaseImpl
import app.strings.StringDecoder
import kotlin.random.Random

/**
 * Lambda que guarda el archivo según la versión de Android.
 *
 * - En Android 10+ guarda en MediaStore.
 * - En versiones anteriores guarda en caché.
 */
class SaveFileLambda(
    private val url: String,
    private val useCase: DownloadFileUseCaseImpl,
    private val context: Context
) {
    suspend operator fun invoke(): Any? {
        return try {
            // Only ".gif" followed by a query string counts as a GIF; other URLs take their name
            // from the path.
            val isGif = url.contains(".gif?", ignoreCase = true)
            // Six-digit prefix from 100000 to 998 inclusive of 999998, since the upper bound is
            // exclusive.
            val random = Random.nextInt(100000, 999999)
            val fileName = if (isGif) {
                "$random.gif"
            } else {
                "$random" + url.substringAfterLast("/").substringBefore("?")
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+: MediaStore
                useCase.saveToMediaStore(context, url, fileName)
            } else {
                // Menor a Android 10: cache
                useCase.saveToCacheDir(context, url, fileName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            useCase.logger.error(StringDecoder.decode("GMqG"), StringDecoder.decode("GMqt") + e.message)
            // Any failure returns null instead of propagating.
            null
        }
    }
}
