/*
 * Passes an enrollment request straight to the repository's fetchStatus and returns its
 * ApiResponse unchanged. With no error handling here, any exception from the repository reaches
 * the caller.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import com.lorriria.sdk.nfc.restricted.data.model.CardActivationRequest
import com.lorriria.sdk.nfc.restricted.data.model.EnrollmentRequest
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.data.repository.ApiRepository

class ProvisionCardUseCase(private val nfcRepository: ApiRepository) {

    suspend fun provision(
        provisionRequest: EnrollmentRequest
    ): ApiResponse<CardActivationRequest> {
        return nfcRepository.fetchStatus(provisionRequest)
    }
}
