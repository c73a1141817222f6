/*
 * Exposes the digitalized NFC cards of this device through a singleton: it lists them, returns
 * card art as a Drawable or Base64 string, checks the default card, removes a card, and reports
 * the device id and whether NFC is usable. The card list joins two sources: a cached list of
 * card/digital-card id pairs loaded once through GetCardsUseCase2, and the tokenized cards the TSH
 * wallet reports through FetchCardsLambda under the CardHelpers mutex on the main thread. The card
 * and device-id calls first check NfcWalletManager's initializer and return an empty, null or
 * false result instead of throwing when it is not ready. waitForNfcInit polls that same state.
 * Caught failures go to logError, which logs them and forwards them to the Koin-provided
 * CrashReportingManager.
 */
package com.lorriria.sdk.nfc.restricted

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64

import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.nfc.MODODigitalizedCard

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager
import com.lorriria.sdk.nfc.NfcInitException
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.domain.usecase.GetCardsUseCase2
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.ManualPaymentHelper
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.tsh.init.InitState
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.CardHelpers
import com.lorriria.sdk.nfc.restricted.utils.FetchCardsLambda
import com.lorriria.sdk.nfc.restricted.utils.NfcHelper

import app.strings.StringDecoder

import java.io.ByteArrayOutputStream

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

/**
 * Manages the digitalized NFC cards of this device.
 */
object NfcCardManager {

    /**
     * Tag passed to every NfcLogger call in this object.
     */
    private val TAG = StringDecoder.decode("GCfD")

    // Highest NFC error count at which NFC may still be used.
    private const val MAX_RETRIES = 4

    /**
     * Cached list of cards. Populated on first access.
     */
    private var cachedCards: MutableList<CardIdPair>? = null

    /**
     * Reads and writes the same list instance as loadCards. The caller's changes to the returned
     * list alter the cache. Assigning a list makes loadCards skip fetching, and assigning null
     * forces a fresh load on the next call.
     */
    var cards: MutableList<CardIdPair>?
        get() = cachedCards
        set(value) { cachedCards = value }

    /**
     * No-op; cards are loaded lazily on first access.
     */
    fun initialize() {
    }

    /**
     * Get the digitalized cards for this device.
     *
     * @return List of [MODODigitalizedCard] with the digital card IDs and their card IDs
     */
    suspend fun getDigitalizedCards(): List<MODODigitalizedCard> {
        NfcLogger.info(TAG, StringDecoder.decode("GCf1"))

        // Never throws: any failure comes back as an empty list, so the mapping below then yields
        // no cards.
        val cardsIdPairList = loadDigitalizedCardIds()
        val toDigitalizedCardsList = toDigitalizedCards(cardsIdPairList)

        return toDigitalizedCardsList
    }

    /**
     * Keeps only the cached pairs whose digital card id the wallet also reports, in cache order.
     * Example: the cache holds (A, d1), (B, d2), (C, null) and the wallet reports d1 and d3, so
     * the result is [(A, d1)]. A null id never matches because the lookup list holds only non-null
     * strings.
     */
    private suspend fun loadDigitalizedCardIds(): List<CardIdPair> {
        return try {
            // These early returns leave the whole function, not only the try block.
            if (!NfcWalletManager.instance.initializer.isInitialized) {
                NfcLogger.warning(TAG, "getCardIdList - NFC module is not initialized")
                return emptyList<CardIdPair>()
            }

            // A null here means the use case failed. An empty list means it succeeded with no
            // cards.
            val cardListEntities = loadCards()
            if (cardListEntities.isNullOrEmpty()) {
                NfcLogger.info(TAG, "Card entity list is null or empty. No cards to process.")
                return emptyList<CardIdPair>()
            }

            // fetchCardWrappers has already logged its own failure before returning null.
            val cardWrapperList = fetchCardWrappers() ?: run {
                NfcLogger.info(TAG, "cardWrapperList is null, returning empty list")
                return emptyList<CardIdPair>()
            }

            val cardsIdPairList: MutableList<CardIdPair> = mutableListOf()
            val digitalCardsIds: MutableList<String> = mutableListOf()
            for (card in cardWrapperList) {
                val digitalCardId = card.digitalCardId
                if (digitalCardId != null) {
                    digitalCardsIds.add(digitalCardId)
                }
            }
            for (cardPair in cardListEntities) {
                if (cardPair.digitalCardId in digitalCardsIds) {
                    cardsIdPairList.add(CardIdPair(cardPair.cardId, cardPair.digitalCardId))
                }
            }
            NfcLogger.info(TAG, "digitalizedCardIds was initialized")
            cardsIdPairList
        } catch (e: Exception) {
            // The original exception is kept as the cause so crash reporting gets its stack trace.
            logError(RuntimeException(StringDecoder.decode("GCfd") + e.message, e))
            emptyList()
        }
    }

    /**
     * Pairs without a digital card id are dropped. MODODigitalizedCard takes the digital id first
     * and the card id second.
     */
    private fun toDigitalizedCards(cardsIdPairList: List<CardIdPair>): List<MODODigitalizedCard> {
        val digitalizedCardsList: MutableList<MODODigitalizedCard> = mutableListOf()
        for (card in cardsIdPairList) {
            val digitalCardId = card.digitalCardId
            val modoDigitalizedCard = digitalCardId?.let { MODODigitalizedCard(it, card.cardId) }
            if (modoDigitalizedCard != null) {
                digitalizedCardsList.add(modoDigitalizedCard)
            }
        }
        NfcLogger.info(
            TAG,
            "toDigitalizedCardsList result size: " + digitalizedCardsList.size,
        )

        return digitalizedCardsList
    }

    /**
     * Get the art/image for an digitalized card.
     *
     * @param digitalCardId The digitized card ID
     * @return Drawable containing the card art, or null if not available
     */
    suspend fun getCardArt(digitalCardId: String): Drawable? {
        NfcLogger.info(TAG, StringDecoder.decode("GCfv"))

        // These guards only log a warning. The missing-mapping case below is also sent to crash
        // reporting.
        if (!NfcWalletManager.instance.initializer.isInitialized) {
            NfcLogger.warning(TAG, StringDecoder.decode("GCfr"))
            return null
        }

        if (digitalCardId.isEmpty()) {
            NfcLogger.warning(TAG, StringDecoder.decode("GCfS"))
            return null
        }

        return try {
            // Maps the digital card id to the TSH card id that CardHelpers expects.
            val cardTshId = DigitalizedCardManager.getTokenizedCardId(digitalCardId) ?: run {
                logError(RuntimeException("[getCardArt] tshCardId not found"))
                return null
            }

            CardHelpers.fetchCardArt(TokenizedCard(cardTshId))
        } catch (e: Exception) {
            logError(RuntimeException(StringDecoder.decode("GCfo") + e.message, e))
            null
        }
    }

    /**
     * Get the art/image for a card as a Base64-encoded PNG string.
     *
     * Returns null if the card has no art or the module is not initialized.
     */
    suspend fun getCardArtBase64(digitalCardId: String): String? {
        NfcLogger.info(TAG, StringDecoder.decode("GCfa"))

        if (!NfcWalletManager.instance.initializer.isInitialized) {
            NfcLogger.warning(
                TAG,
                StringDecoder.decode("GCfy"),
            )
            return null
        }

        if (digitalCardId.isEmpty()) {
            NfcLogger.warning(
                TAG,
                StringDecoder.decode("GCfF"),
            )
            return null
        }

        return try {
            // A card without art returns null without logging an error. getCardArt catches its own
            // exceptions, so this catch mainly covers encoding.
            val drawable = getCardArt(digitalCardId) ?: return null
            encodeDrawable(drawable)
        } catch (e: Exception) {
            logError(RuntimeException(StringDecoder.decode("GCfX") + e.message, e))
            null
        }
    }

    /**
     * Only BitmapDrawable is supported, and any other Drawable type yields null. PNG is lossless,
     * so the quality value 100 has no effect. Compression runs on the IO dispatcher. NO_WRAP keeps
     * the Base64 text on one line, and a constant from StringDecoder is placed in front of it.
     */
    private suspend fun encodeDrawable(drawable: Drawable): String? = withContext(Dispatchers.IO) {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return@withContext null
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val imageBytes = outputStream.toByteArray()
        StringDecoder.decode("GCfj") + Base64.encodeToString(imageBytes, Base64.NO_WRAP)
    }

    /**
     * Check if the specified card is the default payment mode.
     *
     * @param digitalCardId The digitized card ID to check
     * @return true if this card is the default payment mode
     */
    suspend fun isDefaultCard(digitalCardId: String): Boolean {
        NfcLogger.info(TAG, StringDecoder.decode("GCfO"))

        if (!NfcWalletManager.instance.initializer.isInitialized) {
            NfcLogger.warning(TAG, StringDecoder.decode("GCfp"))
            return false
        }
        if (digitalCardId.isEmpty()) {
            NfcLogger.warning(TAG, StringDecoder.decode("GCfN"))
            return false
        }
        return try {
            val cardTshId =
                DigitalizedCardManager.getTokenizedCardId(digitalCardId) ?: run {
                    logError(RuntimeException("[isDefaultCard] tshCardId not found"))
                    return false
                }
            // A card that ManualPaymentHelper marks as the temporary default is reported as not
            // default, and CardHelpers is not asked.
            if (ManualPaymentHelper.isTemporaryDefaultTshCardId(cardTshId)) return false
            CardHelpers.isDefaultCard(TokenizedCard(cardTshId))
        } catch (e: Exception) {
            // Unlike the other handlers, the message is not appended here. The cause still carries
            // it.
            logError(RuntimeException(StringDecoder.decode("GCfn"), e))
            false
        }
    }

    /**
     * Remove an digitalized card.
     *
     * @param digitalCardId The digitized card ID to remove
     * @return true if removal was successful
     */
    suspend fun removeDigitalizedCard(digitalCardId: String): Boolean {
        NfcLogger.info(TAG, StringDecoder.decode("GCfP"))

        if (!NfcWalletManager.instance.initializer.isInitialized) {
            NfcLogger.warning(TAG, StringDecoder.decode("GCfl"))
            return false
        }

        return try {
            val cardTshId =
                DigitalizedCardManager.getTokenizedCardId(digitalCardId) ?: run {
                    logError(RuntimeException("[removeDigitalizedCard] tshCardId not found"))
                    return false
                }
            val removed = CardHelpers.removeCard(TokenizedCard(cardTshId))

            // The cache is updated only after the wallet confirms removal, so a failed removal
            // keeps the pair cached.
            if (removed) {
                removeCachedCard(digitalCardId)
            }
            removed
        } catch (e: Exception) {
            logError(RuntimeException(StringDecoder.decode("GCf2") + e.message, e))
            false
        }
    }

    /**
     * Get the device ID.
     *
     * @return The unique device identifier, or null if not available
     */
    fun getDeviceId(): String? {
        NfcLogger.info(TAG, StringDecoder.decode("GCf9"))

        if (!NfcWalletManager.instance.initializer.isInitialized) {
            NfcLogger.warning(TAG, StringDecoder.decode("GCfw"))
            return null
        }
        return try {
            // Reads walletId2 from the wallet manager. Any exception is logged and turned into
            // null.
            NfcWalletManager.instance.walletId2
        } catch (e: Exception) {
            logError(RuntimeException(StringDecoder.decode("GCfU") + e.message, e))
            null
        }
    }

    // ─── Internal helpers ───────────────────────────────────────────────────

    private fun logError(exception: Exception) {
        // If Koin cannot supply CrashReportingManager, that failure is logged locally and
        // swallowed, so error paths never throw from here.
        try {
            NfcLogger.error(TAG, exception.message, exception)
            KoinJavaComponent.get<CrashReportingManager>(CrashReportingManager::class.java).logException(
                exception,
            )
        } catch (e: Exception) {
            NfcLogger.error(TAG, StringDecoder.decode("GCfC"), e)
        }
    }

    /**
     * Check if NFC is supported on this device.
     *
     * @param context The application context.
     * @return true if NFC is supported, false otherwise.
     */
    fun isNfcSupported(context: Context): Boolean {
        return NfcHelper.isNfcSupported(context)
    }

    /**
     * Check if this device can use NFC functionality.
     * Checks hardware support, error count, NFC enabled state, and HCE availability.
     *
     * @return true if NFC is usable.
     */
    fun canUseNfc(): Boolean {
        // Context and PreferencesManager must be registered in Koin. This method does not catch a
        // lookup failure. A missing error count reads as 0.
        val appContext = KoinJavaComponent.get<Context>(Context::class.java)
        val errorCount =
            KoinJavaComponent.get<PreferencesManager>(PreferencesManager::class.java)
                .getLong(PreferencesManager.PreferenceKeys.nfcErrorCount, 0L)
        // With MAX_RETRIES at 4, error counts 0 to 3 pass and 4 or more block NFC. The &&
        // operators stop at the first failing check, so the wallet and HCE checks are skipped once
        // an earlier one fails.
        return isNfcSupported(appContext) &&
            errorCount < MAX_RETRIES &&
            NfcWalletManager.instance.isEnabled &&
            NfcHelper.isHceAvailable(appContext)
    }

    /**
     * Waits until NFC module is initialized or throws an error if initialization fails.
     */
    suspend fun waitForNfcInit(): Boolean {
        // Polls the initializer every 250 ms for up to 15 s, about 60 checks. It returns true on
        // READY and throws NfcInitException with the initializer's errorMessage on FAILED. delay
        // suspends, so cancelling the caller stops the loop.
        return withContext(Dispatchers.IO) {
            NfcLogger.info(TAG, StringDecoder.decode("GCfx"))

            val timeout = 15.seconds
            val checkInterval = 250.milliseconds
            val startTime = System.currentTimeMillis()

            // Elapsed time uses System.currentTimeMillis, so the 15 s bound follows the wall
            // clock.
            while (System.currentTimeMillis() - startTime < timeout.inWholeMilliseconds) {
                when (NfcWalletManager.instance.initializer.state) {
                    InitState.READY -> {
                        NfcLogger.info(TAG, StringDecoder.decode("GCfV"))
                        return@withContext true
                    }
                    InitState.FAILED -> {
                        NfcLogger.info(TAG, StringDecoder.decode("GCfc"))
                        throw NfcInitException(NfcWalletManager.instance.initializer.errorMessage)
                    }
                    else -> {
                        NfcLogger.info(TAG, StringDecoder.decode("GCfJ"))
                    }
                }
                delay(checkInterval)
            }

            // One last check after the timeout: a state that turned READY after the final poll
            // still returns true. Any other state, FAILED included, throws with the state appended
            // rather than the error message.
            if (NfcWalletManager.instance.initializer.state != InitState.READY) {
                NfcLogger.info(TAG, StringDecoder.decode("GCfA"))
                throw NfcInitException(
                    StringDecoder.decode("GCfB") +
                        NfcWalletManager.instance.initializer.state,
                )
            }
            NfcLogger.info(TAG, StringDecoder.decode("GCfV"))
            true
        }
    }

    // ─── TSH Card Fetching ──────────────────────────────────────────────

    /**
     * Fetches the card wrappers from the TSH SDK on the main thread while holding the cards mutex.
     */
    private suspend fun fetchCardWrappers(): MutableList<TokenizedCard>? {
        // The mutex is held across the main-thread fetch, so only one fetch through the
        // CardHelpers mutex runs at a time. withLock releases it even if the fetch throws. The
        // result is copied into a new mutable list.
        try {
            val ctx = KoinJavaComponent.get<Context>(Context::class.java)
            val crashLogger = KoinJavaComponent.get<CrashReportingManager>(CrashReportingManager::class.java)
            return CardHelpers.getMutex().withLock {
                withContext(Dispatchers.Main) {
                    FetchCardsLambda(ctx, crashLogger)()
                }
            }.toMutableList()
        } catch (e: Exception) {
            logError(RuntimeException(StringDecoder.decode("GCf0") + e.message, e))
            return null
        }
    }

    private suspend fun loadCards(): List<CardIdPair>? {
        // A cached list, even an empty one, is returned as is. No refetch happens until the cache
        // is reset, for example by setting cards to null.
        cachedCards?.let { return it }

        NfcLogger.info(TAG, StringDecoder.decode("GCfY"))

        val cardsIdList: MutableList<CardIdPair> = mutableListOf()

        val getCardsUseCase = KoinJavaComponent.get<GetCardsUseCase2>(GetCardsUseCase2::class.java)
        val response = getCardsUseCase.getCardsIfEnabled()

        // On failure the cache stays null, so the next call tries the use case again.
        if (!response.isSuccessful) {
            NfcLogger.warning(TAG, StringDecoder.decode("GCfz"))
            return null
        }

        // A successful response with null data counts as zero cards, and an empty list is cached.
        val cards = response.data ?: emptyList()
        for (card in cards) {
            cardsIdList.add(CardIdPair(card.getCardId(), card.getDigitalCardId()))
        }
        cachedCards = cardsIdList
        return cardsIdList
    }

    /**
     * Does nothing when the cache has not been loaded yet.
     */
    fun removeCachedCard(digitalCardId: String) {
        cachedCards?.removeAll { it.digitalCardId == digitalCardId }
    }

    /**
     * Does nothing before the cache is loaded. An unknown cardId is appended, and every pair with
     * a known cardId gets the wrapper's digital id. Example: with cache [(A, null)] and a wrapper
     * holding d9, setting "A" gives [(A, d9)], while setting "B" gives [(A, null), (B, d9)]. A new
     * list replaces the cache, so a list handed out earlier is not changed.
     */
    fun setDigitalCardId(cardId: String, cardWrapper: TokenizedCard) {
        val currentCards = cachedCards ?: return
        val index = currentCards.indexOfFirst { it.cardId == cardId }
        cachedCards = if (index < 0) {
            currentCards.toMutableList().apply {
                add(CardIdPair(cardId, cardWrapper.digitalCardId))
            }
        } else {
            currentCards.map {
                if (it.cardId == cardId) {
                    it.copy(digitalCardId = cardWrapper.digitalCardId)
                } else {
                    it
                }
            }.toMutableList()
        }
    }

    /**
     * Being a data class gives equality on both ids, which copy in setDigitalCardId relies on.
     * toString builds its labels from StringDecoder constants.
     */
    data class CardIdPair(val cardId: String, val digitalCardId: String?) {
        override fun toString(): String {
            return StringDecoder.decode("GCfT") + cardId + StringDecoder.decode("GCfu") + digitalCardId + ")"
        }
    }
}
