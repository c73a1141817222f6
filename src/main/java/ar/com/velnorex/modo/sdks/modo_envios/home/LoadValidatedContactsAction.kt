/*
 * Loads validated device contacts into the home view model, writing them through
 * updateContactsState instead of setting the state directly.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Shows the locally stored validated contacts first, then refreshes them from the remote service.
class LoadValidatedContactsAction(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val validatedDeviceContacts =
            viewModel.getValidatedDeviceContactsUseCase.getLocalValidatedContacts()
        // An empty local result is skipped, so the screen keeps its current contacts until the
        // remote fetch returns.
        if (validatedDeviceContacts.isNotEmpty()) {
            viewModel.updateContactsState(validatedDeviceContacts)
        }
        val result = viewModel.getValidatedDeviceContactsUseCase.fetchRemoteValidatedContacts()
        // On success, the refreshed list is read again from local storage, not taken from
        // result.item.
        if (result.isSuccess && result.item != null) {
            val newValidatedContacts =
                viewModel.getValidatedDeviceContactsUseCase.getLocalValidatedContacts()
            viewModel.updateContactsState(newValidatedContacts)
        }
        // A reported error is stored in the same state update that sets isLoadingContacts to
        // false, so the screen leaves loading and can show the error.
        result.error?.let {
            viewModel._uiState.update { state -> state.copy(isLoadingContacts = false, contactsError = it) }
        }
    }
}
