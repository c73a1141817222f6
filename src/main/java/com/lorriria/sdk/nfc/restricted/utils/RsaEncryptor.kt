/*
 * Encrypts bytes with an RSA public key supplied as text and returns the ciphertext as unwrapped
 * Base64. The key text is cleaned by several replacements, Base64-decoded as an X.509 key, and the
 * cipher transformation comes from the chosen CvvKeyProvider.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.util.Log
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.data.model.cvv.CvvKeyProvider
import java.security.spec.X509EncodedKeySpec

class RsaEncryptor {
    companion object {

        private val TAG = StringDecoder.decode("GzzTo")
        private const val BASE64_NO_WRAP = android.util.Base64.NO_WRAP

        fun encrypt(
            pKey: String,
            plainText: ByteArray,
            provider: CvvKeyProvider = CvvKeyProvider.DEFAULT
        ): String {
            var publicKey = pKey
            // This decoded value is the fallback result: any failure in key decoding, key building
            // or encryption is logged and this value is returned instead of an exception.
            var encryptedString = StringDecoder.decode("GzzGC")

            publicKey = publicKey.replace(Regex(StringDecoder.decode("GzzGz")), StringDecoder.decode("GzzGC"))
            publicKey = publicKey.replace(Regex(StringDecoder.decode("GzzGR")), StringDecoder.decode("GzzGC"))
            // System.lineSeparator is treated as a regex pattern, so only the running platform's
            // line breaks are removed.
            publicKey = publicKey.replace(Regex(System.lineSeparator()), StringDecoder.decode("GzzGC"))
            publicKey = publicKey.replace(StringDecoder.decode("GzzGs"), StringDecoder.decode("GzzGd"))
            publicKey = publicKey.replace(StringDecoder.decode("GzzGI"), StringDecoder.decode("GzzGv"))

            try {

                // NO_WRAP is used for both decoding and encoding, so the returned string has no
                // line breaks.
                val keyBytes: ByteArray = android.util.Base64.decode(publicKey, BASE64_NO_WRAP)
                val spec = X509EncodedKeySpec(keyBytes)
                val kf = java.security.KeyFactory.getInstance("RSA")
                val pubKey = kf.generatePublic(spec)
                val cipher = javax.crypto.Cipher.getInstance(provider.cipherTransformation())
                cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, pubKey)
                val encrypted = cipher.doFinal(plainText)

                encryptedString = android.util.Base64.encodeToString(encrypted, BASE64_NO_WRAP)

            } catch (e: Exception) {
                Log.e(RsaEncryptor::class.simpleName, e.message.toString())
            }
            return encryptedString
        }
    }
}
