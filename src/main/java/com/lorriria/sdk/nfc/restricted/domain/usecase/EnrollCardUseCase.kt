/*
 * Registers a digital card for payments. It sends the card id, the gateway's wallet id, an access
 * token and a payment filter built from the amount to the backend in a single request.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.lorriria.sdk.nfc.restricted.data.model.PaymentFilter
import com.lorriria.sdk.nfc.restricted.data.model.PaymentTokenRequest
import com.lorriria.sdk.nfc.restricted.data.repository.ApiRepository

class EnrollCardUseCase(private val nfcRepository: ApiRepository) {

    suspend fun enrollCard(digitalCardId: String, thalesAccessToken: String, amount: Double) {
        val walletId = MobileGatewayManager.INSTANCE.cardEnrollmentService.walletId
        val paymentFilter = PaymentFilter(amount)
        val deviceRequest = PaymentTokenRequest(
            digitalCardId,
            walletId,
            thalesAccessToken,
            paymentFilter
        )
        // The repository's response is ignored, so success or failure is not reported back to the
        // caller.
        nfcRepository.registerDevice(deviceRequest)
    }
}
