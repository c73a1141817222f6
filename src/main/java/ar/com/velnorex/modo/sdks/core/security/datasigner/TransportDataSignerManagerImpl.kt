/*
 * Signs and verifies strings with keys from a named SecretKeysProvider, and uses a single
 * Signature instance built from the shared algorithm name. Both signText and verifySign turn the
 * text into bytes by reading it as hex. Each call then initialises the shared Signature for its
 * own mode before it feeds in data.
 */
package ar.com.velnorex.modo.sdks.core.security.datasigner

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysProvider
import java.security.InvalidKeyException
import java.security.Signature
import java.security.SignatureException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class TransportDataSignerManagerImpl : TransportDataSignerManager, KoinComponent {
    private val secretKeysProvider: SecretKeysProvider = get(named(StringDecoder.decode("teT"))) {
        parametersOf()
    }

    /**
     * Created on first use. Every call runs initSign or initVerify first, which resets the state
     * left by the previous operation.
     */
    private val signature by lazy { Signature.getInstance(TransportDataSignerManager.SIGNATURE_ALGORITHM_VALUE) }

    override fun signText(data: String): ByteArray {
        signature.initSign(secretKeysProvider.getPrivateKey())
        signature.update(toHexByteArray(data))
        return signature.sign()
    }

    @Throws(InvalidKeyException::class, SignatureException::class)
    override fun verifySign(data: String, signedData: ByteArray): Boolean {
        signature.initVerify(secretKeysProvider.getPublicKey())
        signature.update(toHexByteArray(data))
        return signature.verify(signedData)
    }

    /**
     * Reads each pair of characters as one base-16 byte, so "0aff" gives [10, -1]. With odd length
     * the last single character becomes its own byte: "abc" gives [0xab, 0x0c]. A non-hex
     * character throws NumberFormatException.
     */
    private fun toHexByteArray(data: String) = data
        .chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()

    /**
     * Returns null when the provider has no public key.
     */
    override fun getPublicKey(): ByteArray? =
        secretKeysProvider.getPublicKey()?.encoded?.let {
            // Only the last 32 bytes of the encoded public key are returned
            it.copyOfRange(it.size - 32, it.size)
        }
}
