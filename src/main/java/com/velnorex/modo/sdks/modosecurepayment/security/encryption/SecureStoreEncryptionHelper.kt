package com.velnorex.modo.sdks.modosecurepayment.security.encryption

/**
 * Encryption and decryption of SecureStore data.
 * These methods handle security transformations while keeping the SecureStore implementation clean.
 */
interface SecureStoreEncryptionHelper {
    /**
     * Each call picks its own T; nothing ties encrypt's T to decrypt's T.
     */
    fun <T> decrypt(encryptedData: String): T?
    fun <T> encrypt(value: T): String?
}
