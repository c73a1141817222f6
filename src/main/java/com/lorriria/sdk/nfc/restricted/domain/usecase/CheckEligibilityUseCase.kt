/*
 * Forwards an eligibility request to the repository's submitRequest and returns its typed response
 * without changes.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import com.lorriria.sdk.nfc.restricted.data.model.CardPaymentRequest
import com.lorriria.sdk.nfc.restricted.data.model.TncAcceptanceRequest
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.data.repository.ApiRepository

class CheckEligibilityUseCase(
    private val nfcRepository: ApiRepository
) {
    /**
     * Nothing is caught here, so any exception thrown by submitRequest reaches the caller.
     */
    suspend fun execute(checkEligibilityRequest: CardPaymentRequest): ApiResponse<TncAcceptanceRequest> =
        nfcRepository.submitRequest(checkEligibilityRequest)
}
