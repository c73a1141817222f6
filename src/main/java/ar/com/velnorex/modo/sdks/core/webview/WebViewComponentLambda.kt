/*
 * Stores every argument WebViewComponent needs, so the web view screen can be handed around as a
 * plain object and composed later. invoke forwards the stored values positionally in constructor
 * order, including the StateFlow, result data and close callback.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.content.Intent
import android.location.Location

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewColors
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewComponent
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewSettings
import ar.com.velnorex.modo.sdks.core.router.models.ResultData

import kotlinx.coroutines.flow.StateFlow

class WebViewComponentLambda(
    private val url: String,
    private val settings: WebViewSettings,
    private val launcher: ActivityResultLauncher<Intent>,
    private val flow: StateFlow<Boolean>,
    private val colors: WebViewColors,
    private val data: ResultData,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        WebViewComponent(
            url,
            settings,
            launcher,
            flow,
            colors,
            data,
            onClose
        )
    }
}
