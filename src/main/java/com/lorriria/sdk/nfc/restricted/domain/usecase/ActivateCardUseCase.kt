/*
 * Activates a card on the backend. It reads the wallet id from the mobile gateway's enrollment
 * service and combines it with the card id, access token and bank id into a BankTokenRequest sent
 * through updateDevice. The result is only logged, not returned.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import app.strings.StringDecoder
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.lorriria.sdk.nfc.restricted.data.model.BankTokenRequest
import com.lorriria.sdk.nfc.restricted.data.repository.ApiRepository
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger

class ActivateCardUseCase(private val nfcRepository: ApiRepository) {

    companion object {
        private val tag: String? = ActivateCardUseCase::class.simpleName
    }

    suspend fun activateCard(digitalCardId: String, accessToken: String, bankId: String) {
        val walletId = MobileGatewayManager.INSTANCE.cardEnrollmentService.walletId
        val request = BankTokenRequest(digitalCardId, walletId, accessToken, bankId)
        val walletResponse = nfcRepository.updateDevice(request)
        // Both branches log at the same level. An unsuccessful response is not thrown or returned,
        // so callers cannot tell activation failed.
        if (walletResponse.isSuccessful) {
            NfcLogger.a(tag, StringDecoder.decode("GC5m") + digitalCardId)
        } else {
            NfcLogger.a(tag, StringDecoder.decode("GC5j") + walletResponse.error)
        }
    }
}
