/*
 * Refreshes reward and installment data for a card BIN and amount. It first clears the rewards and
 * every card's or loan's installments held in the shared session, then fetches rewards and
 * installments concurrently on the IO dispatcher, and passes each result to the use case, rewards
 * first.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class FetchRewardsAndInstallmentsLambda(
    private val scope: CoroutineScope,
    private val useCase: FetchRewardsAndInstallmentsUseCase,
    private val bin: String,
    private val amount: Double,
) {
    suspend operator fun invoke() {
        MODOPagosSource.session.lsRewards.clear()
        MODOPagosSource.session.lsPaymentMethods.forEach {
            if (it is CardsCard)
                it.installments?.clear()
            else if (it is Loan) {
                it.installments?.clear()
            }

        }
        val rewards = scope.async(Dispatchers.IO) {
            // If the rewards fetch fails, the result becomes null instead of throwing; installment
            // failures are not caught here.
            kotlin.runCatching { useCase.fetchRewards(bin, amount) }.getOrNull()
        }
        val installments = scope.async(Dispatchers.IO) {
            useCase.fetchInstallments(bin, amount)

        }
        useCase.processRewards(rewards.await())
        useCase.processInstallments(installments.await())
    }
}
