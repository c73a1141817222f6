/*
 * Wraps WalletRepository.postLoyaltyPaymentIntent as an invokable use case. Calling the instance
 * with a request forwards it unchanged and returns the repository's ResponseResult as is.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentRequest
import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentResponse
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository

class AcceptLoyaltyProgramUseCase(private val walletRepository: WalletRepository) {
    suspend operator fun invoke(
        loyaltyPaymentIntentRequest: LoyaltyPaymentIntentRequest,
    ): ResponseResult<LoyaltyPaymentIntentResponse> = walletRepository.postLoyaltyPaymentIntent(loyaltyPaymentIntentRequest)
}
