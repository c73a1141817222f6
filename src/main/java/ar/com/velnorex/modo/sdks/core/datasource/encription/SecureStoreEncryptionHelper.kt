/*
 * Declares turning values into nullable encrypted strings and back.
 */
package ar.com.velnorex.modo.sdks.core.datasource.encription

internal interface SecureStoreEncryptionHelper {
    fun <T> encrypt(value: T): String?
    fun <T> decrypt(encryptedData: String): T?
}
