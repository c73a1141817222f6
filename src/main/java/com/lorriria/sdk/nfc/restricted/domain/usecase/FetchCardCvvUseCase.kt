/*
 * Fetches a card's CVV from the card repository. Any Exception becomes an unsuccessful ApiResponse
 * carrying its message, so callers get a response object instead.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import com.lorriria.sdk.nfc.restricted.data.model.cvv.CardCvv
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.data.repository.CardRepository

class FetchCardCvvUseCase(private val walletRepository: CardRepository) {

    suspend fun fetchCardCvv(cardId: String): ApiResponse<CardCvv> {
        return try {
            walletRepository.fetchCvvData(cardId)
        } catch (exception: Exception) {
            ApiResponse<CardCvv>().apply {
                isSuccessful = false
                // A null exception message is stored as the text "null".
                error = exception.message.toString()
            }
        }
    }
}
