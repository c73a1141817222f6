/*
 * Unlinks a digital card from the current wallet by sending the card id and the gateway's wallet
 * id to removeDevice. The response is discarded, so callers see no outcome.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.lorriria.sdk.nfc.restricted.data.model.DigitalCardWalletRequest
import com.lorriria.sdk.nfc.restricted.data.repository.ApiRepository

class DeleteCardUseCase(private val nfcRepository: ApiRepository) {

    suspend fun deleteCard(digitalCardId: String) {
        val walletId = MobileGatewayManager.INSTANCE.cardEnrollmentService.walletId
        val deviceRequest = DigitalCardWalletRequest(digitalCardId, walletId)
        nfcRepository.removeDevice(deviceRequest)
    }
}
