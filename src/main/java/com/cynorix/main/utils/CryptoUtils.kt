/*
 * Encrypts a string with an RSA public key supplied as text and returns the ciphertext as
 * unwrapped Base64. The key text is first stripped of decoded marker patterns and line separators
 * and given further substitutions. It is then Base64-decoded into an X.509 key spec, and the
 * cipher transformation comes from the chosen padding type.
 */
package com.cynorix.main.utils

import android.util.Base64
import android.util.Log
import app.strings.StringDecoder
import com.cynorix.main.data.model.payments.PaddingTypes
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class CryptoUtils {
    companion object {
        private val ALGORITHM = StringDecoder.decode("G05t5")
        private const val BASE_64_FLAG = Base64.NO_WRAP

        fun encrypt(
            publicKey: String,
            text: String,
            padding: PaddingTypes = PaddingTypes.PKCS1_OAEP
        ): String {
            val replacement = StringDecoder.decode("G05tn")
            // The first three replacements treat their arguments as regular expressions, in this
            // order; the last two replace plain text.
            val cleanPublicKey = publicKey
                .replace(StringDecoder.decode("G05tN").toRegex(), replacement)
                .replace(StringDecoder.decode("G05tq").toRegex(), replacement)
                .replace(System.lineSeparator().toRegex(), replacement)
                .replace(StringDecoder.decode("G05tl"), StringDecoder.decode("G05t2"))
                .replace(StringDecoder.decode("G05t4"), StringDecoder.decode("G05t1"))

            // This starts as the replacement string, so any failure in decoding, building the key
            // or encrypting returns that value instead of throwing; the failure is only logged.
            var resultStr = replacement

            try {
                val publicKeyBytes = Base64.decode(cleanPublicKey, BASE_64_FLAG)
                val keySpec = X509EncodedKeySpec(publicKeyBytes)
                val keyFactory = KeyFactory.getInstance("RSA")
                val key = keyFactory.generatePublic(keySpec)

                // An unsupported transformation makes getInstance throw, and that lands in the
                // catch below.
                val cipher = Cipher.getInstance(padding.transformation)
                cipher.init(Cipher.ENCRYPT_MODE, key)

                // The text is UTF-8 encoded; RSA limits plaintext length by key size and padding,
                // and longer input throws here.
                val encryptedBytes = cipher.doFinal(text.encodeToByteArray())

                resultStr = Base64.encodeToString(encryptedBytes, BASE_64_FLAG)
            } catch (e: Exception) {
                Log.e(CryptoUtils::class.simpleName, StringDecoder.decode("G05t9"))
            }

            return resultStr
        }
    }
}
