/*
 * Hosts an Android WebView inside a Compose screen, loads the given URL and decides what the page
 * may navigate to. The composable keeps remembered state (the WebView, location, token, status bar
 * height, error data and a loading flag). Once AndroidView's update step stores the WebView, the
 * remotely configured allow-list is awaited before the window, back button, token, location and
 * WebViewClient are set up. The client sends special URL prefixes to the router, close,
 * session-expiry and share handlers, and lets any other URL load only if it matches the
 * allow-list. After the first page finishes loading, each recomposition writes the collected
 * values into the page through evaluateJavascript.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.extensions.getRoutable
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.get

/**
 * These prefixes and keys are matched against every URL the page tries to open in
 * shouldOverrideUrlLoading below.
 */
@JvmField
val ROUTING_PATH: String = StringDecoder.decode("GtUP")
@JvmField
val ROUTE_ID_KEY: String = StringDecoder.decode("GtUq")
@JvmField
val CLOSE_PATH: String = StringDecoder.decode("GtUn")
@JvmField
val SHARE_KEY: String = StringDecoder.decode("GtU2")
@JvmField
val SESSION_EXPIRED_PATH: String = StringDecoder.decode("GtUl")
/**
 * Both margins are in dp; the top margin is added to the measured status bar height so the back
 * button sits below it.
 */
const val BACK_BUTTON_MARGIN_LEFT = 32
const val BACK_BUTTON_MARGIN_TOP = 16

/**
 * Renders the WebView screen; onClose runs when a back action finds no WebView history or the
 * error back button is pressed. It throws during composition if url or settings is null.
 */
@Composable
fun WebViewComponent(
    url: String?,
    settings: WebViewSettings? = null,
    routingResultLauncher: ActivityResultLauncher<Intent>,
    evaluateNavigationActionFlow: StateFlow<Boolean>,
    colors: WebViewColors = WebViewColors(ProgressIndicatorDefaults.circularColor),
    latestLaunchResult: ResultData? = null,
    onClose: () -> Unit
) {
    // The error is logged before throwing, so a missing URL fails composition instead of showing
    // an empty WebView.
    if (url == null) {
        val logger = get<Logger>()
        logger.error(
            tag = StringDecoder.decode("GtU6"),
            message = StringDecoder.decode("GtUL")
        )

        throw WebViewErrors.InvalidUrl
    }

    if (settings == null) {
        val logger = get<Logger>()
        logger.error(
            tag = StringDecoder.decode("GtUh"),
            message = StringDecoder.decode("GtUW")
        )

        throw WebViewErrors.MissingWebViewSettings
    }

    // Starts as false; every change in the collected value restarts the LaunchedEffect below.
    val evaluateNavigationAction by evaluateNavigationActionFlow.collectAsState(false)

    var webView: WebView? by remember { mutableStateOf(null) }
    var userLocation: Location? by remember { mutableStateOf(null) }
    var accessToken: String? by remember { mutableStateOf(null) }
    // -1 means the height has not been measured yet, and updateSessionStorage skips it in that
    // case.
    var statusBarHeightDp: Int by remember { mutableIntStateOf(-1) }
    var webViewErrorData: Map<String, Any>? by remember { mutableStateOf(null) }
    var loading: Boolean by remember { mutableStateOf(true) }

    // Keyed on the flag's value, so any change, in either direction, moves back one page when
    // history exists; on the first composition webView is still null and nothing happens.
    LaunchedEffect(evaluateNavigationAction) {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        }
    }

    if (settings.reloadOnReturn) {
        // remember keeps one observer instance, so removeObserver in onDispose removes the same
        // object that was added.
        val observer = remember {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    webView?.reload()
                }
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the owner, so the observer is moved to the new lifecycle if the owner changes.
        DisposableEffect(lifecycleOwner) {
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(observer)

            onDispose {
                lifecycle.removeObserver(observer)
            }
        }
    }

    // The bottom inset padding is needed because SetupWebView turns off decor fitting, which lets
    // content draw under the navigation bar.
    Box(modifier = Modifier
        .fillMaxSize()
        .imePadding()
        .padding(
            bottom = getNavigationBarInsetDp()
        ),
        contentAlignment = Alignment.TopStart,
        content = {
            AndroidView(
                factory = { context ->
                    WebView(context).also { webViewInstance ->
                        setupWebView(webViewInstance)
                        // The factory runs once per AndroidView, so layout params and JavaScript
                        // settings are applied a single time to each instance.
                        configureSettings(webViewInstance)
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { webViewInstance ->
                    webView = webViewInstance
                }
            )

            if (webView != null) {
                val sessionManager = get<InternalSessionManager>()
                val router = get<Router>()
                val context = LocalContext.current

                // Nothing inside runs until the allow-list arrives, so no URL is loaded and no
                // client is installed before then.
                GetWhiteListedUrls { whiteListedUrls ->
                    SetupWebView(
                        webView,
                        settings,
                        colors,
                        { onClose() },
                        { status -> statusBarHeightDp = status }
                    )
                    SetupWebViewComponents(
                        webView,
                        webViewErrorData,
                        statusBarHeightDp,
                        { onClose() }
                    )
                    SetAccessToken(
                        webView,
                        settings,
                        url
                    ) { token ->
                        accessToken = token
                    }

                    SetUserLocation(settings) { location ->
                        userLocation = location
                    }

                    // A new client object is assigned on each recomposition of this block, so it
                    // always captures the current allow-list and state setters.
                    webView?.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, pageUrl: String?) {
                            super.onPageFinished(view, pageUrl)
                            // Clearing the flag triggers a recomposition that hides the spinner
                            // and runs updateSessionStorage.
                            loading = false
                        }

                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                            // Only main-frame failures show the back button; errors from
                            // subresources such as images are ignored.
                            if (request?.isForMainFrame == true) {
                                webViewErrorData = mapOf("showBackButton" to true)
                            }
                        }

                        // Returning true stops the WebView from loading the URL, and returning
                        // false lets it load normally.
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            val uri = request?.url ?: return false
                            val urlStr = uri.toString()

                            return when {
                                urlStr.startsWith(ROUTING_PATH) -> {
                                    // A routing URL without a route id is still consumed, and
                                    // nothing is launched.
                                    val routeId = uri.getQueryParameter(ROUTE_ID_KEY) ?: return true
                                    // All other query parameters are forwarded as strings; a
                                    // parameter with no value is sent as an empty string.
                                    val queryParameters = uri.queryParameterNames
                                        .filter { it != ROUTE_ID_KEY }
                                        .associateWith { uri.getQueryParameter(it).orEmpty() }
                                    handleLaunch(context, router, routingResultLauncher, routeId, queryParameters)
                                    true
                                }
                                urlStr.startsWith(CLOSE_PATH) -> {
                                    handleClose(context)
                                    true
                                }
                                urlStr.startsWith(SESSION_EXPIRED_PATH) -> {
                                    handleSessionExpired(sessionManager)
                                    true
                                }
                                // isHierarchical is checked first because
                                // android.net.Uri.getQueryParameter throws on opaque URIs such as
                                // mailto: links.
                                uri.isHierarchical && uri.getQueryParameter(SHARE_KEY) != null -> {
                                    handleShare(context, uri.getQueryParameter(SHARE_KEY).orEmpty())
                                    true
                                }
                                // Only white listed urls are loaded inside the WebView
                                else -> whiteListedUrls.none { matchesWhiteListedUrl(urlStr, it) }
                            }
                        }
                    }
                }
            }

            if (loading) {
                // The spinner is drawn over the WebView inside the same Box until onPageFinished
                // fires.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    content = {
                        CircularProgressIndicator(
                            color = colors.spinnerColor
                        )
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                )
            } else {
                // Runs on every recomposition after loading, so the values are written again each
                // time one of them changes.
                updateSessionStorage(webView, statusBarHeightDp, userLocation, accessToken, latestLaunchResult)
            }
        }
    )

}

private fun matchesWhiteListedUrl(url: String, prefix: String): Boolean {
    if (!url.startsWith(prefix)) return false
    // Points just past "://", or to 0 when the prefix has no scheme, so the '/' search skips the
    // scheme's slashes.
    val authorityStart = prefix.indexOf("://").let { if (it < 0) 0 else it + 3 }
    if (prefix.indexOf('/', authorityStart) >= 0) return true
    val rest = url.substring(prefix.length)
    // A port part must be all digits; a lone ':' also passes because all() is true on an empty
    // sequence.
    return rest.isEmpty() ||
        rest[0] in "/?#" ||
        (rest[0] == ':' && rest.drop(1).takeWhile { it !in "/?#" }.all { it.isDigit() })
}

/**
 * Session storage writes from updateSessionStorage depend on JavaScript and DOM storage being
 * enabled here.
 */
fun configureSettings(webView: WebView?) {
    webView?.settings?.let { settings ->
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}

@Composable
private fun getNavigationBarInsetDp(): Dp {
    val view = LocalView.current
    val context = LocalContext.current
    // Falls back to 0 when the view is not attached yet and has no root insets.
    val navBarInsetPx = ViewCompat.getRootWindowInsets(view)?.getInsets(
        WindowInsetsCompat.Type.navigationBars()
    )?.bottom ?: 0

    return navBarInsetPx.pxToDp(context).dp
}

/**
 * Truncates toward zero; for example, 63 px at density 2.625 gives 24.
 */
private fun Int.pxToDp(context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (this / density).toInt()
}

/**
 * Writes the collected values into the page's session storage.
 */
private fun updateSessionStorage(
    webView: WebView?,
    statusBarHeightDp: Int,
    userLocation: Location?,
    accessToken: String?,
    latestLaunchResult: ResultData?
) {
    // This suffix is appended to every script below to complete each write.
    val keyToWebPage = StringDecoder.decode("GtUtf")

    if (statusBarHeightDp != -1) {
        // Values are inserted directly into the script text, so each must already be valid in that
        // position.
        webView?.evaluateJavascript("${StringDecoder.decode("GtUtt")}$statusBarHeightDp$keyToWebPage", null)
    }

    userLocation?.let {
        webView?.evaluateJavascript("${StringDecoder.decode("GtUtG")}${it.latitude}$keyToWebPage", null)
        webView?.evaluateJavascript("${StringDecoder.decode("GtUtT")}${it.longitude}$keyToWebPage", null)
    }

    accessToken?.let {
        webView?.evaluateJavascript("${StringDecoder.decode("GtUtu")}$it$keyToWebPage", null)
    }

    latestLaunchResult?.let {
        // The result is inserted through its toString() form.
        webView?.evaluateJavascript("${StringDecoder.decode("GtUtZ")}$it$keyToWebPage", null)
    }
}

/**
 * With authorization required, the token is read and passed on before loadUrl, so the token state
 * is set before the page starts. LaunchedEffect(true) runs once while this call stays in
 * composition. Without authorization, loadUrl is called directly during composition, so it runs
 * each time this call recomposes.
 */
@Composable
fun SetAccessToken(webView: WebView?, settings: WebViewSettings, url: String, onTokenReady: (String?) -> Unit) {
    if (settings.requiresAuthorization) {
        val sessionManager = get<InternalSessionManager>()

        LaunchedEffect(true) {
            val token = sessionManager.accessToken
            onTokenReady(token)
            webView?.loadUrl(url)
        }
    } else {
        webView?.loadUrl(url)
    }
}

/**
 * Reads the current location once while in composition when settings ask for it; otherwise
 * onLocation is never called and the location stays null.
 */
@Composable
fun SetUserLocation(
    settings: WebViewSettings,
    onLocation: (Location?) -> Unit
) {
    if (settings.requiresLocation) {
        val locationUseCase = get<WebViewLocationUseCase>()

        LaunchedEffect(true) {
            onLocation(locationUseCase.getCurrentLocation())
        }
    }
}

/**
 * Saves the status bar height, installs a back handler when enabled, and sets the window colors
 * and edge-to-edge drawing. The window setup is skipped when the view's context is not an
 * Activity. The back handler goes back in WebView history and calls onBackPressed only when there
 * is none.
 */
@Composable
fun SetupWebView(
    webView: WebView?,
    settings: WebViewSettings,
    colors: WebViewColors,
    onBackPressed: () -> Unit,
    saveStatusBarHeight: (Int) -> Unit
) {
    SaveStatusBarHeight { statusBarHeight -> saveStatusBarHeight(statusBarHeight) }

    if (settings.enableSystemBackButton) {
        BackHandler(enabled = true) { goBack(webView, onBackPressed) }
    }

    val activity = LocalView.current.context as? Activity ?: return

    with(activity.window) {
        statusBarColor = colors.statusBarColor.toArgb()
        navigationBarColor = colors.navigationBarColor.toArgb()

        // Turning off decor fitting lets content draw behind the system bars, which is why status
        // bar height and the navigation bar inset are applied by hand.
        WindowCompat.setDecorFitsSystemWindows(this, false)

        val windowInsetsController = WindowCompat.getInsetsController(this, LocalView.current)

        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
    }
}

/**
 * A 48 dp white circular button with no content; the radius is half the size.
 */
@Composable
fun RoundedButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box {
        Button(
            onClick = { onClick() },
            modifier = modifier.size(48.dp),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White
            ),
            contentPadding = PaddingValues(1.dp)
        ) { }
    }
}

/**
 * Shows the back button only when the error data maps "showBackButton" to true; any other value or
 * type shows nothing.
 */
@Composable
fun SetupWebViewComponents(
    webView: WebView?,
    webViewErrorData: Map<String, Any>?,
    statusBarHeightDp: Int,
    onClose: () -> Unit
) {
    if (webViewErrorData != null && webViewErrorData.isNotEmpty() && webViewErrorData.containsKey("showBackButton") && (webViewErrorData["showBackButton"] as? Boolean == true)) {
        RoundedButton(modifier = Modifier.padding(start = BACK_BUTTON_MARGIN_LEFT.dp, top = (statusBarHeightDp + BACK_BUTTON_MARGIN_TOP).dp), onClick = { goBack(webView, onClose) })
    }
}

/**
 * Makes the WebView fill its parent before Compose measures it.
 */
fun setupWebView(webView: WebView?) {
    webView?.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}

/**
 * Navigates back in the WebView history, or calls [onBackPressed] when there is no page to go back to.
 */
fun goBack(
    webView: WebView?,
    onBackPressed: () -> Unit
) {
    if (webView != null && webView.canGoBack()) {
        webView.goBack()
    } else {
        onBackPressed()
    }
}

/**
 * Looks up the platform status bar height by resource name and reports it in dp. An id of 0 means
 * the resource was not found, and the callback is not called, so the height stays -1.
 */
@Composable
fun SaveStatusBarHeight(onSaveStatusBarHeight: (Int) -> Unit) {
    val context = LocalView.current.context
    val resources = context.resources
    val statusBarHeight = resources.getIdentifier(
        "status_bar_height",
        StringDecoder.decode("GtUw"),
        StringDecoder.decode("GtUU")
    ).takeIf {
        it > 0
    } ?: return
    val sbHeightPx = resources.getDimensionPixelSize(statusBarHeight)
    onSaveStatusBarHeight(sbHeightPx.pxToDp(context))
}

/**
 * Composes content only after the remote allow-list has been fetched once; while it is null,
 * nothing inside is shown.
 */
@Composable
fun GetWhiteListedUrls(
    content: @Composable (whiteListedUrls: List<String>) -> Unit
) {
    val remoteConfig = get<RemoteConfig>()
    var whiteListedUrls: List<String>? by remember { mutableStateOf(null) }

    LaunchedEffect(true) {
        whiteListedUrls = remoteConfig.getWhiteListedUrls()
    }

    whiteListedUrls?.let { urls ->
        content(urls)
    }
}

/**
 * Delegates to the router; the route's result comes back through routingResultLauncher.
 */
internal fun handleLaunch(
    context: Context,
    router: Router,
    routingResultLauncher: ActivityResultLauncher<Intent>,
    routeId: String,
    queryParameters: Map<String, Any>?
) {
    router.launch(
        routeId,
        routingResultLauncher,
        context,
        queryParameters
    )
}

/**
 * Only notifies the session manager; the WebView keeps its current page.
 */
internal fun handleSessionExpired(internalSessionManager: InternalSessionManager) = internalSessionManager.onSessionExpired()

/**
 * Ends the hosting routable with a success result; if the context has no routable, nothing
 * happens.
 */
internal fun handleClose(context: Context) {
    val component = context.getRoutable()
    val finishData = ResultData.noActionRequired(type = ResultType.SUCCESS)
    component?.finishWithResult(finishData)
}

/**
 * Wraps a text share intent in a chooser with no title and starts it from the given context.
 */
internal fun handleShare(context: Context, content: String) {
    val shareIntent = Intent(StringDecoder.decode("GtUg")).apply {
        putExtra(StringDecoder.decode("GtUK"), content)
        type = "text/plain"
    }

    val chooserIntent = Intent.createChooser(shareIntent, null)

    ContextCompat.startActivity(context, chooserIntent, null)
}
