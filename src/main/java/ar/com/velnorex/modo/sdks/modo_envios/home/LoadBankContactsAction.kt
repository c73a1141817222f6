/*
 * Loads bank contacts into the home view model in two stages and ends by marking bank-contact
 * loading as finished.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Shows the locally stored bank contacts first, then refreshes them from the remote service.
class LoadBankContactsAction(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bankContacts =
            viewModel.getBankContactsUseCase.getLocalBankContacts()
        // An empty local cache is not pushed, so the current list stays on screen until the remote
        // call returns.
        if (bankContacts.isNotEmpty()) {
            viewModel.setBankContacts(bankContacts)
        }
        val result = viewModel.getBankContactsUseCase.fetchRemoteBankContacts()
        // After a successful fetch, the list is read again from local storage rather than taken
        // from result.item, which is only checked for null here.
        if (result.isSuccess && result.item != null) {
            val newBankContacts =
                viewModel.getBankContactsUseCase.getLocalBankContacts()
            viewModel.setBankContacts(newBankContacts)
        }
        result.error?.let {
            viewModel._uiState.update { state -> state.copy(bankContactsError = it) }
        }
        // Runs after both a successful fetch and a reported error, so the bank loader stops either
        // way.
        viewModel._uiState.update { state -> state.copy(isLoadingBankContacts = false) }
    }
}
