package ar.com.velnorex.modo.sdk.main

import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope

/**
 * Loads webview routes from remote config first, then merges a second route map
 * from remote config whose entries take higher priority on conflicts.
 * Always updates [WebViewActivity.webViewRoutes]; caches the routes only when not empty.
 */
class LoadWebViewRoutesLambda(
    val activity: WebViewActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val routes = mutableMapOf<String, String>()

        // 1. Load regular webview routes (lower priority)
        val rawWebViewRoutes = activity.remoteConfig.get<Map<*, *>>("webview_routes", Map::class.java)
        // A missing or null config value is skipped and leaves the map unchanged.
        rawWebViewRoutes?.let { with(activity) { it.toStringMap() } }?.let { routes.putAll(it) }

        // 2. Load additional routes (higher priority, overrides conflicts)
        val rawOverridingRoutes = activity.remoteConfig.get<Map<*, *>>(StringDecoder.decode("tvtp"), Map::class.java)
        // putAll overwrites keys already present, so {a→x} followed by {a→y} leaves a→y.
        rawOverridingRoutes?.let { with(activity) { it.toStringMap() } }?.let { routes.putAll(it) }

        // 3. Update the reactive state; cache only when at least one route was loaded
        activity.webViewRoutes.value = routes
        // An empty result keeps the previous cache, so routes from an earlier load stay available.
        if (routes.isNotEmpty()) {
            WebViewActivity.cachedWebViewRoutes = routes
        }
    }


}
