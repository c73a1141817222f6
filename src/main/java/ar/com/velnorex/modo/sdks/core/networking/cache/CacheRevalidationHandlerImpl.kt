package ar.com.velnorex.modo.sdks.core.networking.cache

import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager

import app.strings.StringDecoder

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Implementation of [CacheRevalidationHandler] that revalidates cached responses in the background.
 *
 * Revalidation is skipped while the session is offline.
 *
 * It uses a [ConcurrentHashMap] to prevent multiple simultaneous background calls for the
 * same request URL, optimizing resource usage.
 *
 * The revalidation logic is executed asynchronously on a background thread.
 *
 * @property logger Used for logging revalidation status and errors.
 * @property debugManager Used to determine the appropriate logging level for the background client.
 * @property cacheProvider Provides the cache instance to be used by the background client.
 * @property sessionManager Used to check whether the session is offline.
 */
internal class CacheRevalidationHandlerImpl(
    internal val logger: Logger,
    private val debugManager: DebugManager,
    internal val cacheProvider: OkHttpCacheProvider,
    private val sessionManager: SessionManager,
) : CacheRevalidationHandler {
// In-memory map to track ongoing background revalidations by request URL.
    internal val ongoingRequests: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * A getter, so debug mode is read again each time a background client is built rather than
     * fixed when the handler is created.
     */
    internal val loggingLevel: HttpLoggingInterceptor.Level
        get() = if (debugManager.isDebugMode) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }

    override fun handleRevalidation(request: Request) {
        val requestURL = request.url.toString()
        val tag = StringDecoder.decode("GGmj")

        // The offline check runs before the URL is claimed in the map, so a skipped call leaves no
        // entry behind to block later revalidations.
        if (sessionManager.isOffline()) {
            logger.debug(
                tag = tag,
                message = StringDecoder.decode("GGmE") + requestURL,
            )
            return
        }

        // Prevent duplication if a revalidation for this request is already in progress
        if (ongoingRequests.putIfAbsent(requestURL, Any()) != null) {
            // putIfAbsent is atomic, so when callers race on the same URL only one sees null and
            // launches. The key is the full URL string, so the same path with a different query
            // counts as a separate resource.
            logger.debug(
                tag = tag,
                message = StringDecoder.decode("GGmD") + requestURL + StringDecoder.decode("GGmM"),
            )
            return
        }

        // Launch the background revalidation task on an IO thread
        CoroutineScope(Dispatchers.IO).launch {
            // Build a secondary OkHttpClient configured for background revalidation
            val backgroundClient = OkHttpClient.Builder()
                .cache(cacheProvider.provide()) // Use the shared cache instance
                .addNetworkInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = loggingLevel
                        redactHeader("Authorization")
                    },
                )
                .retryOnConnectionFailure(false)
                .build()

            // The finally block always releases the URL, so a failed or throwing call never blocks
            // later revalidations of the same resource.
            try {
                // noCache makes OkHttp validate with the server instead of answering from the
                // cache. Because the client shares the cache, the fresh response replaces the
                // stored entry.
                val revalidationRequest: Request = request.newBuilder()
                    .cacheControl(CacheControl.Builder().noCache().build())
                    .build()
                val response = backgroundClient.newCall(revalidationRequest).execute()
                logger.debug(
                    tag = tag,
                    message = "Revalidation with Network API completed. " +
                            "Status: ${response.code} for: $requestURL",
                )
                // The body is never read; closing releases the response's connection resources.
                response.close()
            } catch (e: Exception) {
                logger.error(
                    tag = tag,
                    message = "Background revalidation failed for $requestURL: ${e.message}",
                    throwable = e,
                )
            } finally {
                // Remove from ongoing requests map after completion (success or failure)
                ongoingRequests.remove(requestURL)
            }
        }
    }
}
