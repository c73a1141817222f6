/*
 * Drives a payment amount numpad: key input is sanitized and checked into PaymentNumpadState, and
 * a continue action checks the amount against a minimum before loading payment options. onAction
 * sends continue clicks to validateAmount and key input to updateAmount. On a valid continue the
 * button shows loading, then a coroutine may run BNPL discovery, fetches rewards and installments
 * for the QR value and amount, and sorts them for the merchant. It then stores them in the shared
 * MODOPagosSource session, flags accounts short of funds, re-enables the button and sends
 * PaymentValidated.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.domain.usecase.FetchRewardsAndInstallmentsUseCase
import com.cynorix.main.domain.usecase.ProcessBNPLDiscoveryUseCase
import com.cynorix.main.domain.usecase.SortPaymentMethodUseCase
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

internal class PaymentNumpadViewModel(
    private val fetchRewardsAndInstallmentsUseCase: FetchRewardsAndInstallmentsUseCase,
    private val sortPaymentMethodUseCase: SortPaymentMethodUseCase,
    private val processBNPLDiscoveryUseCase: ProcessBNPLDiscoveryUseCase
) : BaseViewModel<PaymentNumpadState, PaymentNumpadEvent>() {

    override fun getInitialState(): PaymentNumpadState = PaymentNumpadState()

    fun onAction(action: PaymentNumpadActions) {
        when (action) {
            is PaymentNumpadActions.OnContinueClicked -> validateAmount(action.payment)
            is PaymentNumpadActions.OnKeyboardInteraction -> updateAmount(action.value)
        }
    }

    /**
     * Sets insufficientFunds on every Account in the session list, for example balance 100 against
     * total 150 gives true; a null balance gives false.
     */
    internal fun checkFounds(totalAmount: Double) {
        val accounts = MODOPagosSource.session.lsPaymentMethods.filterIsInstance<Account>()
        accounts.forEach { account ->
            account.insufficientFunds = account.balance?.let { balance ->
                balance.toDouble() < totalAmount
            } ?: false
        }
    }

    private fun processRewardsAndPaymentMethods(qrValue: String, amount: String) {
        viewModelScope.launch {
            // Runs before the session list is replaced, so the LOAN check sees the methods already
            // in the session.
            checkAndProcessBNPLDiscoveryIfNeeded()
            val paymentTypes = fetchRewardsAndInstallmentsUseCase(qrValue, amount)
            MODOPagosSource.session.lsPaymentMethods =
                sortPaymentMethodUseCase(paymentTypes, MODOPagosSource.session.idMerchant)
            // Must follow the list replacement so the flags land on the new Account objects; an
            // unparsable amount counts as 0.0.
            checkFounds(totalAmount = amount.toDoubleOrNull() ?: 0.0)
            updateState(currentUiState.copy(isButtonLoading = false, isButtonEnabled = true))
            sendEvent(PaymentNumpadEvent.PaymentValidated)
        }
    }

    private fun updateAmount(newAmount: String) {
        // Leading zeros are dropped, so "007" becomes "7" and "0.5" becomes ".5"; an all-zero or
        // empty input falls back to a decoded default.
        val sanitizedAmount = newAmount.trimStart('0').ifEmpty { StringDecoder.decode("GsxtW") }
        // Input matching neither pattern leaves the state untouched, so that keystroke is ignored.
        if (Regex(StringDecoder.decode("Gsxte")).matches(sanitizedAmount) ||
            Regex(StringDecoder.decode("Gsxtg")).matches(sanitizedAmount)
        ) {
            // The button is enabled only when the amount parses above zero; each accepted edit
            // hides the tooltip.
            updateState(
                currentUiState.copy(
                    isTooltipVisible = false,
                    isButtonEnabled = (sanitizedAmount.toDoubleOrNull() ?: 0.0) > 0.0,
                    amount = sanitizedAmount
                )
            )
        }
    }

    private fun validateAmount(payment: Payment) {
        val amount = uiState.value.amount
        // Only amounts above 5.0 proceed, so "5" shows the tooltip while "5.01" starts loading;
        // unparsable text counts as 0.0.
        if ((uiState.value.amount.toDoubleOrNull() ?: 0.0) > 5.0) {
            AnalyticsHelper.eventProperty.amount = amount.toDoubleOrNull()
            AnalyticsHelper.logEventByName(StringDecoder.decode("GsxtK"))
            // The button stays disabled while loading until processRewardsAndPaymentMethods
            // enables it again.
            updateState(
                currentUiState.copy(
                    isButtonLoading = true,
                    isTooltipVisible = false,
                    isButtonEnabled = false
                )
            )
            processRewardsAndPaymentMethods(payment.qrValue, amount)
        } else {
            updateState(
                currentUiState.copy(
                    isTooltipVisible = true
                )
            )
        }
    }

    /**
     * Checks if BNPL (Buy Now Pay Later) needs to be processed and triggers the process if conditions are met.
     *
     * This function determines whether the service provides a loan payment type and whether the payment methods
     * lack a loan option. If the service supports loans and no loan method is present, it calls the UseCase
     * required to process BNPL.
     */
    internal suspend fun checkAndProcessBNPLDiscoveryIfNeeded() {
        // A null list of supported types counts as no loan service.
        val hasLoanService =
            MODOPagosSource.session.qrResponse.supportedPaymentTypes?.contains(PaymentMethod.LOAN)
                ?: false

        val hasLoan =
            MODOPagosSource.session.lsPaymentMethods.any { it.type == PaymentMethod.LOAN }

        // Discovery runs only when the service supports LOAN and the current methods hold no LOAN
        // entry.
        if (hasLoanService)
            if (!hasLoan)
                processBNPLDiscoveryUseCase()
    }
}
