/*
 * Returns an RSA key pair for a fixed alias from a KeyStore whose type and provider names come
 * from StringDecoder. Each call loads the store and searches its aliases. It then either reads the
 * existing private-key entry or generates a new pair from the supplied KeyGenParameterSpec.
 * Nothing is cached, so each call queries the store again.
 */
package ar.com.velnorex.modo.sdks.core.security.secretkeys

import android.security.keystore.KeyGenParameterSpec

import app.strings.StringDecoder

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore

/**
 * Implementation of SecretKeysGenerator with params for RSA.
 */
internal class RSASecretKeysGeneratorImpl(private val spec: KeyGenParameterSpec?,
                                          private val alias: String) : SecretKeysGenerator {

    override fun getKeyPair(): KeyPair? {
        // Get the key store.
        val keyStore: KeyStore = KeyStore.getInstance(StringDecoder.decode("GtfJ"))
        // The store has to be loaded before aliases() or getEntry() are called; otherwise
        // KeyStoreException is thrown.
        keyStore.load(null)
        val finalAlias: String? = keyStore.aliases()
                .toList()
                .find { it == alias }
        return if (finalAlias == null) {
            // Generate the key pair
            val keyPairGenerator = KeyPairGenerator.getInstance(StringDecoder.decode("Gtfi"),
                    StringDecoder.decode("GtfJ"))
            // Because initialize returns Unit, the elvis branch runs only when spec is null.
            spec?.let { keyPairGenerator.initialize(it) }
                    ?: throw InvalidAlgorithmParameterException(StringDecoder.decode("Gtf6") +
                            KeyGenParameterSpec::class.java.name +
                            StringDecoder.decode("GtfL"))
            // Generates a key: KeyPair
            keyPairGenerator.generateKeyPair()
        } else {
            // Use existing alias.
            val entry = keyStore.getEntry(alias, null) as? KeyStore.PrivateKeyEntry
            // A missing entry, or one that is not a PrivateKeyEntry, yields a non-null KeyPair
            // whose public and private keys are both null.
            KeyPair(entry?.certificate?.publicKey, entry?.privateKey)
        }
    }
}
