/*
 * Encrypts supported values into Base64 strings and decrypts them back, using one secret key held
 * in the Android Keystore. Both encrypt and decrypt first call getSecretKey, which creates the key
 * under a fixed alias on first use and loads it afterwards, so every value shares one key. Encrypt
 * turns the value into UTF-8 text, joining sets with a separator, and puts the cipher's IV in
 * front of the ciphertext. Decrypt splits that layout apart again. Failures inside the cipher work
 * are logged and returned as null rather than thrown.
 */
package ar.com.velnorex.modo.sdks.core.datasource.encription

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.annotation.RequiresApi

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger

import app.strings.StringDecoder

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Implementation of [SecureStoreEncryptionHelper] for secure encryption and decryption of data.
 *
 * It encrypts and decrypts `String`, `Boolean`, `Long` and `Set<String>` values with a key
 * kept in the Android Keystore.
 */
internal class SecureStoreEncryptionHelperImpl(private val logger: Logger) :
    SecureStoreEncryptionHelper {
    companion object {
        /**
         * Number of bytes decrypt reads from the front of the decoded data as the IV. It must
         * equal the IV length the encrypting cipher produced, or every later byte is misaligned.
         */
        private const val IV_SIZE = 12
        /**
         * Authentication tag length in bits given to GCMParameterSpec. 128 bits are the last 16
         * bytes of the ciphertext.
         */
        private const val TAG_SIZE = 128
        private val AES_MODE = StringDecoder.decode("GtcG")
        private val SET_STRING_SEPARATOR = StringDecoder.decode("GtcT")
        val AES_KEY_ALIAS = StringDecoder.decode("Gtct")
        val TAG = StringDecoder.decode("Gtcu")
    }

    /**
     * Retrieves or generates a secret key for encryption and decryption.
     *
     * @return A `SecretKey` used for AES encryption.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getSecretKey(): SecretKey {
        val keyStoreProvider = StringDecoder.decode("Gtcm")

        // Loading with null fills the keystore from its provider without a password. This must
        // happen before containsAlias or getKey can be called.
        val keyStore = KeyStore.getInstance(keyStoreProvider).apply { load(null) }

        val keyAlias = StringDecoder.decode("Gtcj")
        val logTag = StringDecoder.decode("GtcE")
        // The first use creates the key. Later calls find the alias and load the stored key, so
        // data encrypted earlier can still be decrypted.
        return if (!keyStore.containsAlias(keyAlias)) {
            val keyGenerator =
                KeyGenerator.getInstance(
                    StringDecoder.decode("GtcD"),
                    keyStoreProvider,
                )

            val keySpec =
                KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).apply {
                    setBlockModes(StringDecoder.decode("GtcM"))
                    setEncryptionPaddings(StringDecoder.decode("GtcY"))
                    // No user authentication is needed, so the key can be used at any time without
                    // the user unlocking or confirming.
                    setUserAuthenticationRequired(false)
                    setKeySize(256)
                }.build()

            logger.debug(
                tag = logTag,
                message = StringDecoder.decode("GtcC"),
            )
            // Generating through the keystore provider stores the new key under keyAlias, which is
            // what lets the else branch find it next time.
            keyGenerator.init(keySpec)
            return keyGenerator.generateKey()
        } else {
            logger.debug(
                tag = logTag,
                message = StringDecoder.decode("GtcR"),
            )
            (keyStore.getKey(keyAlias, null)) as SecretKey
        }
    }

    /**
     * Encrypts a value using AES encryption.
     *
     * @param value The value to encrypt, which can be a `String`, `Boolean`, `Long` or
     *     `Set<String>`.
     * @return The encrypted value encoded as a `String`, or `null` if encryption fails.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun <T> encrypt(value: T): String? {
        // Only these four types give text. Anything else leaves null, and encrypt then returns
        // null without logging.
        val valueString =
            when (value) {
                is String -> value
                is Boolean -> value.toString()
                is Long -> value.toString()
                is Set<*> -> {
                    // An empty or one-element set gives text with no separator, so decrypt returns
                    // it as a plain string.
                    value.joinToString(separator = StringDecoder.decode("Gtco"))
                }
                else -> null
            }
        valueString?.let {
            val logTag = StringDecoder.decode("Gtcb")
            logger.debug(
                tag = logTag,
                message = StringDecoder.decode("Gtc5"),
            )

            val cipher = Cipher.getInstance(StringDecoder.decode("Gtc8"))
            try {
                val secretKey = getSecretKey()
                // With no explicit IV, the cipher picks a fresh one on each call, read on the next
                // line. The IV must be kept to decrypt.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                val iv = cipher.iv
                val encryptedData = cipher.doFinal(valueString.toByteArray(Charsets.UTF_8))
                // The output is the IV bytes followed by the ciphertext, Base64-encoded without
                // line breaks. Decrypt depends on this order.
                val encryptedValue =
                    Base64.encodeToString(
                        iv + encryptedData,
                        Base64.NO_WRAP,
                    )
                logger.debug(
                    tag = logTag,
                    message = "Encryption successful",
                )
                // Returns from encrypt itself, not only from the let block.
                return encryptedValue
            } catch (e: Exception) {
                logger.error(
                    tag = logTag,
                    message = StringDecoder.decode("GtcH") + e.message,
                    throwable = e,
                )
                return null
            }
        }

        return null
    }

    /**
     * Decrypts an encrypted string back into its original form.
     *
     * @param encryptedData The encrypted data as a `String`.
     * @return The decrypted value, either a `String` or a `Set<String>`.
     *     Returns `null` if decryption fails.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun <T> decrypt(encryptedData: String): T? {
        val separator = StringDecoder.decode("Gtcs")
        val logTag = StringDecoder.decode("Gtcv")
        logger.debug(
            tag = logTag,
            message = StringDecoder.decode("GtcI"),
        )
        return try {
            val secretKey = getSecretKey()
            // Worked example: decoding to 33 bytes gives IV bytes 0 to 11 and 21 ciphertext bytes.
            // The last 16 of those are the 128-bit tag, which leaves 5 plaintext bytes. Input
            // shorter than IV_SIZE makes copyOfRange throw, and the catch turns that into null.
            val encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP)
            val iv = encryptedBytes.copyOfRange(0, IV_SIZE)
            val cipherText = encryptedBytes.copyOfRange(IV_SIZE, encryptedBytes.size)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // doFinal checks the tag, so a changed byte or a different key makes it throw, and the
            // method returns null.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_SIZE, iv))
            val decryptedValue = cipher.doFinal(cipherText)
            val stringValue = String(decryptedValue, Charsets.UTF_8)
            // Text that contains the separator is split into a set, and toSet drops duplicates.
            // Otherwise the text itself is returned.
            return if (stringValue.contains(separator)) {
                stringValue.split(separator).toSet() as? T
            } else {
                stringValue as? T
            }
        } catch (e: Exception) {
            logger.error(
                tag = logTag,
                message = StringDecoder.decode("Gtcr") + e.message,
                throwable = e,
            )
            null
        }
    }
}
