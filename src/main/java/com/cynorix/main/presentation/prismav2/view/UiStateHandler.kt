/*
 * Turns each state emitted by the polling view model into fragment actions. The initial state sets
 * up the view and starts polling for the payment intention. A successful response with no due
 * entries fills in the payment's amount, installments and labels, then navigates to confirmation.
 * Errors are shown by the fragment, and loading states are ignored.
 */
package com.cynorix.main.presentation.prismav2.view

import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.utils.InstallmentUtils

class UiStateHandler(private val fragment: PaymentPrismaV2Fragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        // Any value that is not a UiState throws ClassCastException here, because the observer is
        // typed Any? and the check happens only at runtime.
        val uiState = state as UiState<*>
        val paymentId = fragment.payment.idIntention
        when (uiState) {
            is UiState.Init -> {
                fragment.setUpComponent()
                // Polling starts only after the component is set up, and it uses the fragment's
                // interval and attempt limit instead of the view model's defaults.
                fragment.paymentPrismaV2ViewModel.loopPaymentPrismaV2(
                    paymentId,
                    fragment.ptmPollingInterval,
                    fragment.ptmPollingMaxAttempts,
                )
            }

            is UiState.Loading -> {
                // No-Op
            }

            is UiState.Success<*> -> {
                val response = uiState as UiState.Success<IntentionsResponse>
                // A success with a non-empty due list leaves the payment unchanged and does not
                // navigate.
                if(response.data.due.isEmpty()){
                    fragment.payment.totalAmount = response.data.totalAmount
                    // The QR value comes from the navigation arguments, not from the response.
                    fragment.payment.qrValue = fragment.safeArgs.payment.qrValue
                    fragment.payment.installment = Installments(
                        quantity = response.data.installments.quantity,
                        amount = response.data.installments.amount,
                        realQuantity = response.data.installments.realQuantity,
                        totalFinancialCost = response.data.installments.totalFinancialCost,
                        annualNominalRate = response.data.installments.annualNominalRate
                    )
                    val tcf = response.data.installments.totalFinancialCost
                    // The CF/TEA label needs only the total financial cost, while the
                    // interest-rate label also needs the annual nominal rate. With tcf null
                    // neither label is set, and with tea null only the first one is.
                    if (tcf != null) {
                        val tea = response.data.installments.annualNominalRate
                        fragment.payment.cfTeaLabel =
                            InstallmentUtils(fragment.requireActivity()).getCfTeaLabel(
                                tcf,
                                fragment.safeArgs.payment.method?.type
                            )
                        if (tea != null) {
                            fragment.payment.teaTnaLabel =
                                InstallmentUtils(fragment.requireActivity()).getInterestRateLabel(
                                    tcf,
                                    tea,
                                    fragment.safeArgs.payment.method?.type,
                                    null
                                )
                        }
                    }

                    // The whole updated payment goes to confirmation with isPrismaV2 set to true.
                    val action = PaymentPrismaV2FragmentDirections
                        .actionFragmentPaymentPrismaV2ToFragmentConfirm(
                            fragment.payment,
                        )
                        .setIsPrismaV2(true)

                    fragment.navigate(action)
                }
            }

            is UiState.Error -> fragment.showError(uiState.errorModel)
        }
    }
}
