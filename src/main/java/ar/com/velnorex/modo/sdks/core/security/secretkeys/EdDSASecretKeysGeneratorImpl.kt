/*
 * Supplies an EdDSA key pair that is kept through SecureUseCase rather than a KeyStore. getKeyPair
 * first tries loadKeyPairFromSecureStore. On a miss it generates a pair with
 * SecretKeysUtils.CUSTOM_BC_PROVIDER and passes the encoded keys to saveKeyPair, so later calls
 * with the same alias reload that pair. Keys are stored as Base64 text: PKCS#8 bytes for the
 * private key and X.509 bytes for the public key.
 */
package ar.com.velnorex.modo.sdks.core.security.secretkeys

import android.util.Base64

import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase

import app.strings.StringDecoder

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * Implementation of SecretKeysGenerator with params for Eddsa.
 */
internal class EdDSASecretKeysGeneratorImpl(
        private val alias: String,
        private val secureStore: SecureUseCase
) : SecretKeysGenerator {

    override fun getKeyPair(): KeyPair? {
        var keyPair = loadKeyPairFromSecureStore()

        // KeyPair doesn't exist, so generate.
        if (keyPair == null) {
            val provider = SecretKeysUtils.CUSTOM_BC_PROVIDER
            val kpg = KeyPairGenerator.getInstance(StringDecoder.decode("Gtfv"), provider)
            keyPair = kpg.generateKeyPair()
            val privateKeyBytes = keyPair.private.encoded
            val publicKeyBytes = keyPair.public.encoded
            // Standard JCA keys encode the private key as PKCS#8 and the public key as X.509,
            // which are the specs loadKeyPairFromSecureStore uses to rebuild them.
            saveKeyPair(privateKeyBytes, publicKeyBytes)
        }
        return keyPair
    }

    /**
     * Key decoding failures are thrown, not caught, so they also propagate out of getKeyPair.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    internal fun loadKeyPairFromSecureStore(): KeyPair? {
        // The pair's first element is read as the private key and the second as the public key, in
        // the same order saveKeyPair passes them. A null result skips the block, so the function
        // returns null.
        return secureStore.getKeyPairEdDSABased64(alias)?.let {
            val privateKeyBase64 = Base64.decode(it.first, Base64.DEFAULT)
            val publicKeyBase64 = Base64.decode(it.second, Base64.DEFAULT)

            val keyFactory = KeyFactory.getInstance(StringDecoder.decode("GtfS"), SecretKeysUtils.CUSTOM_BC_PROVIDER)
            val privateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(privateKeyBase64))
            val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicKeyBase64))
            // This return leaves loadKeyPairFromSecureStore itself, not just the let lambda.
            return KeyPair(publicKey, privateKey)
        }
    }

    internal fun saveKeyPair(privateKeyBytes: ByteArray, publicKeyBytes: ByteArray) {
        // Base64.DEFAULT inserts line breaks, and Base64.DEFAULT decoding during loading accepts
        // them.
        secureStore.saveKeyPairEdDSA(
                Base64.encodeToString(privateKeyBytes, Base64.DEFAULT),
                Base64.encodeToString(publicKeyBytes, Base64.DEFAULT),
                alias
        )
    }
}
