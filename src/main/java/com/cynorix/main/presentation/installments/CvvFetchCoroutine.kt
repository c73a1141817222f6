/*
 * Fetches the card's CVV through the view model's use case and turns the outcome into a navigation
 * or error event. Either way, the state is then reset with the button enabled and the adding flag
 * cleared.
 */
package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.domain.usecase.GetCvvUseCase

suspend fun fetchCvv(viewModel: InstallmentsSelectorViewModel, cardId: String, cardToken: String, card: CardsCard) {
    try {
        // Success passes the CVV and padding forward, while CvvNotAvailable passes the card
        // instead. If no installment is selected, neither branch emits anything.
        when (val cvvResult = viewModel.getCvvUseCase(cardId, cardToken)) {
            is GetCvvUseCase.CvvResult.Success -> {
                // CVV obtenido exitosamente, proceder a la siguiente pantalla
                viewModel.currentUiState.selectedInstallment?.let { installment ->
                    viewModel.emitUiEvent(
                        InstallmentsSelectorEvent.NavigateToNextScreen(
                            installment,
                            cvvResult.cvv,
                            cvvResult.padding
                        )
                    )
                }
            }
            is GetCvvUseCase.CvvResult.CvvNotAvailable -> {
                // CVV no disponible, usar la navegación actual
                viewModel.currentUiState.selectedInstallment?.let { installment ->
                    viewModel.emitUiEvent(
                        InstallmentsSelectorEvent.NavigateToCvv(
                            card,
                            installment
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        // A null exception message falls back to a fixed text.
        viewModel.emitUiEvent(InstallmentsSelectorEvent.OnError(e.message ?: "Error getting CVV"))
    } finally {
        // Runs after success, no-op or failure alike.
        viewModel.updateState(
            viewModel.currentUiState.copy(
                isButtonEnabled = true,
                isAddingInstallment = false
            )
        )
    }
}
