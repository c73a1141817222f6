/*
 * Shows a GIF in a web view inside an asset preview, building the page HTML from a bundled asset
 * template. On first composition a launched effect starts a coroutine that opens the asset and
 * fetches the API key from the injected GiphyProvider. It passes the stream, key, url and
 * placeholder to GiphyUtils.loadHTML and stores the result in remembered state. That state change
 * recomposes the box, which shows the preview once the HTML is non-empty. Taps on the box, the
 * preview or the web view each call onDismiss when it is given.
 */
package ar.com.velnorex.modo.sdks.design_system.components.giphy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.components.assetpreview.AssetPreview
import ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews.GiphyGifWebView
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import java.io.IOException
import java.io.InputStream

private val PLACEHOLDER = StringDecoder.decode("GG4m")
private val RESOURCE_NAME = StringDecoder.decode("GG4j")

@Composable
fun GiphyGif(
    url: String,
    width: Dp? = null,
    height: Dp? = null,
    onDismiss: (() -> Unit)? = null,
    provider: ThemeProvider = get()
) {
    // create provider from koin
    val giphyProvider: GiphyProvider = get()
    // Name of the template file opened from the context's assets.
    val resourceFile = RESOURCE_NAME

    val context = LocalContext.current
    // The preview appears only once this is non-empty, and the state keeps its initial value if
    // the template read throws IOException.
    var webViewContent by remember { mutableStateOf(StringDecoder.decode("GG4M")) }

    val coroutineScope = rememberCoroutineScope()

    // This runs on the remembered scope, so the suspending key lookup and the IO-dispatched load
    // stay out of composition and are cancelled when this composable leaves.
    fun getWebViewContent() {
        coroutineScope.launch {
            try {
                val inputStream: InputStream =
                    context.assets.open(resourceFile)
                webViewContent =
                    loadHTML(inputStream, giphyProvider.getApiKey(), url, PLACEHOLDER)
                inputStream.close()
            } catch (e: IOException) {
                // Keep the current content if the template can't be read
            }
        }
    }

    Box(
        modifier = Modifier
            .wrapContentSize()
            .clickable { onDismiss?.let { it() } },
        contentAlignment = Alignment.TopStart
    ) {
        if (webViewContent.isNotEmpty()) {
            AssetPreview(
                width = width,
                height = height,
                onClick = onDismiss,
            ) {
                // Load the GIF HTML
                GiphyGifWebView(url, webViewContent) { onDismiss?.invoke() }
            }
        }
    }
    // Keyed on Unit, so the content loads once each time this composable enters composition, and a
    // later change of url does not reload it.
    LaunchedEffect(Unit) {
        getWebViewContent()
    }
}

/**
 * Passes url as the replacement value and the placeholder as the template marker, and leaves the
 * background color unset.
 */
private suspend fun loadHTML(
    resource: InputStream,
    giphyKey: String,
    customValueToReplace: String,
    placeholder: String,
): String {
    return GiphyUtils.loadHTML(
        resource = resource,
        giphyKey = giphyKey,
        customValueToReplace = customValueToReplace,
        customTemplate = placeholder
    )
}
