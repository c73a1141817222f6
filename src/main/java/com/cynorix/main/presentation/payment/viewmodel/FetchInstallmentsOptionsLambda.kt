/*
 * Fetches installment options for a payment and applies them to the view model. The request type
 * comes from the session QR response. On success, the result is fed plan by plan into the view
 * model. The finished flag is raised whether or not the request succeeded, so observers stop
 * waiting.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.domain.usecase.InstallmentsTypes
import com.cynorix.main.main.MODOPagosSource

/**
 * Lambda helper that fetches installments options using the configured UseCase
 * and processes each financing plan.
 */
internal class FetchInstallmentsOptionsLambda(
    private val viewModel: PaymentMethodsProcessingViewModel,
    private val payment: Payment
) : suspend () -> Unit {

    override suspend fun invoke() {
        // LOAN support takes precedence: a QR that lists LOAN and also has financing enabled still
        // requests INSTALLMENTS_OPTIONS, and one with neither sends NONE.
        val type = when {
            MODOPagosSource.session.qrResponse.supportedPaymentTypes?.contains(PaymentMethod.LOAN) == true ->
                InstallmentsTypes.INSTALLMENTS_OPTIONS
            MODOPagosSource.session.qrResponse.installmentsFinancingEnable ->
                InstallmentsTypes.INSTALLMENTS_FINANCING_PLANS
            else ->
                InstallmentsTypes.NONE
        }
        val result = viewModel.getInstallmentsUseCase(
            type,
            InstallmentsRequest(
                payment.qrValue,
                payment.totalAmount
            )
        )
        if (result.isSuccessful) {
            // Old installments are cleared only on success, so a failed request keeps the previous
            // ones.
            viewModel.removePreviousInstallments()
            (result.response as InstallmentsOptionsResponse?)?.let {
                it.installmentsOptions.forEach { option ->
                    viewModel.processFinancingPlan(option)
                }
                viewModel.enableCardsDependingOnFinancingPlans(it.installmentsOptions)
                viewModel.removeLoanPaymentMethodIfThereAreNoInstallmentsOptions()
            }
        }

        viewModel._getInstallmentsHasFinished.value = true
    }
}
