/*
 * Deletes a bank contact through the view model's use case and shows the outcome as a snackbar
 * message in the home UI state. The contact is removed from the list only when the result is
 * successful and carries an item.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import kotlinx.coroutines.flow.update

internal suspend fun deleteBankContact(
	viewModel: HomeViewModel,
	contact: BankContact,
	successMessage: String,
	errorMessage: String,
) {
	val result = viewModel.deleteBankContactUseCase(
		contact.id
	)
	if (result.isSuccess) {
		// A successful result whose item is null leaves both the state and the list untouched.
		result.item?.let {
			viewModel._uiState.update {
				it.copy(
					snackBarMessage = successMessage,
					variant = SnackBarVariants.Success
				)
			}
			// Rebuilt from the UI state's list, dropping every entry whose id matches the deleted
			// one.
			viewModel.bankContacts = viewModel._uiState.value.bankContacts.filter {
				it.id != contact.id
			}
		}
	}

	val error = result.error
	if (error != null) {
		// Uses the error's ui title when present, otherwise the caller's errorMessage.
		viewModel._uiState.update { homeViewState ->
			homeViewState.copy(
				snackBarMessage = error.errorDetails?.ui?.title ?: errorMessage,
				variant = SnackBarVariants.Error
			)
		}
	}

	viewModel.clearSnackBarMessage()
}
