/*
 * Decides whether a deep link string belongs to the SDK and, if it does, turns it into a route id
 * plus query parameters and launches that route through CYNORIXRoutesHandler. The route id comes
 * from a remote-config map of legacy links, which is checked first. Otherwise it is the path
 * segment after a marker segment, on the configured scheme and host. All entry points are suspend
 * functions and report the outcome as a Boolean.
 */
package ar.com.velnorex.modo.sdk.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import ar.com.velnorex.modo.sdk.extensions.convertQueryParametersToMap
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

public object CYNORIXDeepLinksHandler : KoinComponent {

    private val CYNORIX_DEEPLINK_KEY = StringDecoder.decode("tvj")

    private val TAG = StringDecoder.decode("tvE")

    /**
     * A legacy match returns true at once. Otherwise the configured scheme and host must both be
     * non-null and equal the parsed ones, and some path segment must equal the decoded marker.
     */
    @JvmStatic
    public suspend fun canHandle(url: String): Boolean {
        val deeplink = Uri.parse(url)
        val legacyRoute = getRouteId(url)

        if (legacyRoute != null) return true

        with(CYNORIX.configuration){
             val scheme = deepLinksScheme
             val domain = deepLinksHost
             return scheme != null && domain != null &&
                    deeplink.scheme == scheme &&
                    deeplink.host == domain &&
                    deeplink.pathSegments.contains(StringDecoder.decode("tvM"))
        }

    }

    private suspend fun getLegacyDeepLinks(): Map<*, *>? {
        return  get<RemoteConfig>().get(StringDecoder.decode("tvY"), type = null, clazz = Map::class.java)
    }

    public suspend fun getRouteId(deepLink: String): String? {
        getLegacyDeepLinks()?.let { map ->
            return map
                .filter {
                    deepLink.contains(it.value.toString())
                }
                .map { it.key as String }
                .firstOrNull()
        }
        return null
    }

    /**
     * Overload for request-code callers; no launcher is passed on.
     */
    @JvmStatic
    public suspend fun handle(
        deeplink: String,
        requestCode: Int,
        baseContext: Context
    ) : Boolean {
        return handle(deeplink, baseContext, null, requestCode)
    }

    /**
     * Overload for the Activity Result API; the request code is left null.
     */
    @JvmStatic
    public suspend fun handle(
        deeplink: String,
        resultLauncher: ActivityResultLauncher<Intent>,
        baseContext: Context
    ) : Boolean {
        return handle(deeplink, baseContext, resultLauncher, null)
    }

    /**
     * When both targets are given, resultLauncher wins. Any exception is logged through Logger and
     * LogsHandler and turned into false.
     */
    public suspend fun launch(
        routeId: String,
        resultLauncher: ActivityResultLauncher<Intent>?,
        requestCode: Int?,
        baseContext: Context,
        params: Map<String, Any?>
    ) : Boolean {

        // Passed unchanged as false to both launch calls.
        val checkLoginLogs: Boolean = false

        val logger = get<Logger>()
        try {
            if (resultLauncher != null) {
                CYNORIXRoutesHandler.launch(
                    routeId,
                    resultLauncher,
                    baseContext,
                    params,
                    checkLoginLogs
                )
            } else if (requestCode != null) {
                CYNORIXRoutesHandler.launch(
                    routeId,
                    requestCode,
                    baseContext,
                    params,
                    checkLoginLogs
                )
            } else {
                // The catch below takes this exception, so with neither target the method returns
                // false instead of throwing.
                Exception("Missing resultLauncher and requestCode parameters").apply {
                    LogsHandler.logException(this)
                    throw this
                }
            }
            // Reached only when a launch call returned without throwing.
            logger.info(StringDecoder.decode("tv0"), StringDecoder.decode("tvs") + routeId + StringDecoder.decode("tvR"))
            return true
        } catch (exception: Exception) {
            logger.error(StringDecoder.decode("tvv"), exception.message ?: StringDecoder.decode("tvI"))
            LogsHandler.logException(exception)
            return false
        }
    }

    /**
     * Runs canHandle first, then resolves the route: a legacy id wins, otherwise the segment after
     * the marker is used. For example, segments [m, marker, pay] give pay. Returns false when the
     * marker is missing or is the last segment.
     */
    public suspend fun handle(
        deeplink: String,
        baseContext: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        requestCode: Int?,
    ) : Boolean {

        if (!canHandle(deeplink)) return false

        val uri = Uri.parse(deeplink)
        val params = uri.convertQueryParametersToMap()

        // Remote config is read again here after canHandle's own lookup.
        val legacyRouteId = getRouteId(deeplink)

        if (legacyRouteId == null){
            val pathSegments = uri.pathSegments
            val pathIndex = pathSegments.indexOf(StringDecoder.decode("tvS"))
            pathIndex.takeIf { it != -1 }?.let {
                // The route id is the path segment right after the marker segment
                pathSegments.getOrNull(it + 1)?.let { path ->
                    return launch(path, resultLauncher, requestCode, baseContext, params)
                }
            }
        } else {
            return launch(legacyRouteId, resultLauncher, requestCode, baseContext, params)
        }

        return false
    }

}
