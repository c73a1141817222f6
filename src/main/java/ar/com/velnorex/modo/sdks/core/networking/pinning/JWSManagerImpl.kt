/*
 * Keeps a per-domain map of certificate pins that it downloads as a signed JWS from the
 * environment's pinning URL and checks against an EC public key built into the code. Callers go
 * through pins. Under a mutex, pins drops the map once it is older than seven minutes and reloads
 * it when it is empty or when a reload is forced. It then returns the pins of the matching
 * domains. Loading runs fetch, parse, verify, payload decoding and then updateCache, and any
 * failure is logged and rethrown with the previous map left in place.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning

import android.util.Base64

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.JWSPayload
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.Pin
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.PinEntry
import ar.com.velnorex.modo.sdks.core.networking.pinning.serializer.PinDeserializer
import ar.com.velnorex.modo.sdks.core.security.obfuscation.DO

import app.strings.StringDecoder

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.ECDSAVerifier

import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.koin.core.component.KoinComponent

internal class JWSManagerImpl(
    val logger: Logger,
    private val environmentManager: EnvironmentManager,
    val analyticsManager: AnalyticsManager
) : JWSManager, KoinComponent {
    /**
     * Zero means no load has succeeded yet, and isCacheInvalidated treats that as not stale, so
     * the first load is triggered by the empty map alone.
     */
    var lastUpdated: Long = 0
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Pin::class.java, PinDeserializer())
        .create()
    /**
     * 420,000 ms, which is seven minutes.
     */
    val cacheDurationMillis: Long = 1000 * 60 * 7
    /**
     * Maps each domain to its pins. updateCache replaces the map as a whole and never edits it in
     * place, so a reader sees either the old map or the new one.
     */
    var cache = mapOf<String, List<Pin>>()

    /**
     * Serializes calls to pins so that concurrent callers do not start overlapping downloads. The
     * lock is not reentrant, so code holding it must not call pins again.
     */
    private val mutex = Mutex()

    /**
     * Null when the environment gives no URL or the text is not a valid URL. In that case loadJWS
     * does nothing, and pins returns an empty list while the map is empty.
     */
    private val certificatesPinningUrl: URL?
        get() {
            return try {
                environmentManager.certificatesPinningUrl?.let { URL(it) }
            } catch (e: MalformedURLException) {
                null
            }
        }

    private val isCacheInvalidated: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            val timePassed = currentTime - lastUpdated
            // Example: a load at 1,000,000 ms checked at 1,420,001 ms has aged 420,001 ms, which
            // is past the duration, so the map is dropped. At exactly 420,000 ms the map is still
            // kept.
            return lastUpdated != 0L && timePassed > cacheDurationMillis
        }

    /**
     * Returns false only when the signature does not match. Any exception, including a failed key
     * load or a key that is not EC, is logged, sent to analytics and rethrown.
     */
    fun verifyJWS(jwsObject: JWSObject): Boolean = try {
        val publicKey = loadPublicKey() as ECPublicKey
        jwsObject.verify(ECDSAVerifier(publicKey))
    } catch (e: Exception) {
        val errorMessage = "${StringDecoder.decode("GGz1")}${e.message}"
        logger.error(tag = StringDecoder.decode("GGz9"), message = errorMessage)

        analyticsManager.sendEvent(
            event = SSLPinningAnalyticsEvent.SSL_PINNING_FAIL.rawValue,
            properties = mapOf(
                StringDecoder.decode("GGzw") to errorMessage
            ))
        // Rethrowing lets loadJWS log the failure again and pass it out of pins.
        throw e
    }

    // Collects the pins of every cached entry that matches the given domain.
    private fun parseCacheResult(url: String): List<Pin> =
        cache.filter { (domain, _) ->
            url == domain || url.endsWith("${StringDecoder.decode("GGzb")}$domain")
        }
            .values
            .flatten()

    /**
     * Builds the verification key from the Base64 text returned by DO.data. The text is decoded
     * with default flags and read as an X.509 SubjectPublicKeyInfo for the EC algorithm.
     */
    fun loadPublicKey(): PublicKey = try {
        val keyBytes = Base64.decode(
            DO.data(
                "AgpdUmY+ZxkYIj0ALioEIjIbNj8WFQgeFR5/NQduDgweK3dgEQJzOBUkLxhhK2UsNB8tWSkxFhle\nNSMVJVQafXYme39zIE0IZSpWIQYNQzcaB18VERc0EhURHgM1ZyAsZHlYYBMafwkiJVYENxdzKDQO\nNTsPMAIwLhNyTA==",
                "OL6%#I>QSMgIT@4asJov]zRWotOqF?mH"
            ), 0
        )
        val keySpec = X509EncodedKeySpec(keyBytes)
        KeyFactory.getInstance("EC").generatePublic(keySpec)
    } catch (e: IllegalArgumentException) {
        logger.error(StringDecoder.decode("GGz3"), StringDecoder.decode("GGzO"))
        analyticsManager.sendEvent(
            event = SSLPinningAnalyticsEvent.SSL_PINNING_FAIL.rawValue,
            properties = mapOf(
                StringDecoder.decode("GGza") to StringDecoder.decode("GGzp")
            ))
        // Invalid Base64 surfaces as IllegalArgumentException and is turned into a
        // SecurityException, so callers see a single failure type.
        throw SecurityException(StringDecoder.decode("GGzp"))
    } catch (e: InvalidKeySpecException) {
        // Bytes that do not form a valid EC public key are reported and rethrown the same way.
        logger.error(StringDecoder.decode("GGzF"), "${StringDecoder.decode("GGzy")}$e")
        analyticsManager.sendEvent(
            event = SSLPinningAnalyticsEvent.SSL_PINNING_FAIL.rawValue,
            properties = mapOf(
                StringDecoder.decode("GGza") to StringDecoder.decode("GGzX")
            ))
        throw SecurityException(StringDecoder.decode("GGzX"))
    }

    /**
     * Moves the blocking network read onto the IO dispatcher and reads the whole response body as
     * text.
     */
    suspend fun fetchJWS(url: URL): String = withContext(Dispatchers.IO) {
        url.readText()
    }

    suspend fun loadJWS() {
        certificatesPinningUrl?.let { url ->
            try {
                val payload = fetchJWS(url)
                // Expects compact JWS serialization, so a malformed body makes parse throw before
                // any verification.
                val jws = JWSObject.parse(payload)

                val isValid = verifyJWS(jws)
                if (isValid) {
                    logger.debug(tag = "JWSManager", message = "Signature verified.")
                    // Only a verified payload is decoded, and gson uses the PinDeserializer
                    // registered above for each pin string.
                    val payload = gson.fromJson(jws.payload.toString(), JWSPayload::class.java)
                    updateCache(payload.payload)
                } else {
                    logger.error(tag = "JWSManager", message = "Signature verification failed.")
                    // A mismatched signature is treated as fatal so that unverified pins never
                    // reach the cache.
                    throw SecurityException("Signature verification failed.")
                }
            } catch (e: Exception) {
                logger.error(StringDecoder.decode("GGzQ"), e.message ?: StringDecoder.decode("GGzH"))
                // A failed load leaves the map and lastUpdated unchanged, so an empty map is
                // fetched again on the next call.
                throw e
            }
        }
    }

    /**
     * Retrieves the Pins for a given domain.
     *
     * @param domain The domain to retrieve the Pins for.
     * @param forceUpdate whether the JWS is reloaded even if the cache is not empty
     * @return The list of Pins for the given domain.
     */
    override suspend fun pins(
        domain: String,
        forceUpdate: Boolean
    ): List<Pin> {
        mutex.withLock {
            // Stale data is dropped before the emptiness check so that this same call reloads it.
            if (isCacheInvalidated) {
                cache = emptyMap()
            }

            if (cache.isEmpty() || forceUpdate) {
                // If loading throws, withLock releases the lock and the exception reaches the
                // caller.
                loadJWS()
            }

            // A domain matches an entry when it equals the entry's key. It also matches when it
            // ends with the decoded string followed by the key, so a longer name built that way
            // gets the key's pins as well.
            return parseCacheResult(domain)
        }
    }

    /**
     * Updates the cache with the provided JWS entries.
     *
     * @param entries The list of PinEntry objects to update the cache with.
     */
    fun updateCache(entries: List<PinEntry>) {
        // When two entries share a domain, associate keeps the pins of the later one.
        cache = entries.associate {
            it.domain to it.keyPins
        }
        // Starts the seven-minute window that isCacheInvalidated checks.
        lastUpdated = System.currentTimeMillis()
        logger.debug(
            tag = StringDecoder.decode("GGz2"),
            message = "${StringDecoder.decode("GGzP")}${cache.size}${StringDecoder.decode("GGzl")}"
        )
    }

    companion object {
        private val PUBLIC_KEY_ALGORITHM = StringDecoder.decode("GGzI")
        private val TAG = StringDecoder.decode("GGzv")
    }
}
