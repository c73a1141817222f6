package ar.com.velnorex.modo.sdks.core.h

import ar.com.velnorex.modo.sdks.core.networking.cache.CacheRevalidationHandlerImpl

import app.strings.StringDecoder

import java.io.IOException

import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Each run sends one network call for one cacheKey. The finally block removes that key from
 * handler.ongoingRequests on success, on an error code and on an IOException alike.
 */
internal class CacheRevalidationJob(
    private val handler: CacheRevalidationHandlerImpl,
    private val request: Request,
    private val cacheKey: String
) {

    /**
     * Re-executes [request] against the network so that the cached response is refreshed.
     */
    fun run() {
        val tag = StringDecoder.decode("GtWt")
        val errorPrefix = StringDecoder.decode("GtWG")
        val successPrefix = StringDecoder.decode("GtWT")
        try {
            // 1. Build the logging interceptor
            val logging = HttpLoggingInterceptor()
            logging.level = handler.loggingLevel

            // 2. Build the client backed by the provided cache
            val client = OkHttpClient.Builder()
                .addInterceptor(logging)
                .cache(handler.cacheProvider.provide())
                .build()

            // 3. Force the request to go to the network
            val refreshRequest = request.newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()

            // 4. Execute and close the response
            val response = client.newCall(refreshRequest).execute()
            // Both branches only log, and run returns nothing. Any cache update comes from the
            // cache-backed client handling the forced network response.
            if (response.isSuccessful) {
                handler.logger.debug(
                    tag,
                    "$successPrefix$cacheKey"
                )
            } else {
                handler.logger.debug(
                    tag,
                    "$errorPrefix$cacheKey. Response code: ${response.code}"
                )
            }
            // Closing releases the response's connection. The body is not read here.
            response.close()
        } catch (t: IOException) {
            // Only IOException is caught. Other exceptions propagate to the caller after the
            // finally block has run.
            handler.logger.debug(
                tag,
                "$errorPrefix$cacheKey. Throwable: ${t.message}"
            )
        } finally {
            // Remove the key from the ongoing requests
            handler.ongoingRequests.remove(cacheKey)
        }
    }
}
