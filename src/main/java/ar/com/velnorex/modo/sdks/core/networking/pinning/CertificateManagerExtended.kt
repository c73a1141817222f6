/*
 * Does the same work as CertificateManager, but as an X509ExtendedTrustManager, so the platform
 * can pass the connection's socket or SSLEngine along with the chain. Construction takes the first
 * X509ExtendedTrustManager from the default TrustManagerFactory, which is built over the system
 * trust store. It throws IllegalStateException when no such manager is found or when that manager
 * fails isValid(). All three client overloads and getAcceptedIssuers forward to that delegate
 * unchanged. All three server overloads run the delegate's check with the same arguments first, so
 * a chain that fails default validation throws before pinning is looked at. Each server overload
 * then either reports that pinning is disabled or calls CertificateValidator.validatePinning.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.SSLPinningConfig
import app.strings.StringDecoder
import java.net.Socket
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedTrustManager

/**
 * A Certificate Manager in charge of SSL pinning and certificate validation.
 */
internal class CertificateManagerExtended @Throws(KeyStoreException::class, NoSuchAlgorithmException::class) constructor(
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
) : X509ExtendedTrustManager() {
    private val defaultTrustManager: X509ExtendedTrustManager

    companion object {
        private val PINNING_DISABLED_MESSAGE = StringDecoder.decode("GGzL")
    }

    init {
        val tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmFactory.init(null as KeyStore?)
        // The extended subtype is required here; a factory that offers only a plain
        // X509TrustManager makes construction throw, even though CertificateManager would accept
        // it.
        val defaultTrustManager =
            tmFactory.trustManagers!!.firstOrNull { it is X509ExtendedTrustManager } as? X509ExtendedTrustManager
                ?: throw IllegalStateException(StringDecoder.decode("GGzg"))
        if (!defaultTrustManager.isValid()) {
            throw IllegalStateException(StringDecoder.decode("GGze") + defaultTrustManager::class.java.name)
        }

        this.defaultTrustManager = defaultTrustManager
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String,
        socket: Socket?,
    ) {
        // The socket, null included, is forwarded unchanged so the delegate can use the
        // connection's parameters in its own checks.
        defaultTrustManager.checkClientTrusted(chain, authType, socket)
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String,
        engine: SSLEngine?,
    ) {
        defaultTrustManager.checkClientTrusted(chain, authType, engine)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // Perform default certificate validation.
        defaultTrustManager.checkServerTrusted(chain, authType)
        // While pinning is off, every server check logs and sends SSL_PINNING_DISABLED, so the
        // event fires once per validated chain, not once per app run.
        if (!SSLPinningConfig.enabled) {
            logger.debug(StringDecoder.decode("GGztj"), StringDecoder.decode("GGztE"))
            analyticsManager.sendEvent(event = SSLPinningAnalyticsEvent.SSL_PINNING_DISABLED.rawValue)
        } else {
            // Validate Certificate DNS with Pins.
            CertificateValidator.validatePinning(chain)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String,
        socket: Socket?,
    ) {
        // This call must come before pinning: only a chain the system trust store accepts reaches
        // validatePinning, which hashes chain.first() as the leaf.
        defaultTrustManager.checkServerTrusted(chain, authType, socket)
        if (!SSLPinningConfig.enabled) {
            logger.debug(StringDecoder.decode("GGztY"), StringDecoder.decode("GGztz"))
            analyticsManager.sendEvent(event = SSLPinningAnalyticsEvent.SSL_PINNING_DISABLED.rawValue)
        } else {
            CertificateValidator.validatePinning(chain)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String,
        engine: SSLEngine?,
    ) {
        // Same order as the socket overload; only the delegate uses the engine, since
        // validatePinning receives just the chain.
        defaultTrustManager.checkServerTrusted(chain, authType, engine)
        if (!SSLPinningConfig.enabled) {
            logger.debug(StringDecoder.decode("GGzt0"), StringDecoder.decode("GGzts"))
            analyticsManager.sendEvent(event = SSLPinningAnalyticsEvent.SSL_PINNING_DISABLED.rawValue)
        } else {
            CertificateValidator.validatePinning(chain)
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
}
