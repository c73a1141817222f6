/*
 * Exposes the repository's BNPL discovery stream unchanged; both the emitted list and its items
 * may be null.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.loan.BNPLDiscoveryItemResponse
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.flow.Flow

internal class GetBNPLDiscoveryUseCase(private val walletRepository: WalletRepository) {
    operator fun invoke(): Flow<List<BNPLDiscoveryItemResponse?>?> {
        return walletRepository.getBNPLDiscovery()
    }
}
