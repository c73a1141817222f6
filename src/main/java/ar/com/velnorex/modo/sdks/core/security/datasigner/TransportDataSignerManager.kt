/*
 * Declares the signing contract: sign a string, verify a signature over a string and expose public
 * key bytes, with the signature algorithm name shared as a constant.
 */
package ar.com.velnorex.modo.sdks.core.security.datasigner

import app.strings.StringDecoder
import java.security.InvalidKeyException
import java.security.SignatureException

interface TransportDataSignerManager {
    fun signText(data: String): ByteArray

    @Throws(InvalidKeyException::class, SignatureException::class)
    fun verifySign(data: String, signedData: ByteArray): Boolean
    fun getPublicKey(): ByteArray?

    companion object {
        @JvmField
        val SIGNATURE_ALGORITHM_VALUE: String = StringDecoder.decode("teG")
    }
}
