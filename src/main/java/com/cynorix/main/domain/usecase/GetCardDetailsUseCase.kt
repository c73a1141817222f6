/*
 * Returns the repository's flow of details for the given card id without touching the session.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.cards.CardDetails
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent

internal class GetCardDetailsUseCase(private val walletRepository: WalletRepository) : KoinComponent {
    operator fun invoke(cardId: String): Flow<CardDetails> = walletRepository.getCardDetails(cardId)
}
