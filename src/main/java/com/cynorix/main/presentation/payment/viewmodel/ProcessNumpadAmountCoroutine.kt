package com.cynorix.main.presentation.payment.viewmodel

/**
 * Coroutine that processes the amount input on the numpad.
 * - Runs the BNPL discovery check if needed, then fetches rewards and installments
 * - Then checks if the user has enough funds, then sorts payment methods
 * - Finally emits a navigation event or an error event, and always clears the loading state.
 */
class ProcessNumpadAmountCoroutine(
    private val viewModel: PaymentNumpadViewModel,
    private val paymentId: String,
    private val amountText: String
) {

    /**
     * Every path clears the loading flag in finally, whether it navigates or reports an error.
     */
    suspend operator fun invoke() {
        try {
            viewModel.checkAndProcessBNPLDiscoveryIfNeeded()

            // A non-numeric amountText throws NumberFormatException here, which becomes an OnError
            // event.
            viewModel.fetchRewardsAndInstallmentsUseCase(
                paymentId = paymentId,
                amount = amountText.toDouble()
            )

            viewModel.checkFounds(amountText.toDouble())
            viewModel.sortPaymentMethodUseCase()

            viewModel.emitUiEvent(PaymentNumpadEvent.NavigateToNextScreen)
        } catch (e: Exception) {
            // Exceptions without a message still produce a non-null error text.
            val msg = e.message ?: "An error occurred"
            viewModel.emitUiEvent(PaymentNumpadEvent.OnError(msg))
        } finally {
            viewModel.updateState(
                viewModel.currentUiState.copy(showLoading = false)
            )
        }
    }
}
