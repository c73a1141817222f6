/*
 * Consumes the states produced by URL interception. Because it implements (WebViewState) -> Unit,
 * an instance can be passed wherever such a callback is expected. invoke routes each state to a
 * helper, using the constructor dependencies. The web view reference is read at call time, so it
 * can be set after construction.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.router.Router

class WebViewStateHandler(
    private val sessionManager: InternalSessionManager,
    private val context: Context,
    private val router: Router,
    private val launcher: ActivityResultLauncher<Intent>,
    private val onBackUnavailable: () -> Unit,
    private val webViewRef: MutableState<WebView?>,
) : (WebViewState) -> Unit {

    override fun invoke(status: WebViewState) {
        when (status) {
            is WebViewState.SessionExpired -> {
                handleSessionExpired(sessionManager)
            }
            is WebViewState.ShareUrl -> {
                // A ShareUrl whose url is null is shared as an empty string.
                handleShare(context, status.url.orEmpty())
            }
            is WebViewState.RoutingUrl -> {
                handleLaunch(context, router, launcher, status.routeId, status.params)
            }
            is WebViewState.Close -> {
                handleClose(context)
            }
            is WebViewState.BlockedUrl -> {
                // Nothing happens when the reference has not been set yet.
                webViewRef.value?.let {
                    if (!it.canGoBack()) {
                        // The callback fires only when the web view has no history to go back to.
                        onBackUnavailable()
                    }
                }
            }
            else -> {
                // No-op
            }
        }
    }
}
