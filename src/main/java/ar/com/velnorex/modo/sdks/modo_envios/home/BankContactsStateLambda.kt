/*
 * Picks the status row shown below the bank contacts. It shows a reload view when loading failed
 * and the list is empty, an empty-state view when there is nothing to show, and otherwise nothing.
 * The State value is read on each composition, and that snapshot is passed on with the view model
 * and theme.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.EmptyContactsState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeScreenState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ReloadBankContacts

// Composable Lambdas
class BankContactsStateLambda(
    private val viewModel: HomeViewModel,
    private val themeProvider: ThemeProvider,
    private val state: State<HomeScreenState>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Show error and try again button if no bank contacts and error
        if (
            state.value.bankContactsError != null &&
            viewModel.hasNoBankContacts()
        ) {
            ReloadBankContacts(
                themeProvider = themeProvider,
                viewModel = viewModel,
                state = state.value,
            )
        } else if (
            viewModel.hasNoBankContacts() ||
            viewModel.hasEmptyFilterBankContactResult() ||
            state.value.isEmptySearchResult
        ) {
            // This branch is reached when the error-with-empty-list case does not hold. An error
            // with contacts present still lands here only if a filter or search came back empty.
            EmptyContactsState(
                themeProvider = themeProvider,
                viewModel = viewModel,
                state = state.value,
            )
        }
    }
}
