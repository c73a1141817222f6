/*
 * Hosts a Compose screen that picks a web page for the current route id and shows it in a
 * WebViewComponent. onCreate first fills webViewRoutes, either from the companion cache or from a
 * background RemoteConfig call. WebViewContent stays empty until that map is non-null, then sends
 * the route to one of four launchers. Each launcher uses the mapped URL, or builds one from the
 * environment host. Results from pages the WebView opens flow back through resultLauncher into
 * handleActionRequired, which feeds latestLaunchResult and reloadTrigger back into the composable.
 */
package ar.com.velnorex.modo.sdk.main

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdk.commons.ResultDataMapper
import ar.com.velnorex.modo.sdk.commons.ResultDataMapperImpl
import ar.com.velnorex.modo.sdk.domain.environments.DevelopmentEnvironment
import ar.com.velnorex.modo.sdk.domain.environments.FFEnvironment
import ar.com.velnorex.modo.sdk.domain.environments.PreProductionEnvironment
import ar.com.velnorex.modo.sdk.domain.environments.ProductionEnvironment
import ar.com.velnorex.modo.sdk.domain.environments.QAEnvironment
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewColors
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewComponent
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewSettings
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.extensions.getResultData
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.get

/**
 * Activity that displays WebView content for Modo SDK features.
 *
 * This activity uses Jetpack Compose to render a [WebViewComponent] whose content is chosen
 * by the current route id. Results returned to the WebView are handled in
 * [handleActionRequired].
 */
internal class WebViewActivity : BaseActivity() {

    companion object {
        private val TAG = StringDecoder.decode("tvtN")
        /**
         * Shared by every instance of this activity for the life of the process. It stays null
         * until the first remote fetch finishes, and after that fetchWebViewRoutes reuses it
         * without calling RemoteConfig again.
         */
        var cachedWebViewRoutes: Map<String, String>? = null
    }

    val logger: Logger by inject()
    private val debugManager: DebugManager by inject()

    internal val remoteConfig: RemoteConfig by inject()
    val resultDataMapper: ResultDataMapper = ResultDataMapperImpl()

    private val environmentManager: EnvironmentManager by inject()

    // Trigger to reload the WebView content.
    // The flow is switched between true and false to force recomposition while keeping the
    // same composable content in place.
    private val reloadTrigger = MutableStateFlow(false)

    // Holds the latest result data returned to the result launcher of the WebView.
    private val latestLaunchResult = MutableStateFlow<ResultData?>(null)

    // URLs of the webviews keyed by route id, filled by fetchWebViewRoutes()
    val webViewRoutes: MutableStateFlow<Map<String, String>?> = MutableStateFlow(null)

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as AndroidX requires. The same launcher object is passed to every
     * WebViewComponent this activity builds.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        logger.d(
            TAG, {
                StringDecoder.decode(
                    "tvt/",
                ) + result.resultCode
            }
        )
        // The result code is only logged here; handleActionRequired decides what the result means.
        handleActionRequired(result)
    }

    @Composable
    fun LaunchModoPlus(url: String?) {
        val settings = WebViewSettings(
            isDarkTheme = true,
            enableSafeArea = true,
            isLight = false,
            enableLoadingScreen = true
        )
        // A URL from the route map is used as is, with nothing added to it.
        if (url != null) {
            OpenWebView(url, settings)
        } else {
            // getHost returns null for an unrecognized environment, and in that case nothing is
            // composed.
            getHost()?.let {
                val fullURL = StringDecoder.decode("tvtq") + it + StringDecoder.decode("tvtP")
                OpenWebView(fullURL, settings)
            }
        }
    }

    @Composable
    fun LaunchPromotions(
        url: String?,
    ) {
        // These settings match the other launchers except that isLight is true.
        val settings = WebViewSettings(
            isDarkTheme = true,
            enableSafeArea = true,
            isLight = true,
            enableLoadingScreen = true
        )
        val queryValue = getArguments()[StringDecoder.decode("tvt2")]
        // If the argument is missing, a fixed default string takes the place of the prefixed
        // argument, so the params part of the URL is never dropped.
        val params = queryValue?.let { StringDecoder.decode("tvt4") + it } ?: StringDecoder.decode("tvt1")
        val suffix = StringDecoder.decode("tvt9")

        if (url != null) {
            // The mapped URL gets the same params and suffix as the host-built URL.
            val fullURL = url + params + suffix
            OpenWebView(fullURL, settings)
        } else {
            getHost()?.let {
                val fullURL = StringDecoder.decode("tvtw") + it + StringDecoder.decode("tvtU") + params + suffix
                OpenWebView(fullURL, settings)
            }
        }
    }

    @Composable
    fun LaunchSubscriptions(url: String?) {
        val settings = WebViewSettings(
            isDarkTheme = true,
            enableSafeArea = true,
            isLight = false,
            enableLoadingScreen = true
        )
        // The argument is converted with toString only when it is present, so a missing key stays
        // null and is caught by the check below.
        val pathSegment = getArguments()[StringDecoder.decode("tvtx")]?.toString()
        val queryValue = getArguments()[StringDecoder.decode("tvtV")]
        val params = queryValue?.let { StringDecoder.decode("tvtc") + it } ?: StringDecoder.decode("tvtJ")

        // A missing or empty path segment closes the activity without showing any page, whether or
        // not a mapped URL exists.
        if (pathSegment.isNullOrEmpty()) {
            finish()
            return
        } else {
            if (url != null) {
                // For example, url "base" and segment "plans" give "base/plans" followed directly
                // by params.
                val fullURL = "$url/$pathSegment$params"
                OpenWebView(fullURL, settings)
            } else {
                getHost()?.let {
                    val fullURL = StringDecoder.decode("tvtA") + it + StringDecoder.decode("tvtB") + pathSegment + params
                    OpenWebView(fullURL, settings)
                }
            }
        }

    }

    @Composable
    fun LaunchTelepase(url: String?) {
        val settings = WebViewSettings(
            isDarkTheme = true,
            enableSafeArea = true,
            isLight = false,
            enableLoadingScreen = true
        )
        if (url != null) {
            OpenWebView(url, settings)
        } else {
            getHost()?.let {
                val fullURL = StringDecoder.decode("tvtk") + it + StringDecoder.decode("tvt6")
                OpenWebView(fullURL, settings)
            }
        }
    }

    @Composable
    fun OpenWebView(
        url: String,
        settings: WebViewSettings,
        themeProvider: ThemeProvider = get(),
    ) {
        // Collecting here recomposes the WebView each time handleActionRequired stores a new
        // result, and the result is then passed to the component.
        val launchResult = latestLaunchResult.collectAsState().value
        WebViewComponent(
            url = url,
            settings = settings,
            activityResultLauncher = resultLauncher,
            reloadTrigger = reloadTrigger,
            colors = WebViewColors(
                topAppBarBackgroundColor = themeProvider.colors.default,
                backgroundColor = themeProvider.colors.backgroundLight
            ),
            launchResult = launchResult,
            finishActivityAction = { finish() },
        )
    }

    override val autoPaddingTop: Boolean
        get() = false

    override val autoPaddingBottom: Boolean
        get() = false

    @Composable
    fun WebViewContent(webViewRoutes: StateFlow<Map<String, String>?>) {
        val webViewRoutesValues = webViewRoutes.collectAsState()

        // While routes are still loading, nothing is composed. Setting webViewRoutes later causes
        // recomposition.
        if (webViewRoutesValues.value != null) {

            // This is null when the map has no entry for the route. Each launcher then falls back
            // to a URL built from getHost.
            val url = webViewRoutesValues.value?.get(getCurrentRouteId())

            // A route id that matches none of these branches leaves the screen empty.
            when (getCurrentRouteId()) {
                "subscriptions" -> {
                    LaunchSubscriptions(url)
                }

                StringDecoder.decode("tvtW") -> {
                    LaunchPromotions(url)
                }

                StringDecoder.decode("tvte") -> {
                    LaunchModoPlus(url)
                }

                "telepase" -> {
                    LaunchTelepase(url)
                }
            }

        }
    }

    private fun fetchWebViewRoutes() {
        // The cached branch sets the flow synchronously, so the first composition in onCreate
        // already sees the routes.
        cachedWebViewRoutes?.let {
            webViewRoutes.value = it
            return
        }

        // The remote lookup runs on the IO dispatcher. Assigning to a StateFlow value from that
        // thread is allowed, and collectors are updated on their own dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            val routes = remoteConfig.getWebViewRoutes().toStringMap()
            cachedWebViewRoutes = routes
            webViewRoutes.value = routes
        }
    }

    private fun getHost(): String? {
        val environment = environmentManager.getCurrentEnvironment()
        return when (environment) {
            is DevelopmentEnvironment -> StringDecoder.decode("tvtg")
            is QAEnvironment -> StringDecoder.decode("tvtK")
            is PreProductionEnvironment -> StringDecoder.decode("tvGf")
            is ProductionEnvironment, is FFEnvironment -> StringDecoder.decode("tvGt")
            else -> null
        }
    }

    /**
     * Keeps only entries whose key and value are both strings. For example, {"a" to "x", 1 to "y",
     * "b" to 2} becomes {"a" to "x"}, and an empty or all-foreign map becomes an empty one.
     */
    internal fun Map<*, *>.toStringMap(): Map<String, String> {
        return this
            .filterKeys { it is String }
            .filterValues { it is String }
            .mapKeys { it.key as String }
            .mapValues { it.value as String }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before the base class runs its own creation. The other lifecycle
        // overrides follow the same call-then-super order.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // Enable WebView debugging only in debug mode
        WebView.setWebContentsDebuggingEnabled(debugManager.isDebugMode())
        // Called before setContent so a cached map is in place for the first frame.
        fetchWebViewRoutes()

        setContent {
            WebViewContent(webViewRoutes)
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    /**
     * Called by [resultLauncher] when the WebView child returns a result.
     * Stores the result and, for ACTION_REQUIRED, reloads the WebView or finishes this activity
     * with a no-action-required result when the parent has to be closed.
     */
    fun handleActionRequired(activityResult: ActivityResult) {
        // The result is stored even when it is null or not an action request, and it replaces any
        // earlier result the WebView received.
        val resultData = activityResult.getResultData()
        latestLaunchResult.value = resultData

        // Any code other than ACTION_REQUIRED ends handling here. Only the stored result reaches
        // the WebView.
        if (resultData == null || resultData.code != ResultCode.ACTION_REQUIRED.code) {
            return
        }

        // CloseParent finishes this activity and forwards the child's data and type under a
        // no-action-required result. RefreshWebView reloads the page in place, and any other
        // action is ignored.
        when (resultData.action) {
            is ResultAction.CloseParent -> finishWithResult(
                ResultData.noActionRequired(
                    data = resultData.data,
                    type = resultData.type
                )
            )

            is ResultAction.RefreshWebView -> {
                reloadWebView()
            }

            else -> {
                return
            }
        }
    }

    /**
     * Toggles the reload trigger to force the composable to recompose the WebView.
     * The same boolean value is not used twice in a row so StateFlow always sees a new emission.
     */
    private fun reloadWebView() {
        reloadTrigger.value = !reloadTrigger.value
    }
}
