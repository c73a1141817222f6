/*
 * Keeps a user's cards in step with the cards held by the TSH and publishes each outcome as a
 * CardOperationUiState through one LiveData. Cards come from a use case and are matched against
 * the TSH list, read with a Context taken from Koin, by digitalCardId.
 * removeDefaultCardAndSetNewOne calls removeEnrollment only after the new default is set.
 * removeEnrollment deletes the card on the server first, then from the cache and the TSH.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.NfcCardManager
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.domain.usecase.CardEnrollmentUseCase
import com.lorriria.sdk.nfc.restricted.domain.usecase.GetCardsUseCase2
import com.lorriria.sdk.nfc.restricted.presentation.model.CardOperationUiState
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.CardHelpers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class CardManagementViewModel(
    private val getCardsNFCUseCase: GetCardsUseCase2,
    private val deleteCardUseCase: CardEnrollmentUseCase
) : ViewModel() {

    companion object {
        private val TAG = StringDecoder.decode("GC2tV")
    }

    /**
     * Written only with postValue, which works from any thread. If several values are posted
     * before the main thread runs, observers see only the last one.
     */
    private val _cardOperationState = MutableLiveData<CardOperationUiState>()

    val cardOperationState: LiveData<CardOperationUiState>
        get() = _cardOperationState

    /**
     * Posts Loading first, so the UI shows progress while the fetch runs.
     */
    fun getCardsWithoutDefault() {
        _cardOperationState.postValue(CardOperationUiState.Loading)

        viewModelScope.launch {
            val cardsResponse = getCardsNFCUseCase.getCardsIfEnabled()

            // A failed fetch posts nothing more, so observers stay on Loading.
            if (!cardsResponse.isSuccessful) return@launch

            // Null data becomes an empty list, which ends in CardsLoaded with no cards.
            val cards = cardsResponse.data ?: listOf()

            val context: Context = KoinJavaComponent.get(Context::class.java)

            // If it was null, all the following operations would throw an exception, no need for null checks
            val tshCards = CardHelpers.fetchTshCards(context)

            val tshCardIds = tshCards.map { it.digitalCardId }

            // If it wasn't found default would be null and all of the following code wouldn't be valid
            val tshDefaultCardDigitalCardId = tshCards.first { CardHelpers.isCardDefault(it) }.digitalCardId

            // We set the tshCardIds here
            for (tshCard in tshCards) {
                // Changes the shared CardEntity objects in place. A card with no TSH match keeps
                // whatever tshCardId it already had.
                cards.firstOrNull { it.digitalCardId == tshCard.digitalCardId }?.tshCardId = tshCard.tokenizedCardId
            }

            // Example: the server returns A, B and C, and the TSH holds A and B with B as default.
            // C is dropped because the TSH lacks it, B is dropped as the default, and only A is
            // posted.
            val existingCardsWithoutDefault = cards.filter { tshCardIds.contains(it.digitalCardId) }
                .filter { it.digitalCardId != tshDefaultCardDigitalCardId }

            _cardOperationState.postValue(
                CardOperationUiState.CardsLoaded(existingCardsWithoutDefault)
            )
        }
    }

    /**
     * Looks up the selected card's tokenized id in the TSH list and reports both the default check
     * and that id through onResult.
     */
    fun isDefaultContactlessFlow(selectedDigitalCardId: String, onResult: (Boolean, tshCardId: String) -> Unit) {
        viewModelScope.launch {
            val context: Context = KoinJavaComponent.get(Context::class.java)

            val contactlessCards = CardHelpers.fetchTshCards(context)

            // Won't be null
            val selectedTokenizedCardId =
                contactlessCards.first { it.digitalCardId == selectedDigitalCardId }.tokenizedCardId

            val isDefaultContactlessCard = CardHelpers.isCardDefault(TokenizedCard(selectedTokenizedCardId))

            // With a single TSH card the result is false even if that card is default. With two
            // cards and the selected one default, it is true.
            onResult(
                // When there is only one card (enrolled through contactless)
                contactlessCards.size != 1 && isDefaultContactlessCard,
                selectedTokenizedCardId
            )
        }
    }

    /**
     * A null removeTshCardId means only the default changes. Otherwise the old card is removed
     * after the switch succeeds.
     */
    fun removeDefaultCardAndSetNewOne(newDefaultCard: CardEntity, removeTshCardId: String?) {
        TokenizedCard(
            newDefaultCard.tshCardId
        ).setAsDefault { isSuccessful: Boolean, _ ->
            if (isSuccessful) {
                if (removeTshCardId == null) {
                    NfcLogger.logInfo(TAG, StringDecoder.decode("GC2tA"))
                    _cardOperationState.postValue(CardOperationUiState.DefaultChangeSuccess)
                } else {
                    // Removal waits until a new default exists, and its outcome is posted by
                    // removeEnrollment.
                    removeEnrollment(removeTshCardId)
                }
            } else {
                _cardOperationState.postValue(CardOperationUiState.DefaultChangeError)
            }
        }
    }

    /**
     * Fetches the cards again to turn the TSH card into the server cardId that the delete call
     * needs.
     */
    fun removeEnrollment(tshCardId: String) {
        viewModelScope.launch {
            val cardsResponse = getCardsNFCUseCase.getCardsIfEnabled()

            if (!cardsResponse.isSuccessful) {
                NfcLogger.logError(TAG, StringDecoder.decode("GC2GY"))
                _cardOperationState.postValue(CardOperationUiState.RemovalError)
                return@launch
            }

            val card = TokenizedCard(tshCardId)

            val cardId = cardsResponse.data?.firstOrNull {
                it.digitalCardId == card.digitalCardId
            }?.cardId

            // Without a server card with the same digitalCardId, nothing is deleted anywhere.
            if (cardId == null) {
                NfcLogger.logError(TAG, StringDecoder.decode("GC2Gz"))
                _cardOperationState.postValue(CardOperationUiState.RemovalError)
                return@launch
            }

            // The server removal uses enrollCard on deleteCardUseCase with the matched cardId.
            val deleteResponse = deleteCardUseCase.enrollCard(cardId)

            if (deleteResponse.isSuccessful) {
                // Remove from cache
                NfcCardManager.removeCachedCard(card.digitalCardId)

                card.deleteCard { wasSuccessful: Boolean, _ ->
                    // Chain this call to deleteCard to always show the deletion information
                    if (!wasSuccessful) {
                        // There was an error deleting the card from the TSH, log it but continue
                        NfcLogger.logError(TAG, StringDecoder.decode("GC2GD"))
                    }

                    // Posted whether or not the TSH deletion succeeded, because the server copy is
                    // already gone.
                    _cardOperationState.postValue(CardOperationUiState.RemovalSuccess)
                }
            } else {
                // On server failure the cache and the TSH card are left as they were.
                NfcLogger.logInfo(TAG, StringDecoder.decode("GC2GR"))
                _cardOperationState.postValue(CardOperationUiState.RemovalError)
            }
        }
    }
}
