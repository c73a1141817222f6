/*
 * Gets the wallet id from the MobileGateway enrollment service, pairs it with a card id in a
 * CardWalletRequest, and hands that request to the card repository, returning its response
 * unchanged.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.lorriria.sdk.nfc.restricted.data.model.CardWalletRequest
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.data.repository.CardRepository

class CardEnrollmentUseCase(private val walletRepository: CardRepository) {

    /**
     * Sends the card id together with the current MobileGateway wallet id to the wallet repository.
     */
    suspend fun enrollCard(cardId: String): ApiResponse<Unit> {
        // The id is read on each call, so every request carries the wallet id current at that
        // moment.
        val response = MobileGatewayManager.INSTANCE.getCardEnrollmentService().getWalletId()
        return walletRepository.deleteCard(
                CardWalletRequest(
                    cardId,
                    response
                )
        )
    }
}
