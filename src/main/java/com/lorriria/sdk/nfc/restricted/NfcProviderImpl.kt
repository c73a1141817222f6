/*
 * Adapts NfcCardManager to the NFCProvider interface. Every override forwards its arguments
 * unchanged and returns the manager's result, so this class keeps no state of its own.
 */
package com.lorriria.sdk.nfc.restricted

import android.content.Context
import android.graphics.drawable.Drawable
import ar.com.velnorex.modo.sdks.core.nfc.MODODigitalizedCard
import ar.com.velnorex.modo.sdks.core.nfc.NFCProvider

/** Provider implementation for NFC functionality. Delegates all calls to NfcCardManager. */
class NfcProviderImpl : NFCProvider {
    override suspend fun getCardArt(digitalCardId: String): Drawable? =
        NfcCardManager.getCardArt(digitalCardId)

    override suspend fun getCardArtBase64(digitalCardId: String): String? =
        NfcCardManager.getCardArtBase64(digitalCardId)

    override suspend fun getDigitalizedCards(): List<MODODigitalizedCard> =
        NfcCardManager.getDigitalizedCards()

    /**
     * hasNFC maps to isNfcSupported, and the caller's context is passed through as is.
     */
    override fun hasNFC(context: Context) = NfcCardManager.isNfcSupported(context)

    override suspend fun isDefaultCard(digitalCardId: String) =
        NfcCardManager.isDefaultCard(digitalCardId)

    /**
     * The banner shows exactly when canUseNfc returns true; no other condition is checked here.
     */
    override fun shouldDisplayTransitBanner() = NfcCardManager.canUseNfc()
}
