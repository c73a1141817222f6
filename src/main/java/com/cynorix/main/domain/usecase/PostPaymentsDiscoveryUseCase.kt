/*
 * Passes a payments discovery request straight to WalletRepository and hands the caller its Flow
 * of rewards responses without changing it.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.flow.Flow

internal class PostPaymentsDiscoveryUseCase (
    private val walletRepository: WalletRepository
) {
    operator fun invoke(paymentsDiscoveryRequest: PaymentsDiscoveryRequest): Flow<RewardsResponse> {
        return walletRepository.postPaymentsDiscovery(paymentsDiscoveryRequest)
    }

}
