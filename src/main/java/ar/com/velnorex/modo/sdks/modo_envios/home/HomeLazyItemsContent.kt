/*
 * Renders the top of the home screen from inside a lazy list item: the frequent contacts section,
 * the main actions, the contact search bar and the chips that switch between phone and bank
 * contacts. Everything is read from the passed State holders, so changes to homeState,
 * isLoadingState or either contact list recompose the parts that read them. User actions are not
 * handled here. Each one is wrapped in a small callback object that calls the HomeViewModel or one
 * of the passed lambdas. The clear-search callback is remembered with the isLoadingState holder as
 * its key, so the same ShowLoaderSetter survives recompositions unless a different holder is
 * passed. While isLoadingState is true, only the search bar, the chips and any main-actions reload
 * box stay visible.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.chip.Chip
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitle
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBar
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBarVariant
import ar.com.velnorex.modo.sdks.design_system.components.reloadbox.ReloadBox
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.MainAction
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ShowListActions
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

import app.strings.StringDecoder

/**
 * This is an extension on LazyItemScope, so it is called from a lazy list item block. It emits up
 * to two ResponsiveContainer blocks in order. The first depends on loading and error state, and
 * the second is always emitted.
 */
@Composable
fun LazyItemScope.HomeLazyItemsContent(
    themeProvider: ThemeProvider,
    isLoadingState: MutableState<Boolean>,
    homeState: State<HomeViewState>,
    reloadMessage: String,
    viewModel: HomeViewModel,
    onContactSelected: (Contact) -> Unit,
    analytics: HomeAnalytics,
    searchHint: String,
    onActionClick: (MainAction) -> Unit,
    focusManager: FocusManager,
    contactsState: State<List<Contact>>,
    bankContactsState: State<List<Contact>>
) {
    /**
     * Frequent contacts block
     * renders the frequent contacts section when its response has no error, or a reload box
     * when the error can be retried; other errors render nothing
     */
    // Hidden while isLoadingState is set
    if (!isLoadingState.value) {
        // A null frequentContacts response also yields a null error, so the section renders before
        // any response has arrived. FrequentContactsSection receives the whole homeState holder
        // rather than a snapshot of it.
        val frequentContactsError = homeState.value.frequentContacts?.serviceError

        // just render content if frequent contacts response has no error
        if (frequentContactsError == null) {

            // SECTION FREQUENT CONTACTS
            ResponsiveContainer(
                verticalPadding = themeProvider.spacing.regular,
                centered = true,
                background = themeProvider.colors.backgroundLight,
                content = FrequentContactsSection(
                    homeState = homeState,
                    onContactSelected = onContactSelected,
                    analytics = analytics
                )
            )
        } else if (ErrorHelper.shouldShowReloadBox(frequentContactsError)) {

            // Reload block
            ResponsiveContainer(
                verticalPadding = themeProvider.spacing.regular,
                background = themeProvider.colors.backgroundLight,
                content = FrequentContactsReloadLambda(
                    reloadMessage = reloadMessage,
                    homeState = homeState,
                    viewModel = viewModel,
                )
            )
        }
    }

    /**
     * Main component block rendered
     * - Main actions list, or a reload box when loading them failed
     * - Input search bar used to search contacts
     * - Chips to switch between phone contacts and bank contacts
     */
    ResponsiveContainer(
        background = themeProvider.colors.backgroundLight,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(themeProvider.colors.backgroundLight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Add spacer
                Spacer(modifier = Modifier.height(themeProvider.spacing.regular))

                // SECTION MAIN ACTIONS
                val mainActionsError = homeState.value.mainActions?.serviceError
                // This follows the same error, reload-or-nothing choice as the frequent contacts
                // block. Unlike there, the reload box is not hidden by isLoadingState. A null
                // mainActions response reaches the else branch and lists no actions.
                if (mainActionsError != null) {
                    // If ErrorHelper declines a reload box for this error, the main actions
                    // section stays empty, but the search bar and chips below still render.
                    if (ErrorHelper.shouldShowReloadBox(mainActionsError)) {
                        // Tapping runs LoadMainActionsAction on the view model. The enabled flag
                        // takes homeState.isLoadingMainActions as read during this composition,
                        // and the padding is fixed at 80 dp.
                        ReloadBox(
                            text = searchHint,
                            onClick = LoadMainActionsAction(viewModel),
                            enabled = homeState.value.isLoadingMainActions,
                            padding = 80.dp,
                        )
                    }
                } else {
                    // Hidden while isLoadingState is set
                    if (!isLoadingState.value) {
                        // The action list, the spacer and the your-contacts divider title appear
                        // together. They show only when there is no main-actions error and the
                        // loading flag is off.
                        ShowListActions(
                            themeProvider = themeProvider,
                            actions = homeState.value.mainActions?.items ?: emptyList(),
                            onShowAllClick = MainActionClickHandler(
                                onActionClick = onActionClick,
                                analytics = analytics
                            )
                        )

                        // Add spacer
                        Spacer(modifier = Modifier.height(themeProvider.spacing.regular))

                        // SECTION DIVIDER TITLE
                        DividerTitle(title = stringResource(R.string.label_your_contacts))
                    }
                }

                // SECTION SEARCH BAR
                InputSearchBar(
                    text = homeState.value.searchQuery,
                    onSearchInputChange = SearchQueryChangeLambda(
                        viewModel = viewModel
                    ),
                    placeHolder = stringResource(R.string.hint_search_by_name_or_phone_number),
                    onClearSearchInput = remember(key1 = isLoadingState, calculation = { ShowLoaderSetter(isLoadingState) }),
                    onSearchAction = ClearSearchLambda(focusManager, viewModel, isLoadingState),
                    variant = InputSearchBarVariant.LIGHT
                )

                // Add spacer
                Spacer(modifier = Modifier.height(themeProvider.spacing.regular))


                // SECTION PHONE AND BANKING SEGMENT CONTROL
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        Chip(
                            text = stringResource(
                                R.string.modo_contacts_chip,
                                contactsState.value.size.toString()
                            ),
                            selected = homeState.value.showPhoneContacts,
                            onClick = ToggleContactListsAction(viewModel)
                        )
                        if (viewModel.showBankContacts.value) {
                            // The bank chip and its leading spacer appear only while
                            // viewModel.showBankContacts is true. That flag is read from the view
                            // model, not from homeState.
                            Spacer(modifier = Modifier.width(themeProvider.spacing.xxSmall))

                            // Selection of the two chips comes from the single flag
                            // showPhoneContacts. True selects the phone chip and false selects the
                            // bank chip, so exactly one is selected. Each chip has its own toggle
                            // action object.
                            Chip(
                                text = stringResource(
                                    R.string.bank_contacts_chip,
                                    if (bankContactsState.value.isNotEmpty()) {
                                        // The count is the list size turned into text, as on the
                                        // phone chip. For example, 12 bank contacts put "12" into
                                        // the chip's formatted label.
                                        bankContactsState.value.size.toString()
                                    } else {
                                        // When the bank list is empty, this decoded fixed string
                                        // goes into the label in place of a count.
                                        StringDecoder.decode("GMVG")
                                    }
                                ),
                                selected = !homeState.value.showPhoneContacts,
                                onClick = ToggleContactListsButtonAction(viewModel)
                            )
                        }
                    }
                )

                // Add spacer
                Spacer(modifier = Modifier.height(themeProvider.spacing.regular))
            }
        }
    )
}
