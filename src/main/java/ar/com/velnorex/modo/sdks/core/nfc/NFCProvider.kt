/*
 * Contract for NFC support checks and digitalized-card queries. Card lookups take a digitalCardId,
 * and both card-art getters may return null when there is no art.
 */
package ar.com.velnorex.modo.sdks.core.nfc

import android.content.Context
import android.graphics.drawable.Drawable

interface NFCProvider {
    fun hasNFC(context: Context): Boolean

    fun shouldDisplayTransitBanner(): Boolean

    suspend fun isDefaultCard(digitalCardId: String): Boolean

    suspend fun getDigitalizedCards(): List<MODODigitalizedCard>

    suspend fun getCardArt(digitalCardId: String): Drawable?

    suspend fun getCardArtBase64(digitalCardId: String): String?
}
