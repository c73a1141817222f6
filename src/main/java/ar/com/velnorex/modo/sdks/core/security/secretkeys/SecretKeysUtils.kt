package ar.com.velnorex.modo.sdks.core.security.secretkeys

import android.security.keystore.KeyProperties
import app.ssl.ProviderRegistry
import app.strings.StringDecoder
import java.security.KeyPair
import java.security.KeyStore
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Holds the keystore aliases and key constants, and registers the Bouncy Castle provider.
 */
internal object SecretKeysUtils {
    @JvmField val MFA_KEY_ALIAS = StringDecoder.decode("Gtfj")
    @JvmField val TRANSPORT_KEY_ALIAS = StringDecoder.decode("Gtfz")
    @JvmField val ANDROID_KEY_STORE = StringDecoder.decode("Gtft")
    @JvmField val RSA_ALGORITHM = StringDecoder.decode("GtfE")
    @JvmField val EDDSA_ALGORITHM = StringDecoder.decode("Gtfu")
    @JvmField val EDDSA_PROVIDER = StringDecoder.decode("Gtfm")
    @JvmField val EDDSA_GENERATOR = StringDecoder.decode("GtfZ")

    /**
     * Flags are OR-ed so one key may be used both to sign and to verify.
     */
    const val RSA_SIGN_VERIFY_PURPOSE =
        KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
    @JvmField val RSA_ENCRYPTION_PADDING_RSA_PKCS1 =
        StringDecoder.decode("GtfM")
    @JvmField val RSA_SIGNATURE_PADDING_RSA_PSS =
        StringDecoder.decode("GtfY")
    @JvmField val RSA_BLOCK_MODE_CBC =
        StringDecoder.decode("GtfD")

    // Bouncy Castle provider inserted at the top priority when this object is initialized
    val CUSTOM_BC_PROVIDER: BouncyCastleProvider
    @JvmField val BC_PROVIDER = StringDecoder.decode("GtfG")
    @JvmField val EC_ALGORITHM = StringDecoder.decode("GtfT")
    const val EC_SIGN_VERIFY_PURPOSE =
        KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY

    /**
     * Runs once, on first access to this object; any provider already registered under the same
     * name is removed first, so only this instance is registered under that name.
     */
    init {
        // Sets the provider
        CUSTOM_BC_PROVIDER = BouncyCastleProvider()
        val providerName = StringDecoder.decode("GtfC")
        if (Security.getProvider(providerName) != null) {
            ProviderRegistry.removeProvider(providerName)
        }
        ProviderRegistry.insertProviderWithOffset(CUSTOM_BC_PROVIDER, 1)
    }

    /**
     *
     *     Retrieves the key pair stored under the given alias in the keystore.
     *
     *     @param [alias] The alias of the key pair to retrieve.
     *     @return The key pair as a [KeyPair] instance, or null if no key pair with the specified alias is found.
     */
    fun getKeyPair(alias: String): KeyPair? {
        // load(null) must run before the keystore can be read; no stream or password is given.
        val keyStore = KeyStore.getInstance(StringDecoder.decode("Gtf0"))
        keyStore.load(null)
        val aliases = keyStore.aliases()
        // The aliases are scanned in order and the first exact match returns; if no alias matches,
        // the result is null. An entry that is not a PrivateKeyEntry still returns a KeyPair, with
        // both fields null.
        for (keyAlias in aliases)
            if (keyAlias == alias) {
                val entry: KeyStore.Entry? = keyStore.getEntry(alias, null)
                val privateKey =
                    (entry as? KeyStore.PrivateKeyEntry)?.certificate?.publicKey
                val publicKey =
                    (entry as? KeyStore.PrivateKeyEntry)?.privateKey
                return KeyPair(privateKey, publicKey)
            }
        return null
    }
}
