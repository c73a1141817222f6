/*
 * Looks up a card in secure local storage and turns the outcome into an ApiResponse that carries
 * either the CVV or an error message, with exceptions from the lookup turned into failed
 * responses.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import com.lorriria.sdk.nfc.restricted.data.model.cvv.CardCvv
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse

class GetCvvUseCase2 (private val secureCardLocalDataSource: SecureCardLocalDataSource) {

    suspend operator fun invoke(cardId: String): ApiResponse<CardCvv> {
        // Only the catch branch uses this instance; each of the other branches builds its own
        // response.
        val response = ApiResponse<CardCvv>()
        return try {
            val card = secureCardLocalDataSource.getSecureCard(cardId)
            if (card != null) {
                // Null and empty CVVs both count as missing, so a card without a stored CVV gives
                // a failure, not an empty success.
                if (!card.cvv.isNullOrEmpty()) {
                    ApiResponse<CardCvv>().apply {
                        isSuccessful = true
                        data = CardCvv(
                            cvv = card.cvv
                        )
                    }
                } else {
                    ApiResponse<CardCvv>().apply {
                        isSuccessful = false
                        error = "CVV is empty or invalid"
                    }
                }
            } else {
                ApiResponse<CardCvv>().apply {
                    isSuccessful = false
                    error = "CVV not found in local database"
                }
            }
        } catch (e: Exception) {
            response.isSuccessful = false
            // A null exception message becomes the text "null" here.
            response.error = e.message.toString()
            response
        }
    }
}
