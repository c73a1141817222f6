/*
 * Serves a key pair kept in a KeyStore under alias. The generator is chosen at construction by
 * using parametersSpec as a Koin qualifier. createKeyPair is the only method that runs the
 * generator: the key getters read through SecretKeysUtils.getKeyPair, and deleteKeys edits the
 * KeyStore directly. publicKeyToPem builds PEM-style text from the public key and returns that
 * text Base64-encoded once more.
 */
package ar.com.velnorex.modo.sdks.core.security.secretkeys

import android.annotation.SuppressLint
import android.os.Build

import app.strings.StringDecoder

import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateException

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Implementation of the secret keys provider.
 */
internal class SecretKeysProviderImpl(parametersSpec: String,
                                      val alias: String) : SecretKeysProvider, KoinComponent {

    /**
     * Resolved once when the object is built; if no definition matches parametersSpec, Koin throws
     * during construction.
     */
    private val secretKeysGenerator: SecretKeysGenerator = get(qualifier = named(parametersSpec),
            parameters = { parametersOf(alias) })

    /**
     * Creates key-pair.
     *
     * @return Boolean Success/Fail.
     */
    override fun createKeyPair(): Boolean = secretKeysGenerator.getKeyPair() != null

    /**
     * Deletes key-pair.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    override fun deleteKeys() {
        val keyStore = KeyStore.getInstance(StringDecoder.decode("GtfN"))
        // Loading with null initializes the store so its aliases can be listed.
        keyStore.load(null)
        // Only the first alias equal to alias is deleted, then the function returns; if nothing
        // matches, the call does nothing.
        keyStore.aliases().asSequence().forEach {
            if (it == alias) {
                keyStore.deleteEntry(alias)
                return
            }
        }
    }

    /**
     * Gets private-key.
     *
     * @return PrivateKey? The private-key.
     */
    override fun getPrivateKey(): PrivateKey? = SecretKeysUtils.getKeyPair(alias)?.private

    /**
     * Gets public-key.
     *
     * @return PublicKey? The public-key.
     */
    override fun getPublicKey(): PublicKey? = SecretKeysUtils.getKeyPair(alias)?.public

    /**
     * Converts public key to PEM format.
     */
    override fun publicKeyToPem(): String? {
        // A null public key makes the whole chain return null.
        return getPublicKey()?.let {
            @SuppressLint("NewApi")
            val s = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) android.util.Base64.encodeToString(it.encoded, 0)
            else java.util.Base64.getEncoder().encodeToString(it.encoded)
            // The finished PEM text is converted to UTF-8 bytes and encoded with URL_SAFE, which
            // uses '-' and '_'. Without NO_WRAP it also breaks lines every 76 characters and adds
            // a trailing newline. For example, a 100-byte PEM gives 136 Base64 characters, split
            // after the 76th.
            StringDecoder.decode("Gtfq") + s.replace(
                    StringDecoder.decode("GtfP").toRegex(), StringDecoder.decode("Gtfl")
            ) + StringDecoder.decode("Gtf2")
        }?.toByteArray()?.let { android.util.Base64.encode(it, android.util.Base64.URL_SAFE) }?.let { String(it) }
    }

}
