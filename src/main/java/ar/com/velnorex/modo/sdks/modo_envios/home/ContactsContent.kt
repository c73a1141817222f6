/*
 * Picks which header or placeholder to draw inside a lazy list item of the home contacts section,
 * from the view state and view model queries. The branches are tried in order and the first match
 * wins. A reload prompt shows when loading failed with no contacts or when permission is needed.
 * An empty state shows when there are no contacts or the filter or search found nothing. Otherwise
 * a title for other contacts shows when that list is not empty. contactsState.value is read on
 * each recomposition, so state changes re-run the choice.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.EmptyContactsState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.OtherContactsListTitle
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ReloadPhoneContacts

@Composable
internal fun LazyItemScope.ContactsContent(
    viewModel: HomeViewModel,
    themeProvider: ThemeProvider,
    context: Context,
    contactsState: State<HomeViewState>
) {
    // The permission check comes before the emptiness checks, so when both hold the reload prompt
    // shows instead of the empty state.
    when {
        (contactsState.value.contactsError != null && viewModel.hasNoContacts()) ||
                viewModel.needsContactPermission.value -> {
            ReloadPhoneContacts(
                themeProvider = themeProvider,
                viewModel = viewModel,
                screenState = contactsState.value,
                context = context,
            )
        }

        viewModel.hasNoContacts() ||
                viewModel.hasEmptyFilterResult() ||
                contactsState.value.isEmptySearchResult() ->
            EmptyContactsState(
                themeProvider = themeProvider,
                viewModel = viewModel,
                contactsState = contactsState.value,
            )

        // If no branch matches, this item emits nothing.
        !viewModel.hasEmptyOtherContactsResult() ->
            OtherContactsListTitle(themeProvider = themeProvider)
    }
}
