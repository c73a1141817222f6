package ar.com.velnorex.modo.sdks.core.networking.pinning

import android.util.Base64
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.commons.utils.MainThreadHandlerProvider
import ar.com.velnorex.modo.sdks.core.networking.HttpConnectionSettings
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.Pin
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.PinMethod
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import app.strings.StringDecoder
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * A Certificate Validator in charge of validating certificate DNS with the SSL Pins.
 */
internal object CertificateValidator : KoinComponent {
    @JvmField
    val TAG = StringDecoder.decode("GGzta")

    private val logger by inject<Logger>()
    private val analyticsManager by inject<AnalyticsManager>()

    /**
     * Get the domain name of a certificate.
     *
     * @param name           Certificate subject name.
     * @return               Certificate domain.
     */
    private fun getDomain(name: String): String? = Regex(StringDecoder.decode("GGzty")).find(name)?.groupValues?.get(1)?.replace(StringDecoder.decode("GGztF"), StringDecoder.decode("GGztX"))

    /**
     * Validate received certificate with SSL Pins.
     *
     * @param domain         Domain name.
     * @param leafCert       X.509 certificate.
     * @param forceUpdate    Should send a force update to jws service.
     */
    @Throws(CertificateException::class)
    private fun validateCertificate(
        domain: String,
        leafCert: X509Certificate,
        forceUpdate: Boolean = false,
    ) {
        val analyticsDomainLabel = StringDecoder.decode("GGzt3")
        val instance = get<JWSManager>()
        val pins: List<Pin> = try {
            // Blocks the handshake thread until pins arrive. Any fetch exception becomes a
            // CertificateException.
            runBlocking { instance.pins(domain, forceUpdate) }
        } catch (cert: Exception) {
            val message = "${StringDecoder.decode("GGzt7")}$domain"
            logger.error(StringDecoder.decode("GGztx"), message)
            analyticsManager.sendEvent(
                event = SSLPinningAnalyticsEvent.SSL_PINNING_FAIL.rawValue,
                properties = mapOf(analyticsDomainLabel to "${StringDecoder.decode("GGztV")}$domain"),
            )
            throw CertificateException(message)
        }

        // Pooling is re-enabled as soon as pins are fetched, before any comparison, so a later
        // successful fetch undoes the disable from validatePinning.
        if (HttpConnectionSettings.isConnectionPoolDisabled()) {
            HttpConnectionSettings.enableConnectionPooling()
        }
        // An empty pin list accepts the certificate with no hash comparison.
        if (pins.isEmpty()) {
            val message = "${StringDecoder.decode("GGztp")}$domain${StringDecoder.decode("GGztN")}"
            logger.debug(StringDecoder.decode("GGztO"), message)
            return
        }

        // Generate a SHA-256 hash of the certificate.
        val certEncoded = leafCert.encoded
        // The digest covers the whole DER-encoded leaf certificate. A pin matches only if it is
        // that digest in Base64 with no line breaks.
        val shaHash256 = MessageDigest.getInstance(StringDecoder.decode("GGztn")).digest(certEncoded)
        val shaHashBase64_256 = Base64.encodeToString(shaHash256, Base64.NO_WRAP)

        // Check SHA-256 first
        if (pins.any { it.method == PinMethod.SHA256 && it.value == shaHashBase64_256 }) {
            val message = "${StringDecoder.decode("GGztP")}$domain${StringDecoder.decode("GGztl")}"
            logger.debug(StringDecoder.decode("GGztO"), message)

            analyticsManager.sendEvent(
                event = SSLPinningAnalyticsEvent.SSL_PINNING_SUCCESS.rawValue,
                properties = mapOf(StringDecoder.decode("GGztq") to domain),
            )

            return
        }

        // If SHA-256 fails, check SHA-512
        val shaHash512 = MessageDigest.getInstance(StringDecoder.decode("GGzt2")).digest(certEncoded)
        val shaHashBase64_512 = Base64.encodeToString(shaHash512, Base64.NO_WRAP)
        if (pins.any { it.method == PinMethod.SHA512 && it.value == shaHashBase64_512 }) {
            val message = "${StringDecoder.decode("GGztP")}$domain${StringDecoder.decode("GGzt4")}"
            logger.debug(StringDecoder.decode("GGztO"), message)

            analyticsManager.sendEvent(
                event = SSLPinningAnalyticsEvent.SSL_PINNING_SUCCESS.rawValue,
                properties = mapOf(StringDecoder.decode("GGztq") to domain),
            )

            return
        }

        // If both checks fail, throw an exception
        val message = "${StringDecoder.decode("GGzt1")}$domain${StringDecoder.decode("GGzt9")}"
        logger.error(StringDecoder.decode("GGztw"), message)

        analyticsManager.sendEvent(
            event = SSLPinningAnalyticsEvent.SSL_PINNING_FAIL.rawValue,
            properties = mapOf(analyticsDomainLabel to "${StringDecoder.decode("GGztU")}$domain"),
        )

        throw CertificateException(message)
    }

    /**
     * Validates domain between a `Certificate` and `Pins` retrieved from a web service.
     *
     * @param chain    Certificate chain.
     */
    @Throws(CertificateException::class)
    fun validatePinning(chain: Array<X509Certificate>) {
        // Always check leaf certificate
        val leafCert = chain.first()
        // Only the leaf is pinned. If no domain can be extracted from its subject name, the
        // certificate is always rejected. An empty chain throws NoSuchElementException from
        // first() rather than CertificateException.
        getDomain(leafCert.subjectX500Principal.name)?.let { domain ->
            try {
                // The first attempt uses whatever pins the manager already holds. Any
                // CertificateException, whether from a failed fetch or a hash mismatch, leads to
                // one forced refresh below.
                validateCertificate(domain, leafCert)
            } catch (ce: CertificateException) {
                // There is a case where Pins could be different from the certificates.
                // In such a case, it should be updated. By doing this and then force check again.
                try {
                    validateCertificate(domain, leafCert, true)
                } catch (ce: CertificateException) {
                    // Reached only when the refreshed pins also fail. Pooling is disabled, every
                    // route is finished on the main thread, and the error is rethrown so the
                    // handshake fails.
                    val mainThreadProvider: MainThreadHandlerProvider = get()
                    val router: Router = get()
                    // Disables connection pooling.
                    HttpConnectionSettings.disableConnectionPooling()
                    mainThreadProvider
                        .provide()
                        .post {
                            router.finishAll(ResultData.connectionRefused())
                        }
                    throw ce
                }
                // A successful forced retry accepts the chain.
                return
            }
        } ?: run {
            val message = StringDecoder.decode("GGzti")
            logger.debug(StringDecoder.decode("GGztB"), message)
            throw CertificateException(message)
        }
    }
}
