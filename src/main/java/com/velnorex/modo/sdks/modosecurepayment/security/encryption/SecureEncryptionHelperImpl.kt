package com.velnorex.modo.sdks.modosecurepayment.security.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log

import app.strings.StringDecoder

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts and decrypts SecureStore data.
 * These methods handle security transformations while keeping the SecureStore implementation clean.
 *
 * Implements AES/GCM/NoPadding using Android Keystore
 */
class SecureEncryptionHelperImpl : SecureStoreEncryptionHelper {

  companion object {
    @JvmField
    val AES_KEY_ALIAS = StringDecoder.decode("GR7t")
    private val AES_MODE = StringDecoder.decode("GR7G")
    @JvmField
    val ANDROID_KEY_STORE = StringDecoder.decode("GR7T")
    @JvmField
    val TAG = StringDecoder.decode("GR7Z")

    private val SET_STRING_SEPARATOR = StringDecoder.decode("GR7u")
    private const val TAG_SIZE = 128 // authentication tag size in bits
    private const val IV_SIZE = 12  // recommended for GCM
  }

  private fun getSecretKey(): SecretKey {
    val keyStoreType = StringDecoder.decode("GR7m")
    // load(null) must run before the keystore can be queried.
    val keyStore = KeyStore.getInstance(keyStoreType).apply { load(null) }
    val keyAlias = StringDecoder.decode("GR7j")
    val logTag = StringDecoder.decode("GR7E")
    // The key is generated on first use and reused afterwards.
    if (!keyStore.containsAlias(keyAlias)) {
      val keyGenerator =
        KeyGenerator.getInstance(StringDecoder.decode("GR7D"), keyStoreType)
      val parameterSpec =
        KeyGenParameterSpec.Builder(
          keyAlias,
          KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
          .setBlockModes(StringDecoder.decode("GR7M"))
          .setEncryptionPaddings(StringDecoder.decode("GR7Y"))
          .setUserAuthenticationRequired(false) // set true if you require biometrics/password
          .setKeySize(256)
          .build()
      Log.d(logTag, StringDecoder.decode("GR7C"))
      keyGenerator.init(parameterSpec)
      return keyGenerator.generateKey()
    } else {
      Log.d(logTag, StringDecoder.decode("GR7R"))
      // Keystore entries take no password, so null is passed.
      return keyStore.getKey(keyAlias, null) as SecretKey
    }
  }

  /**
   * Decrypts encrypted values using Android Keystore.
   * If the value contains a set separator, it converts it back to a Set<String>.
   */
  override fun <T> decrypt(encryptedData: String): T? {
    val separator = StringDecoder.decode("GR7s")
    val logTag = StringDecoder.decode("GR7v")
    Log.d(logTag, StringDecoder.decode("GR7I"))
    return try {
      val secretKey = getSecretKey()
      val combined = Base64.decode(encryptedData, Base64.NO_WRAP)
      // Input shorter than 12 bytes makes copyOfRange throw, which also ends in null.
      val iv = combined.copyOfRange(0, IV_SIZE)
      val cipherText = combined.copyOfRange(IV_SIZE, combined.size)

      val cipher = Cipher.getInstance("AES/GCM/NoPadding")
      cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_SIZE, iv))
      // doFinal checks the tag, so tampered data or a different key throws and the catch returns
      // null.
      val decrypted = cipher.doFinal(cipherText)
      val plain = String(decrypted, Charsets.UTF_8)

      // If it contains our internal separator, convert back to a Set<String>
      if (plain.contains(separator)) {
        // toSet drops repeated elements and keeps empty pieces from adjacent separators.
        plain.split(separator).toSet() as T
      } else {
        // This cast is unchecked under erasure. Boolean and Long values come back as String, and a
        // wrong T fails only at the caller.
        plain as T
      }
    } catch (e: Exception) {
      Log.e(
        logTag,
        "${StringDecoder.decode("GR7r")}${e.message}",
        e
      )
      null
    }
  }

  /**
   * Encrypts the given value using Android Keystore.
   * If the value is a Set<String>, it converts it to a delimited string with a unique separator.
   */
  override fun <T> encrypt(value: T): String? {
    // Convert the value to a storable string according to supported types
    val stringToSave = when (value) {
      is String -> value
      is Boolean -> value.toString()
      is Long -> value.toString()
      is Set<*> -> value.joinToString(StringDecoder.decode("GR7S"))
      else -> return null
    }

    val logTag = StringDecoder.decode("GR75")
    Log.d(logTag, StringDecoder.decode("GR7o"))
    // This runs outside the try, so a failure here throws to the caller instead of returning null.
    val cipher = Cipher.getInstance(StringDecoder.decode("GR7b"))
    var encryptedData: String? = null

    try {
      // No IV is supplied, so the cipher picks a fresh random one and equal values encrypt
      // differently each time.
      cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
      val iv = cipher.iv
      val cipherText = cipher.doFinal(stringToSave.toByteArray(Charsets.UTF_8))
      // Stored layout is the 12-byte IV, then the ciphertext with the 16-byte GCM tag appended. A
      // 5-byte value gives 33 bytes, which is 44 Base64 characters.
      val combined = iv + cipherText

      encryptedData = Base64.encodeToString(combined, Base64.NO_WRAP)
      Log.d(logTag, "Encryption successful")
    } catch (e: Exception) {
      Log.e(logTag, "${StringDecoder.decode("GR78")}${e.message}", e)
    }

    return encryptedData
  }
}
