package com.lorriria.sdk.nfc

import android.content.Context
import android.graphics.drawable.Drawable
import com.lorriria.sdk.nfc.restricted.NfcCardManager

/**
 * Each member only forwards to NfcCardManager, adding no checks or caching of its own.
 */
@Deprecated("Remove as soon as Acme app does not use it anymore.")
object MODONFC {

    /**
     * @return Whether this device supports NFC or not.
     */
    fun hasNFC(context: Context): Boolean {
        return NfcCardManager.isNfcSupported(context)
    }

    /**
     * Suspends until NFC initialization has finished.
     */
    suspend fun waitForNFCInitialization(): Boolean {
        return NfcCardManager.waitForNfcInit()
    }

    /**
     * The wallet id is the device id from NfcCardManager, not a per-card value.
     */
    fun getWalletId(): String {
        return NfcCardManager.getDeviceId()
    }

    /**
     * The banner is shown exactly when NfcCardManager reports NFC as usable.
     */
    fun shouldDisplayTransitBanner(): Boolean {
        return NfcCardManager.canUseNfc()
    }

    /**
     * This is just a convenience function, which retrieves the card art for a given digitalCardId
     *
     * @param digitalCardId The digitalCardId
     * @return The [Drawable] for the given digitalCardId
     */
    suspend fun getCardArt(digitalCardId: String): Drawable? {
        return NfcCardManager.getCardArt(digitalCardId)
    }

    /**
     * This is just a convenience function, which retrieves the card art for a given digitalCardId
     *
     * @param digitalCardId The digitalCardId
     * @return The card art base64 encoded
     */
    suspend fun getCardArtBase64(digitalCardId: String): String? {
        return NfcCardManager.getCardArtBase64(digitalCardId)
    }

    /**
     * Retrieves the digitalized cards on this device.
     *
     * @return List of digitalized cards
     */
    suspend fun getDigitalizedCards(): List<MODODigitalizedCard> {
        // Only digitalCardId and cardId are copied into each MODODigitalizedCard, keeping the
        // order of NfcCardManager's list.
        return NfcCardManager.getDigitalizedCards().map {
            MODODigitalizedCard(
                digitalCardId = it.digitalCardId,
                cardId = it.cardId
            )
        }
    }

    /**
     * Remove the given digitalCardId
     */
    suspend fun removeDigitalizedCard(digitalCardId: String): Boolean {
        return NfcCardManager.removeDigitalizedCard(digitalCardId)
    }

    suspend fun isDefaultCard(digitalCardId: String): Boolean {
        return NfcCardManager.isDefaultCard(digitalCardId)
    }
}
