package ar.com.velnorex.modo.sdks.core.networking.interceptors

import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.cache.CacheRevalidationHandler
import ar.com.velnorex.modo.sdks.core.networking.cache.OkHttpCacheProvider
import ar.com.velnorex.modo.sdks.core.networking.extensions.createErrorResponse
import ar.com.velnorex.modo.sdks.core.networking.extensions.getCustomAnnotation
import ar.com.velnorex.modo.sdks.core.networking.model.RequestError
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.RequireTokenOrCache

import app.strings.StringDecoder

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * A custom OkHttp interceptor that handles HTTP caching.
 *
 * This interceptor:
 * - Handles fresh cache responses
 * - Implements stale-while-revalidate functionality
 * - Provides fallback to stale responses on errors when configured
 * - Respects the cache directives of the cached response, including stale-while-revalidate and stale-if-error
 *
 * @property logger Logger instance for cache operations
 * @property debugManager Manager that determines if we're in debug mode
 * @property cacheProvider Provides the OkHttp cache instance
 * @property cacheRevalidationHandler Handler for revalidating stale cache entries
 */
internal class CacheInterceptor(
    private val logger: Logger,
    private val debugManager: DebugManager,
    cacheProvider: OkHttpCacheProvider,
    private val cacheRevalidationHandler: CacheRevalidationHandler,
    private val internalSessionManager: InternalSessionManager,
) : Interceptor {
    /**
     * One zone is used both for the current time and for parsing the Date header, so the two are
     * compared on the same clock.
     */
    private val timeZone: TimeZone = TimeZone.getTimeZone(StringDecoder.decode("GGMp"))

    /**
     * A client holding only the cache, used with FORCE_CACHE, so cache lookups never reach this
     * interceptor chain or the network.
     */
    private val cacheOnlyClient =
        OkHttpClient.Builder()
            .cache(cacheProvider.provide())
            .build()

    /**
     * Main interceptor method that handles the caching logic.
     * @param chain The interceptor chain
     * @return Response from cache, network, or stale cache depending on configuration
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The cache is checked before any network call. A fresh or revalidating entry
        // short-circuits the request.
        val cachedResponse = getCachedResponse(request)

        // With RequireTokenOrCache, no token and no cached copy, an error response is built
        // without touching the network.
        if (chain.request().getCustomAnnotation(RequireTokenOrCache::class.java) != null &&
            internalSessionManager.accessToken == null && cachedResponse == null
        ) {
            return chain.createErrorResponse(RequestError.NoResponse)
        }

        if (cachedResponse != null) {
            return cachedResponse
        }

        try {
            val networkResponse = chain.proceed(request)
            // A non-2xx response may be replaced by a stale cached copy. Otherwise the network
            // response is returned as-is.
            if (!networkResponse.isSuccessful) {
                val staleResponse = getCachedResponseOnError(request)
                if (staleResponse != null) {
                    return staleResponse
                }
            }
            return networkResponse
        } catch (e: IOException) {
            // An IOException is rethrown only when no stale copy is allowed.
            return getCachedResponseOnError(request) ?: throw e
        }
    }

    /**
     * Force tries to get a cached response without hitting the network.
     * Handles stale-while-revalidate.
     */
    fun getCachedResponse(request: Request): Response? {
        val cachedResponse = performCacheRequest(request) ?: return null
        val cacheControl = cachedResponse.header(StringDecoder.decode("GGMn")) ?: return null
        val now = Calendar.getInstance(timeZone).timeInMillis
        // A missing or unparseable Date header means the entry is treated as absent.
        val sentRequestAt = cachedResponse.getCachedResponseDate() ?: return null

        val tag = StringDecoder.decode("GGMq")
        // In debug mode the header's own age is ignored and 15 minutes is used. A missing
        // directive gives 0, so the entry is never fresh.
        val maxAgeSeconds =
            if (debugManager.isDebugMode) {
                logger.debug(tag, StringDecoder.decode("GGMP"))
                MAX_AGE_DEBUG_SECONDS
            } else {
                cacheControl.parseDirectiveValue(
                    StringDecoder.decode("GGMl"),
                ) ?: 0
            }
        val maxAgeMs = TimeUnit.SECONDS.toMillis(maxAgeSeconds.toLong())
        // For example, Date t with an age of 900 seconds gives expiresAt = t + 900000 ms.
        // Freshness is measured from the response Date, not from when the entry was stored.
        val expiresAt = sentRequestAt + maxAgeMs

        if (now < expiresAt) {
            logger.debug(tag, StringDecoder.decode("GGM2"))
            return cachedResponse
        }

        val staleReval =
            cacheControl.parseDirectiveValue(
                "stale-while-revalidate",
            ) ?: 0
        // For example, stale-while-revalidate=60 serves the stale copy until expiresAt + 60000 ms
        // inclusive, and starts a revalidation each time it is served.
        val staleReValidTill = expiresAt + TimeUnit.SECONDS.toMillis(staleReval.toLong())

        if (now <= staleReValidTill) {
            logger.debug(
                tag,
                StringDecoder.decode("GGM4"),
            )
            cacheRevalidationHandler.handleRevalidation(request)
            return cachedResponse
        }

        // Past both windows the caller falls through to the network.
        return null
    }

    fun Response.getCachedResponseDate(): Long? {
        return try {
            this.header("Date")?.let { dateString ->
                val format = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.US).apply {
                    timeZone = this@CacheInterceptor.timeZone
                }
                format.parse(dateString)?.time
            }
        } catch (e: Exception) {
            logger.error(StringDecoder.decode("GGMw"), "${StringDecoder.decode("GGM9")}${e.message}", e)
            null
        }
    }

    /**
     * If a ERROR response occurs, tries to get a cached response without hitting the network.
     * Also handles stale-if-error.
     */
    fun getCachedResponseOnError(request: Request): Response? {
        val cachedResponse = performCacheRequest(request) ?: return null
        val cacheControl = cachedResponse.header(StringDecoder.decode("GGM7")) ?: return null
        val now = Calendar.getInstance(timeZone).timeInMillis
        val sentRequestAt = cachedResponse.getCachedResponseDate() ?: return null

        val maxStale =
            cacheControl.parseDirectiveValue(
                StringDecoder.decode("GGMx"),
            ) ?: 0
        // Both windows count from the response Date. For example, 30 and stale-if-error=120 allow
        // the copy until Date + 150 seconds.
        val maxStaleMaxMs = sentRequestAt + TimeUnit.SECONDS.toMillis(maxStale.toLong())

        val staleIfError =
            cacheControl.parseDirectiveValue(
                "stale-if-error",
            ) ?: 0

        val staleErrorDurationMs = TimeUnit.SECONDS.toMillis(staleIfError.toLong())
        val canServeStaleOnError = now <= maxStaleMaxMs + staleErrorDurationMs

        if (canServeStaleOnError) {
            logger.debug(StringDecoder.decode("GGMV"), StringDecoder.decode("GGMc"))
            return cachedResponse
        }

        return null
    }

    /**
     * Parses a specific directive value from a cache header value.
     *
     * @param directive The directive to parse (e.g., "stale-while-revalidate", "stale-if-error")
     * @return The directive value as Int, or null if the directive is not found
     */
    fun String.parseDirectiveValue(directive: String): Int? {
        val regex = Regex(directive + StringDecoder.decode("GGMi"))
        // The value comes from the first capture group. A non-numeric value gives null, which
        // callers treat as 0.
        return regex.find(this)?.groupValues?.get(1)?.toIntOrNull()
    }

    /**
     * Executes a downstream request to check the cache only.
     */
    fun performCacheRequest(request: Request): Response? {
        return try {
            val newRequest =
                request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()

            val response = cacheOnlyClient.newCall(newRequest).execute()

            // FORCE_CACHE makes OkHttp answer 504 when the cache cannot satisfy the request. That
            // response is closed and reported as a miss.
            if (response.code != 504) response else {
                response.close()
                null
            }
        } catch (e: IOException) {
            logger.error(StringDecoder.decode("GGML"), "${StringDecoder.decode("GGM6")}${e.message}", e)
            null
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("GGMa")
        private const val MAX_AGE_DEBUG_SECONDS = 60 * 15 // 15 minutes

        private val CACHE_CONTROL = StringDecoder.decode("GGMH")
        private val DATE_HEADER = StringDecoder.decode("GGMQ")
    }
}
