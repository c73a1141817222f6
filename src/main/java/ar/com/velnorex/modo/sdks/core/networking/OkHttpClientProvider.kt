/*
 * Builds and caches one OkHttpClient with 10-second timeouts, a fixed interceptor chain, an HTTP
 * cache and a TLS socket factory backed by CertificateManagerExtended. provide() is synchronized
 * and rebuilds the client only when none exists yet or when HttpConnectionSettings reports that a
 * new one is needed. Each built client is stored both in cachedClient and in
 * HttpConnectionSettings. Interceptors are resolved lazily from Koin the first time a client is
 * built. If installing the socket factory throws, the client is still built without it, and the
 * failure is logged and sent to analytics.
 */
package ar.com.velnorex.modo.sdks.core.networking

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.cache.OkHttpCacheProvider
import ar.com.velnorex.modo.sdks.core.networking.interceptors.AuthInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.CacheInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.ConnectionInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.FingerprintInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.SecureInterceptor
import ar.com.velnorex.modo.sdks.core.networking.interceptors.TimeoutInterceptor
import ar.com.velnorex.modo.sdks.core.networking.pinning.CertificateManager
import ar.com.velnorex.modo.sdks.core.networking.pinning.CertificateManagerExtended
import ar.com.velnorex.modo.sdks.core.networking.pinning.SSLPinningAnalyticsEvent

import app.ssl.SslContexts
import app.strings.StringDecoder

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class OkHttpClientProvider(
    private val debugManager: DebugManager,
    private val cacheProvider: OkHttpCacheProvider,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager
) : KoinComponent {

    /**
     * Koin resolves these delegates lazily on first access inside provide(), so a missing
     * definition surfaces as an exception from provide() rather than from the constructor.
     */
    internal val fingerprintInterceptor: FingerprintInterceptor
            by inject()

    internal val authInterceptor: AuthInterceptor
            by inject()

    internal val secureInterceptor: SecureInterceptor
            by inject()

    internal val timeoutInterceptor: TimeoutInterceptor
            by inject()

    internal val connectionInterceptor: ConnectionInterceptor
            by inject()

    internal val cacheInterceptor: CacheInterceptor
            by inject()

    /**
     * The level is read from debugManager once, when this provider is constructed, so later
     * changes to debug mode do not change what gets logged.
     */
    internal val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (debugManager.isDebugMode)
            HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Holds the last built client and is written only inside the synchronized provide().
     */
    @Volatile
    private var cachedClient: OkHttpClient? = null

    private fun getSSLSocketFactory(certificateManager: CertificateManager): SSLSocketFactory {
        val sslContext: SSLContext = SslContexts.getInstance(StringDecoder.decode("GGZD"))
        SslContexts.init(sslContext, null, arrayOf<TrustManager>(certificateManager), null)
        return SslContexts.createSocketFactory(sslContext)
    }

    private fun getSSLSocketFactoryExtended(certificateManagerExtended: CertificateManagerExtended): SSLSocketFactory {
        val sslContext = SslContexts.getInstance(StringDecoder.decode("GGZY"))
        SslContexts.init(sslContext, null, arrayOf<TrustManager>(certificateManagerExtended), null)
        return SslContexts.createSocketFactory(sslContext)
    }

    /**
     * One CertificateManagerExtended instance serves both as the trust manager inside the
     * SSLContext and as the trust manager OkHttp takes alongside the socket factory, so both apply
     * the same certificate checks.
     */
    private fun setSSLSocketFactory(
        builder: OkHttpClient.Builder
    ) {
        val certificateManagerExtended =
            CertificateManagerExtended(logger, analyticsManager)
        builder.sslSocketFactory(
            getSSLSocketFactoryExtended(certificateManagerExtended),
            certificateManagerExtended
        )
    }

    companion object {
        const val DEFAULT_TIMEOUT_IN_SECONDS = 10L
        private val PROTOCOL = StringDecoder.decode("GGZu")
    }

    @Synchronized
    fun provide(): OkHttpClient {
        // A rebuild is forced when HttpConnectionSettings asks for one, even if a client is
        // already cached.
        if (cachedClient == null || HttpConnectionSettings.needsNewClient()) {
            // Application interceptors run in the order added, so the logging interceptor, added
            // last, sees requests after the others have changed them; fingerprintInterceptor runs
            // at network level, so cached responses never reach it.
            val newClient = OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(secureInterceptor)
                .addInterceptor(authInterceptor)
                .addInterceptor(timeoutInterceptor)
                .addInterceptor(cacheInterceptor)
                .addInterceptor(connectionInterceptor)
                .addNetworkInterceptor(fingerprintInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .cache(cacheProvider.provide())
            // Configure connection pool based on shared settings
            if (HttpConnectionSettings.isConnectionPoolDisabled()) {
                // Keeping zero idle connections with a 1 ms keep-alive means each connection is
                // evicted after use instead of being reused.
                newClient.connectionPool(ConnectionPool(0, 1, TimeUnit.MILLISECONDS))
            } else {
                newClient.connectionPool(ConnectionPool())
            }

            // On failure the builder keeps the platform's default TLS setup, so the client is
            // still built and returned.
            try {
                setSSLSocketFactory(newClient)
            } catch (e: Exception) {
                logger.debug("CertificateManager", "SSL Pinning not initialized")
                analyticsManager.sendEvent(SSLPinningAnalyticsEvent.SSL_PINNING_DISABLED.rawValue)
            }

            val builded = newClient.build()

            cachedClient = builded

            // Store in shared settings for reference
            HttpConnectionSettings.setCurrentClient(builded)
        }

        // Non-null here because either a client was cached before, or one was just assigned within
        // the same locked call.
        return cachedClient!!
    }
}
