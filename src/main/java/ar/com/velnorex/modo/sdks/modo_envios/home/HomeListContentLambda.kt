/*
 * Builds the lazy list body of the home screen from captured state holders, the view model and
 * callbacks. A header item always comes first. The showPhoneContacts flag then picks one of two
 * branches: phone contacts, a contacts section and other contacts; or bank contacts followed by
 * their status row. State values are read when invoke runs, so the rows follow whatever snapshot
 * is current then, and each multi-item list is keyed by contact id.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.BankContactItem
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeScreenState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.OtherContactItem
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.PhoneContactItem
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

import app.strings.StringDecoder

// Lambdas
class HomeListContentLambda(
    private val viewModel: HomeViewModel,
    private val themeProvider: ThemeProvider,
    private val showPhoneContactsState: MutableState<HomeScreenState>,
    private val homeScreenState: State<HomeScreenState>,
    private val searchQuery: String,
    private val onItemClick: (Contact) -> Unit,
    private val analytics: HomeAnalytics,
    private val secondaryText: String,
    private val onOtherContactClick: (Contact) -> Unit,
    private val focusManager: FocusManager,
    private val phoneContactsState: State<List<Contact>>,
    private val bankContactsState: State<List<Contact>>,
    private val onPhoneContactClick: (Contact) -> Unit,
    private val context: Context,
    private val onBankContactClick: (Contact) -> Unit,
) : Function1<LazyListScope, Unit> {

    /**
     * Called with the LazyListScope of a lazy list. The order of the item and items calls below is
     * the order in which the rows appear.
     */
    override fun invoke(scope: LazyListScope) {
        // The header is added before the branch, so it stays at the top in both layouts.
        scope.item {
            HomeLazyItemsContent(
                themeProvider = themeProvider,
                showPhoneContactsState = showPhoneContactsState,
                homeScreenState = homeScreenState,
                searchQuery = searchQuery,
                viewModel = viewModel,
                onItemClick = onItemClick,
                analytics = analytics,
                secondaryText = secondaryText,
                onOtherContactClick = onOtherContactClick,
                focusManager = focusManager,
                phoneContactsState = phoneContactsState,
                bankContactsState = bankContactsState,
            ).invoke(this)
        }
        // Phone contacts items
        if (homeScreenState.value.showPhoneContacts) {
            // Keys by contact id so rows keep their identity and per-item state when the list
            // changes. Ids must be unique across the whole lazy list, other contacts included,
            // because Compose rejects duplicate keys.
            scope.items(
                items = phoneContactsState.value,
                key = { it.id },
            ) { phoneContact ->
                PhoneContactItem(
                    contact = phoneContact,
                    themeProvider = themeProvider,
                    onItemClick = onItemClick,
                    analytics = analytics,
                    viewModel = viewModel,
                    onPhoneContactClick = onPhoneContactClick
                )
            }
            // Sits between the phone contacts and the other contacts, and is built from the same
            // screen state holder.
            scope.item {
                ContactsContent(
                    viewModel = viewModel,
                    themeProvider = themeProvider,
                    context = context,
                    state = homeScreenState,
                ).invoke(this)
            }
            // Other contacts list
            scope.items(
                items = if (homeScreenState.value.searchQuery != StringDecoder.decode("GMVP")) {
                    // When the query in state differs from the decoded constant, the view model's
                    // filtered list is shown. Otherwise the unfiltered otherContacts from state is
                    // used.
                    viewModel.filteredOtherContacts
                } else {
                    homeScreenState.value.otherContacts
                },
                key = { it.id })
            { otherContact ->
                OtherContactItem(
                    contact = otherContact,
                    themeProvider = themeProvider,
                    onItemClick = onItemClick,
                    analytics = analytics
                )
            }
        } else {
            // Bank contacts
            if (bankContactsState.value.isNotEmpty() && viewModel.showBankContacts.value) {
                // Bank rows appear only when the list is non-empty and the view model's
                // showBankContacts flag is true. If either check fails, only the status row below
                // is left.
                scope.items(
                    items = bankContactsState.value,
                    key = { it.id },
                ) { bankContact ->
                    BankContactItem(
                        contact = bankContact,
                        themeProvider = themeProvider,
                        viewModel = viewModel,
                        onBankContactClick = onBankContactClick
                    )
                }
            }

            // Added even when no bank rows are shown, so the error or empty-state view can render
            // for an empty list. It may emit nothing.
            scope.item {
                BankContactsStateLambda(
                    viewModel, themeProvider, homeScreenState
                ).invoke(this)
            }
        }
    }
}
