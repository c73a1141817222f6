/*
 * Stores a card's CVV in secure local storage and reports the outcome as an ApiResponse instead of
 * throwing. A missing CVV is rejected before storage is touched, and a thrown Exception becomes an
 * unsuccessful response. Only a save that completes is marked successful.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.data.database.model.CardCredentials
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse

class SaveCardCvvUseCase(private val localDataSource: SecureCardLocalDataSource) {

    suspend fun saveCardCvv(cardCredentials: CardCredentials): ApiResponse<Any> {
        val apiResponse = ApiResponse<Any>()
        val sensitiveData = cardCredentials.cvvValue
        // Both null and empty values are rejected here, so saveSecureCard only ever receives a
        // non-empty CVV.
        if (sensitiveData.isNullOrEmpty()) {
            apiResponse.error = StringDecoder.decode("GC5Y")
            apiResponse.isSuccessful = false
            return apiResponse
        }
        try {
            localDataSource.saveSecureCard(
                SecureCard(
                    cardCredentials.cardIdValue,
                    sensitiveData
                )
            )
        } catch (exception: Exception) {
            // A null exception message is stored as the text "null".
            apiResponse.error = exception.message.toString()
            apiResponse.isSuccessful = false
            return apiResponse
        }
        apiResponse.isSuccessful = true
        return apiResponse
    }
}
