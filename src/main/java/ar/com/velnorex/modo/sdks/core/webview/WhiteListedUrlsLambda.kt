package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.commons.webview.GetWhiteListedUrls

/**
 * A lambda class that acts as a container for fetching a list of whitelisted URLs and providing it to a content
 * This class is intended to be used as a wrapper for a Composable function, allowing for the decoupling of the URL fetching from the UI content.
 * this class leverages the [GetWhiteListedUrls] function to load the used content
 *
 * @param content The composable function to be executed with the loaded list of whitelisted URLs.
 */
class WhiteListedUrlsLambda(
    private val content: @Composable (List<String>) -> Unit
) {

    /**
     * Loading and state are left to GetWhiteListedUrls; content receives whatever list it
     * supplies.
     */
    @Composable
    operator fun invoke()  = GetWhiteListedUrls(content)
}
