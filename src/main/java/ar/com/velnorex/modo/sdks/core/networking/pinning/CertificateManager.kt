/*
 * Wraps the platform's default X.509 trust manager and adds certificate pinning to its server
 * checks. The constructor asks the default TrustManagerFactory, set up with a null key store so
 * the system trust store is used, for its first X509TrustManager and keeps it as the delegate.
 * Client checks and accepted issuers go straight to that delegate. Server checks run the
 * delegate's chain validation first, then either report that pinning is off or pass the chain to
 * CertificateValidator.validatePinning, whose CertificateException aborts the handshake.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.SSLPinningConfig
import app.strings.StringDecoder
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class CertificateManager @Throws(KeyStoreException::class, NoSuchAlgorithmException::class) constructor(
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
) : X509TrustManager {
    private val defaultTrustManager: X509TrustManager

    init {
        val tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmFactory.init(null as KeyStore?)
        // Only the first trust manager that implements X509TrustManager is used; if there is none,
        // construction throws IllegalStateException, so an instance never exists without a
        // delegate.
        val defaultTrustManager = tmFactory.trustManagers!!.firstOrNull { it is X509TrustManager } as? X509TrustManager
            ?: throw IllegalStateException(StringDecoder.decode("GGzV"))
        if (!defaultTrustManager.isValid()) {
            throw IllegalStateException(StringDecoder.decode("GGzx") + defaultTrustManager::class.java.name)
        }

        this.defaultTrustManager = defaultTrustManager
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // Perform default certificate validation.
        defaultTrustManager.checkServerTrusted(chain, authType)
        // SSLPinningConfig.enabled is read on every server check, so a change applies from the
        // next handshake; when it is off, the chain has still passed the default validation above.
        if (!SSLPinningConfig.enabled) {
            logger.debug(StringDecoder.decode("GGzi"), StringDecoder.decode("GGzk"))
            analyticsManager.sendEvent(event = SSLPinningAnalyticsEvent.SSL_PINNING_DISABLED.rawValue)
        } else {
            // Validate Certificate DNS with Pins.
            CertificateValidator.validatePinning(chain)
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
}
