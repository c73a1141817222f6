/*
 * Exposes an EdDSA key pair through the SecretKeysProvider API. It delegates to a
 * SecretKeysGenerator that Koin resolves using a decoded qualifier, with alias as the parameter.
 * Every getter calls getKeyPair again, so any read creates and saves a pair when none is stored
 * yet. deleteKeys goes straight to SecureUseCase, which is also taken from Koin.
 */
package ar.com.velnorex.modo.sdks.core.security.secretkeys

import android.annotation.SuppressLint
import android.os.Build

import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase

import app.strings.StringDecoder

import java.security.PrivateKey
import java.security.PublicKey

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Implementation of the secret keys provider with params for EdDSA.
 */
internal class EdDSASecretKeysProviderImpl(val alias: String) : SecretKeysProvider, KoinComponent {

    /**
     * Resolved once at construction, with alias passed as the injection parameter for the
     * generator definition.
     */
    private val secretKeysGenerator: SecretKeysGenerator = get(
            qualifier = named(StringDecoder.decode("Gtij")),
            parameters = { parametersOf(alias) }
    )

    private val secureStore: SecureUseCase = get()

    /**
     * Creates key-pair.
     *
     * @return Boolean Success/Fail.
     */
    override fun createKeyPair(): Boolean = secretKeysGenerator.getKeyPair() != null

    /**
     * Deletes key-pair.
     */
    override fun deleteKeys() = secureStore.removeKeyPairEdDSABased64(alias)

    /**
     * Gets private-key.
     *
     * @return PrivateKey? The private-key.
     */
    override fun getPrivateKey(): PrivateKey? = secretKeysGenerator.getKeyPair()?.private

    /**
     * Gets public-key.
     *
     * @return PublicKey? The public-key.
     */
    override fun getPublicKey(): PublicKey? = secretKeysGenerator.getKeyPair()?.public

    /**
     * Converts public key to PEM format.
     */
    override fun publicKeyToPem(): String? {
        // Before Android O, the android.util encoder with flag 0 wraps lines and ends with a
        // newline, while java.util's basic encoder gives one unbroken line. The text that reaches
        // the regex replacement therefore differs by version. A missing public key returns null
        // here.
        val publicKeyPEM = getPublicKey()?.let {
            @SuppressLint("NewApi")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) android.util.Base64.encodeToString(it.encoded, 0)
            else java.util.Base64.getEncoder().encodeToString(it.encoded)
        } ?: return null
        return StringDecoder.decode("GtfU") + publicKeyPEM.replace(
                StringDecoder.decode("Gtf7").toRegex(), StringDecoder.decode("Gtfx")
        ) + StringDecoder.decode("GtfV")
    }

}
