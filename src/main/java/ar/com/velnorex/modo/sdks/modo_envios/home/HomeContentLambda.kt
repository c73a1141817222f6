/*
 * Renders the status area under the contact list. It shows a loader while either contact list is
 * loading, or else a centered message explaining why no contacts appear, or nothing at all. The
 * message is chosen first from the view model's emptiness checks and the view state's
 * showPhoneContacts flag. The column then decides between the loader and that message.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.Loader

internal class HomeContentLambda(
    private val viewModel: HomeViewModel,
    private val viewState: HomeViewState,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        // Branches are checked top to bottom and the first match wins. The first two apply only
        // when the list is empty and this is not an empty search result. For example,
        // showPhoneContacts true, hasNoContacts true and no empty search result gives
        // no_contacts_on_device_to_validate.
        @StringRes val text = when {
            viewModel.hasNoContacts() &&
                    !viewState.isEmptySearchResult() &&
                    viewState.showPhoneContacts -> R.string.no_contacts_on_device_to_validate

            viewModel.hasNoBankContacts() &&
                    !viewState.isEmptySearchResult() &&
                    !viewState.showPhoneContacts -> R.string.no_bank_contacts_saved

            // Because && binds tighter than ||, this reads as: phone view with an empty filter
            // result, or bank view with an empty bank filter result.
            viewState.showPhoneContacts && viewModel.hasEmptyFilterResult() ||
                    !viewState.showPhoneContacts && viewModel.hasEmptyFilterBankContactResult() -> R.string.empty_contacts_query_result

            else -> null
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = themeProvider.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when {
                // Loading wins over any chosen message, so no text appears until both loading
                // flags are false.
                viewState.isLoadingContacts || viewState.isLoadingBankContacts -> {
                    Spacer(modifier = Modifier.height(themeProvider.spacing.medium))
                    Loader()
                }

                // When text is null, only the empty padded column is drawn.
                text != null -> {
                    Spacer(modifier = Modifier.height(themeProvider.spacing.medium))
                    Text(
                        text = stringResource(id = text),
                        style = themeProvider.typography.overLineMRegular,
                        textAlign = TextAlign.Center,
                        color = themeProvider.colors.textLight
                    )
                }
            }
        }
    }
}
