/*
 * Exposes the app's tokenized payment cards to the system Quick Access Wallet. On a card request,
 * a main-thread coroutine loads the cards under the CardHelpers mutex and puts the default card
 * first. It caps the list at the request's maxCards and turns each card into a WalletCard whose
 * tap starts manual payment for that card. If loading throws or finds no cards, a single
 * empty-state card that opens the app's launch activity is sent instead. Selection and dismissal
 * are only logged.
 */
package com.lorriria.sdk.nfc.restricted.service

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.service.quickaccesswallet.GetWalletCardsCallback
import android.service.quickaccesswallet.GetWalletCardsRequest
import android.service.quickaccesswallet.GetWalletCardsResponse
import android.service.quickaccesswallet.QuickAccessWalletService
import android.service.quickaccesswallet.SelectWalletCardRequest
import android.service.quickaccesswallet.WalletCard

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.presentation.CynoRixNfcPaymentActivity
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.CardHelpers

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class ModoQuickAccessWalletService : QuickAccessWalletService() {

    companion object {
        private val logTag = StringDecoder.decode("GC4t")
    }

    /**
     * A failed NfcWalletManager init is logged and swallowed, so the service still starts and can
     * still answer requests.
     */
    override fun onCreate() {
        super.onCreate()

        val tag = StringDecoder.decode("GC4Y")
        NfcLogger.log(tag, StringDecoder.decode("GC4M"))
        try {
            NfcWalletManager.getInstance().init(applicationContext)
        } catch (e: Exception) {
            NfcLogger.logError(tag, StringDecoder.decode("GC4z"), e)
        }
    }

    // Called by the wallet picker to get the list of available cards.
    override fun onWalletCardsRequested(
        request: GetWalletCardsRequest,
        callback: GetWalletCardsCallback,
    ) {
        NfcLogger.log(StringDecoder.decode("GC4I"), StringDecoder.decode("GC4v"))
        // Each path calls onSuccess once: with the loaded cards, or after any exception with the
        // one empty-state card at selected index 0.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = loadWalletCards(request)
                callback.onSuccess(response)
            } catch (e: Exception) {
                NfcLogger.logError(StringDecoder.decode("GC45"), StringDecoder.decode("GC4b"), e)
                // Fall back to the empty-state card
                callback.onSuccess(GetWalletCardsResponse(listOf(buildEmptyCard()), 0))
            }
        }
    }

    /**
     * Only logs; no card state is changed here.
     */
    override fun onWalletCardSelected(request: SelectWalletCardRequest) {
        NfcLogger.log(StringDecoder.decode("GC4R"), StringDecoder.decode("GC40"))
    }

    override fun onWalletDismissed() {
        NfcLogger.log(StringDecoder.decode("GC4r"), StringDecoder.decode("GC4S"))
    }

    private suspend fun loadWalletCards(request: GetWalletCardsRequest): GetWalletCardsResponse {
        val defaultId = CardHelpers.fetchDefaultCardId()

        val context = applicationContext
        // Cards are read while holding the shared CardHelpers mutex, on the main dispatcher.
        val tokenizedCards = CardHelpers.cardsMutex().withLock {
            withContext(Dispatchers.Main) {
                val cardsList: List<TokenizedCard> = CardHelpers.loadTokenizedCards(context)
                cardsList
            }
        }

        // Sort so the user's preferred card appears first
        val sorted = tokenizedCards.sortedWith(PreferredCardComparator(defaultId))
        // Keeps at most maxCards from the front, so 5 cards with maxCards 3 keep the first 3, and
        // 2 cards keep both.
        val limited = sorted.subList(0, minOf(sorted.size, request.maxCards))

        val walletCards = limited.map { card ->
            val cardId = card.digitalCardId

            val pendingIntent = CynoRixNfcPaymentActivity.createPendingManualPaymentIntent(
                applicationContext,
                cardId!!
            )

            val cardInfo = card.getCachedCardInfo(applicationContext)
            // Falls back to a fixed decoded string when no cached card info exists.
            val lastDigits = cardInfo?.let {
                applicationContext.getString(
                    R.string.nfc_card_last_four_digits_format,
                    it.lastDigits
                )
            } ?: StringDecoder.decode("GC4m")

            val bitmapDrawable = card.loadCachedImage(applicationContext)
            val cardImage =
                if (bitmapDrawable != null) {
                    // The copy gives the Icon its own immutable hardware bitmap instead of the
                    // cached drawable's bitmap; with no cached image, a generic background
                    // resource is used.
                    Icon.createWithBitmap(
                        (bitmapDrawable as BitmapDrawable).bitmap.copy(
                            Bitmap.Config.HARDWARE,
                            false
                        )
                    )
                } else {
                    Icon.createWithResource(applicationContext, R.drawable.nfc_bg_rectangle_generic)
                }


            // The last-digits text is the content description and is also formatted into the
            // visible label.
            WalletCard.Builder(cardId, cardImage, lastDigits, pendingIntent)
                .setCardLabel(
                    getString(
                        R.string.nfc_quickaccess_label,
                        lastDigits
                    )
                )
                .setCardIcon(
                    Icon.createWithResource(
                        applicationContext,
                        R.drawable.nfc_ic_default_contactless
                    )
                )
                .build()
        }

        // Index 0 selects the first card, which is the default card whenever that card is present.
        return GetWalletCardsResponse(
            walletCards.ifEmpty { listOf(buildEmptyCard()) },
            0
        )
    }

    private fun buildEmptyCard(): WalletCard {
        // Opens the app's own launch activity in a new task; the empty-state card uses a fixed
        // decoded id.
        val intent = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)
            ?.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val cardImage = Icon.createWithResource(applicationContext, R.drawable.nfc_empty_state)

        return WalletCard
            .Builder(
                StringDecoder.decode("GC4G"),
                cardImage,
                getString(R.string.nfc_quickaccess_label_empty_state),
                pendingIntent,
            )
            .setCardLabel(getString(R.string.nfc_quickaccess_label_empty_state))
            .build()
    }

    /**
     * Comparator that places the user's preferred card at the top of the list.
     */
    private class PreferredCardComparator(private val defaultId: String?) :
        Comparator<TokenizedCard> {
        /**
         * If only a matches defaultId, false.compareTo(true) gives -1, so a sorts first. Two
         * matches or two non-matches give 0 and, because sortedWith is stable, keep their loaded
         * order.
         */
        override fun compare(a: TokenizedCard, b: TokenizedCard): Int =
            b.digitalCardId.equals(defaultId).compareTo(a.digitalCardId.equals(defaultId))
    }
}
