/*
 * Runs one blocking HTTP GET on the given URL with a new OkHttpClient and returns the response
 * body as text. Because it implements a suspend function type over CoroutineScope, an instance can
 * be passed straight to a coroutine builder. The manager supplies both the logger and the
 * analytics sink, and every failure event carries a single attribute under the same status key.
 */
package ar.com.velnorex.modo.sdks.core.coroutines

import ar.com.velnorex.modo.sdks.core.networking.pinning.JWSManagerImpl
import ar.com.velnorex.modo.sdks.core.networking.pinning.SSLPinningAnalyticsEvent

import app.strings.StringDecoder

import java.io.IOException
import java.net.URL

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads the JWS document; every failure is logged, reported to analytics and rethrown. */
internal class JwsDownloadLambda(
    private val manager: JWSManagerImpl,
    private val url: URL
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // These labels are decoded once per call and reused by the error and debug messages below.
        // statusKey names the only entry in every analytics map.
        val statusKey = StringDecoder.decode("GtgG")
        val httpErrorPrefix = StringDecoder.decode("GtgT")
        val bodyPrefix = StringDecoder.decode("Gtgu")
        val bodyPreviewPrefix = StringDecoder.decode("GtgZ")
        val emptyBodyPrefix = StringDecoder.decode("Gtgm")

        val client = OkHttpClient()
        val startMessage = StringDecoder.decode("Gtgj")
        val tag = StringDecoder.decode("GtgE")
        manager.logger.debug(tag, startMessage)
        return try {
            val request = Request.Builder().url(url).build()
            // execute() blocks the calling thread until a response arrives. Network errors are
            // thrown here and handled by the catch block.
            val response = client.newCall(request).execute()
            // isSuccessful covers codes 200 to 299, so a 404, for example, produces a message
            // ending in 404.
            if (!response.isSuccessful) {
                val errorMessage = "$httpErrorPrefix${response.code}"
                manager.logger.error("JWSManager", errorMessage)
                manager.analyticsManager.sendEvent(
                    SSLPinningAnalyticsEvent.SSL_PINNING_FAIL.rawValue,
                    mapOf(statusKey to errorMessage)
                )
                throw IOException(errorMessage)
            }
            // A null body becomes an empty string, so it takes the same empty-body branch.
            val body = response.body?.string() ?: ""
            if (body.isEmpty()) {
                val errorMessage = "$emptyBodyPrefix${body.length}"
                manager.logger.error("JWSManager", errorMessage)
                manager.analyticsManager.sendEvent(
                    SSLPinningAnalyticsEvent.SSL_PINNING_FAIL.rawValue,
                    mapOf(statusKey to errorMessage)
                )
                throw IOException(errorMessage)
            }
            manager.logger.debug(tag, "$bodyPreviewPrefix${body.take(10)}...${body.takeLast(10)} (truncated)")
            manager.logger.debug(tag, "$bodyPrefix$body")
            body
        } catch (e: Exception) {
            val errorMessage = "${StringDecoder.decode("GtgD")}${e.message}"
            manager.logger.error(StringDecoder.decode("GtgM"), errorMessage)
            manager.analyticsManager.sendEvent(
                SSLPinningAnalyticsEvent.SSL_PINNING_FAIL.rawValue,
                mapOf(statusKey to errorMessage)
            )
            throw e
        }
    }
}
