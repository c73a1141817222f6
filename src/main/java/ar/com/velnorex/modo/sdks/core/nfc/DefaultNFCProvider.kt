/*
 * Fallback NFCProvider that does no NFC work. Each query answers false, an empty list or null, so
 * callers see no NFC support, no default card, no digitalized cards and no card art.
 */
package ar.com.velnorex.modo.sdks.core.nfc

import android.content.Context
import android.graphics.drawable.Drawable

internal class DefaultNFCProvider : NFCProvider {

    override fun hasNFC(context: Context): Boolean = false

    override fun shouldDisplayTransitBanner(): Boolean = false

    override suspend fun isDefaultCard(digitalCardId: String): Boolean = false

    override suspend fun getDigitalizedCards(): List<MODODigitalizedCard> = emptyList()

    override suspend fun getCardArt(digitalCardId: String): Drawable? = null

    override suspend fun getCardArtBase64(digitalCardId: String): String? = null
}
