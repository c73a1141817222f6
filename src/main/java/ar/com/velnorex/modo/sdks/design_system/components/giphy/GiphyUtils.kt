package ar.com.velnorex.modo.sdks.design_system.components.giphy

import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.giphy.GiphyTemplateLoader
import app.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

private val TAG = StringDecoder.decode("GG4R")

/**
 * customTemplate names the placeholder text, and customValueToReplace is what replaces it.
 */
object GiphyUtils {

    /**
     * Loads the HTML template for GIF display from a custom resource file.
     *
     * @param resource The InputStream of the HTML template resource file.
     * @param giphyKey The Giphy API key used to fetch the GIF.
     * @param backgroundColor optional background color to be used.
     * @param customValueToReplace optional custom  value to be replaced.
     * @param customTemplate optional template placeholder to be replaced.
     * @return The resulting HTML content.
     */
    suspend fun loadHTML(
        resource: InputStream,
        giphyKey: String,
        backgroundColor: Color? = null,
        customValueToReplace: String? = null,
        customTemplate: String? = null
    ): String {
        // Reading the stream and filling the template run on Dispatchers.IO, so callers such as
        // GiphyGif can call this from the main thread without blocking it.
        return withContext(Dispatchers.IO) {
            GiphyTemplateLoader(
                stream = resource,
                apiKey = giphyKey,
                backgroundColor = backgroundColor,
                placeholder = customTemplate,
                replacement = customValueToReplace
            ).load()
        }
    }
}
