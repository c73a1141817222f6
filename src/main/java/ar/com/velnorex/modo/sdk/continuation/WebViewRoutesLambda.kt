/*
 * Composable object that shows WebViewContent using the activity's own webViewRoutes value.
 */
package ar.com.velnorex.modo.sdk.continuation

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdk.main.WebViewActivity

class WebViewRoutesLambda(val activity: WebViewActivity) {
    @Composable operator fun invoke() { activity.WebViewContent(activity.webViewRoutes) }
}
