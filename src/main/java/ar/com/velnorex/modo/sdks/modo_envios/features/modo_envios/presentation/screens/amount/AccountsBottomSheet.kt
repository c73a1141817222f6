/*
 * Shows the account list in a design-system bottom sheet and records that the account selector was
 * displayed. accountsBottomSheet returns the BottomSheetResponse, which the caller uses to drive
 * the sheet. trackAccountSelectorEvent is a separate extension that the caller invokes when the
 * sheet is shown.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.BottomSheetResponse
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.bottomSheet
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

import org.koin.androidx.compose.get

/**
 * Theme and analytics come from Koin when not passed in. The same theme instance styles both the
 * sheet and its content, and a null account is passed through unchanged.
 */
@Composable
internal fun accountsBottomSheet(
    theme: ThemeProvider = get(),
    analytics: AmountAnalytics = get(),
    uiState: AmountViewState,
    account: SelectorAccount?,
    onAccountSelected: (SelectorAccount) -> Unit
): BottomSheetResponse =
    bottomSheet(
        themeProvider = theme,
        content = {
            AccountListContent(
                uiState = uiState,
                analytics = analytics,
                theme = theme,
                account = account,
                onAccountSelected = onAccountSelected
            )
        }
    )

internal fun AmountAnalytics.trackAccountSelectorEvent() {
    // The displayed flag is set before the event is sent, so the analytics state already marks the
    // accounts as shown when the event goes out.
    setAccountsDisplayed(true)
    sendEvent(Event.ACCOUNT_CHANGER_DISPLAYED)
}
