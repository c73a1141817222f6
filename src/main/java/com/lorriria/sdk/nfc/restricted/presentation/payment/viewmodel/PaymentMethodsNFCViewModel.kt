/*
 * Loads the user's cards for the NFC payment method picker and exposes them, along with loading
 * and error state, through LiveData. Creation starts the fetch on the IO dispatcher and gives the
 * tracking helper this ViewModel's scope. The fetch marks a card as tokenized when a wallet card
 * shares its digital id, then copies the wallet's tokenized id onto it. It then orders the cards
 * with the default card first before posting them. logPaymentIntention reports the card the caller
 * stored in selectedPaymentMethod.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import app.strings.StringDecoder.decode
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.domain.usecase.GetCardsUseCase2
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.utils.CardHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.get

internal class PaymentMethodsNFCViewModel(
    private val getCardsUseCase: GetCardsUseCase2,
    private val crashReportingManager: CrashReportingManager,
    private val paymentTrackingHelper: PaymentTrackingHelper
) : ViewModel() {
    /**
     * Starts true, so observers see loading until the first fetch ends.
     */
    private val _isLoading = MutableLiveData(true)
    private val _fetchCardsError = MutableLiveData<String>()
    val fetchCardsError: LiveData<String> get() = _fetchCardsError
    private val _getCardsResult = MutableLiveData<List<CardEntity>>()
    val getCardsResult: LiveData<List<CardEntity>> get() = _getCardsResult
    val isLoading: LiveData<Boolean> get() = _isLoading
    /**
     * Set by the caller; read only by logPaymentIntention.
     */
    var selectedPaymentMethod: CardEntity? = null

    init {
        getCards()
        paymentTrackingHelper.setCoroutineScope(viewModelScope)
        paymentTrackingHelper.isMultipleCardTrackingEnabled(true)
    }

    private fun getCards() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = getCardsUseCase.getCardsIfEnabled()
            // Cleared before the result is checked, so loading ends on errors and on null or empty
            // data too.
            _isLoading.postValue(false)
            if (!result.isSuccessful) {
                val fetchCardsErrorMsg = result.error
                // An empty error message is replaced with a fallback text.
                _fetchCardsError.postValue(fetchCardsErrorMsg.ifEmpty { decode("GC2Gv") })
                return@launch
            }

            // Null or empty data posts neither cards nor an error, so getCardsResult keeps
            // whatever it held before.
            val cards = result.data ?: return@launch
            if (cards.isEmpty()) return@launch

            val prioritySortedCards: MutableList<CardEntity> = mutableListOf()
            val tokenizedCards = mutableListOf<CardEntity>()
            val nonTokenizedCards = mutableListOf<CardEntity>()

            val context = get(Context::class.java)
            // Wallet cards are read on the main thread while CardHelpers.mutex is held. Then the
            // work resumes on IO.
            val tshCards = CardHelpers.mutex.withLock {
                withContext(Dispatchers.Main) {
                    CardHelpers.getAllCardsLocked(context, null)
                }
            }

            cards.forEach { card ->
                val tshCard = tshCards.find { it.digitalCardId == card.digitalCardId }
                card.pmType = card.cardType
                // Both conditions are needed, so a card with an empty digital id is never
                // tokenized, even if a wallet card also has an empty id.
                card.tokenized = card.digitalCardId.isNotEmpty() && tshCard != null
                card.tshCardId = tshCard?.tokenizedCardId
                if (card.tokenized) {
                    val isDefaultCard = CardHelpers.isDefaultCard(TokenizedCard(card.tshCardId))
                    if (isDefaultCard) prioritySortedCards.add(card)
                    else tokenizedCards.add(card)
                } else {
                    nonTokenizedCards.add(card)
                }
            }
            // Only the first default card goes first, followed by the other tokenized and then the non-tokenized cards
            val sortedCards = mutableListOf<CardEntity>()
            // For example, with defaults D1 and D2, tokenized T and plain N, the list becomes [D1,
            // T, N]. D2 appears nowhere.
            if (prioritySortedCards.isNotEmpty()) sortedCards.add(prioritySortedCards[0])
            sortedCards.addAll(tokenizedCards)
            sortedCards.addAll(nonTokenizedCards)
            // Counts come from the sorted list, so any extra default cards are not counted.
            logCarouselShowed(sortedCards)
            _getCardsResult.postValue(sortedCards)
        }
    }

    private fun logCarouselShowed(userCards: MutableList<CardEntity>) {
        val amplitudeEventLogger = get(AmplitudeEventLogger::class.java)
        val cardQuantity: Int = userCards.size
        // Counts only cards marked tokenized in the loop above.
        val cardTokensQuantity: Int = userCards.filter { it.tokenized }.size
        amplitudeEventLogger.trackCardCounts(cardQuantity, cardTokensQuantity)
    }

    /**
     * If no method is selected, or the selected one has no tshCardId, a RuntimeException is sent
     * to crash reporting and the method returns without tracking anything.
     */
    fun logPaymentIntention(isDefaultWallet: Boolean) {
        val selectedPm: CardEntity =
            selectedPaymentMethod ?: run {
                crashReportingManager.logException(RuntimeException(decode("GC2to")))
                return
            }

        val tshCardId: String = selectedPm.tshCardId ?: run {
            crashReportingManager.logException(RuntimeException(decode("GC2t5")))
            return
        }

        paymentTrackingHelper.logPaymentIntention(
            tshCardId = tshCardId,
            isDefaultWallet = isDefaultWallet
        )
    }
}
