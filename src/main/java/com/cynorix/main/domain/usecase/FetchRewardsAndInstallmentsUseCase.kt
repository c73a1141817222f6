/*
 * Fetches rewards and installment options for a QR value and amount in parallel, then writes the
 * results into the shared MODOPagosSource session. Installments are applied first, then rewards
 * are added. Installment handling follows a fixed order: reset each card's and loan's installment
 * list, attach each option to the method whose id it names, enable or disable credit and debit
 * cards depending on whether any option names them, and finally drop loans left without options.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.single

internal class FetchRewardsAndInstallmentsUseCase(
    private val postPaymentsDiscoveryUseCase: PostPaymentsDiscoveryUseCase,
    private val getInstallmentsUseCase: GetInstallmentsUseCase
) {
    /**
     * coroutineScope waits for both children, so if either request throws, the other is cancelled
     * and the exception propagates before any session state is touched.
     */
    suspend operator fun invoke(qrValue: String, amount: Double) = coroutineScope {
        val rewardsAsync =
            async { fetchRewards(qrValue, amount) }
        val installmentsAsync: Deferred<ResponseResult<InstallmentsOptionsResponse>> = async {
            fetchInstallments(
                qrValue,
                amount
            )
        }
        val rewardsResponse = rewardsAsync.await()
        val installmentsResponse = installmentsAsync.await()

        processInstallments(installmentsResponse)
        processRewards(rewardsResponse)
    }

    /**
     * single() requires the discovery flow to emit exactly one value; an empty flow or a flow with
     * several values makes it throw.
     */
    internal suspend fun fetchRewards(qrValue: String, amount: Double) =
        postPaymentsDiscoveryUseCase(PaymentsDiscoveryRequest(qrValue, amount)).single()

    internal suspend fun fetchInstallments(qrValue: String, amount: Double) =
        getInstallmentsUseCase(
            when {
                // LOAN support takes precedence over the financing flag, and a null
                // supportedPaymentTypes list falls through to the flag check.
                MODOPagosSource.session.qrResponse.supportedPaymentTypes?.contains(PaymentMethod.LOAN) == true -> InstallmentsTypes.INSTALLMENTS_OPTIONS
                MODOPagosSource.session.qrResponse.installmentsFinancingEnable -> InstallmentsTypes.INSTALLMENTS_FINANCING_PLANS
                else -> InstallmentsTypes.NONE
            }, InstallmentsRequest(qrValue, amount)
        )

    /**
     * A failed result leaves the session untouched. On success with no options list, the lists are
     * still reset, so every loan is then removed.
     */
    internal fun processInstallments(installmentsResult: ResponseResult<InstallmentsOptionsResponse>) {
        if (installmentsResult.isSuccessful) {
            MODOPagosSource.session.lsPaymentMethods.filterIsInstance<CardsCard>().forEach {
                it.installments = arrayListOf()
            }

            MODOPagosSource.session.lsPaymentMethods.filterIsInstance<Loan>().forEach {
                it.installments = arrayListOf()
            }

            installmentsResult.response?.installmentsOptions?.let { lsInstallmentsOptions ->
                lsInstallmentsOptions.forEach { financingPlan -> processFinancingPlan(financingPlan) }
                enableCardsDependingOnFinancingPlans(lsInstallmentsOptions)
            }
            removeLoanPaymentMethodIfThereAreNoInstallmentsOptions()
        }
    }

    internal fun processFinancingPlan(financingPlan: InstallmentOption) {
        MODOPagosSource.session.lsPaymentMethods.forEach { paymentMethod ->
            if (paymentMethod.type == PaymentMethod.CREDIT && paymentMethod is CardsCard && paymentMethod.cardId == financingPlan.paymentMethodId) {
                val installments = paymentMethod.installments ?: ArrayList()
                installments.add(financingPlan)
                paymentMethod.installments = installments
                // return@forEach only skips to the next payment method, like continue, so a later
                // method with the same id can still receive the plan.
                return@forEach
            }

            if (paymentMethod.type == PaymentMethod.LOAN && paymentMethod is Loan && paymentMethod.id == financingPlan.paymentMethodId) {
                val installments = paymentMethod.installments ?: ArrayList()
                installments.add(financingPlan)
                paymentMethod.installments = installments
            }
        }
    }

    /**
     * An empty plan list disables every credit and debit card, and cards of other types keep their
     * current enabled value. For example, plans that name only c1 enable c1 and disable debit card
     * c2.
     */
    internal fun enableCardsDependingOnFinancingPlans(financingPlans: List<InstallmentOption>) {
        MODOPagosSource.session.lsPaymentMethods.forEach {
            if (it is CardsCard && (it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT)) {
                it.enabled = financingPlans.any { financingPlan ->
                    financingPlan.paymentMethodId == it.cardId
                }
            }
        }
    }

    internal fun removeLoanPaymentMethodIfThereAreNoInstallmentsOptions() {
        // Matching loans are collected first and removed in a second pass, so the list is not
        // changed while it is being filtered.
        val removeLoans = MODOPagosSource.session.lsPaymentMethods
            .filter { it is Loan && it.installments.isNullOrEmpty() }
        MODOPagosSource.session.lsPaymentMethods.removeAll { it in removeLoans }
    }

    internal fun processRewards(rewardsResponse: RewardsResponse?) {
        // Rewards are appended to the session list, which is not cleared here.
        if (rewardsResponse?.rewards?.isNotEmpty() == true) {
            MODOPagosSource.session.lsRewards.addAll(rewardsResponse.rewards)
        }
    }
}
