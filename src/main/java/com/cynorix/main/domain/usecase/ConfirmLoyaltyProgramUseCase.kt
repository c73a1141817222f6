/*
 * Wraps WalletRepository.postLoyaltyPaymentIntentConfirm as an invokable use case. It forwards the
 * confirm request unchanged and returns the repository's ResponseResult, the same response type as
 * AcceptLoyaltyProgramUseCase.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentConfirmRequest
import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentResponse
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository

class ConfirmLoyaltyProgramUseCase(private val walletRepository: WalletRepository) {
    suspend operator fun invoke(
        loyaltyPaymentIntentConfirmRequest: LoyaltyPaymentIntentConfirmRequest,
    ): ResponseResult<LoyaltyPaymentIntentResponse> = walletRepository.postLoyaltyPaymentIntentConfirm(loyaltyPaymentIntentConfirmRequest)
}
