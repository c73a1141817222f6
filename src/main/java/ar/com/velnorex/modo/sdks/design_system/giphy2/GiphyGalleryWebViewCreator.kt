/*
 * Function object that, given a Context, returns what createWebView builds from the stored message
 * and ready callbacks and the URL.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy2

import android.content.Context
import ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews.createWebView

internal class GiphyGalleryWebViewCreator(
    private val onMessage: (String) -> Unit,
    private val onReady: () -> Unit,
    private val url: String,
) : (Context) -> Any {
    /**
     * Typed as Any, so callers must cast the result.
     */
    override fun invoke(context: Context): Any = createWebView(
        context,
        onMessage,
        onReady,
        url,
    )

}
