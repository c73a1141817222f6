/*
 * Function object that, given a Context, returns what createWebView builds from the stored gif
 * URL, text and load callback.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy2

import android.content.Context
import ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews.createWebView

internal class GiphyGifWebViewCreator(
    private val gifUrl: String,
    private val text: String,
    private val onLoad: (Int) -> Unit,
) : (Context) -> Any {

    /**
     * This createWebView call takes URL, text and callback, unlike the gallery creator's, which
     * puts the callbacks first.
     */
    override fun invoke(context: Context): Any = createWebView(
        context,
        gifUrl,
        text,
        onLoad,
    )
}
