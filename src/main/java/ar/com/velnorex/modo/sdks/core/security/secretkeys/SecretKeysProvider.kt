package ar.com.velnorex.modo.sdks.core.security.secretkeys

import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateException

/**
 * API for secret keys based transactions.
 */
interface SecretKeysProvider {
    /**
     * Creates key-pair.
     *
     * @return Boolean Success/Fail.
     */
    fun createKeyPair(): Boolean

    /**
     * Gets public-key.
     *
     * @return PublicKey? The public-key.
     */
    fun getPublicKey(): PublicKey?

    /**
     * Gets private-key.
     *
     * @return PrivateKey? The private-key.
     */
    fun getPrivateKey(): PrivateKey?

    /**
     * Converts public key to PEM format
     */
    fun publicKeyToPem(): String?

    /**
     * Deletes key-pair.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun deleteKeys()
}
