/*
 * Turns each event from the view model's event flow into analytics calls and a navigation step.
 * The amount branch does not use the event's payload. It reads the destinatary and the source
 * account id from the view model's current uiState instead. That works only because the view model
 * writes the destinatary into the state before it emits the event. The other branches open the CBU
 * input screen or hand a service error to ErrorHelper. A null event, which is the flow's starting
 * value, does nothing.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias

import ar.com.velnorex.modo.sdks.modo_envios.transfercbu.ScreenCallbackAdapter
import ar.com.velnorex.modo.sdks.modo_envios.transfercbu.TooltipArgsChecker
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.AliasCBUDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.analytics.TransferToCBUOrAliasAnalytics

import kotlinx.coroutines.flow.FlowCollector

internal class TransferEventCollector(
    private val viewModel: TransferToCbuOrAliasViewModel,
    private val homeAnalytics: HomeAnalytics,
    private val amountAnalytics: AmountAnalytics,
    private val transferAnalytics: TransferToCBUOrAliasAnalytics,
    private val navigate: (Screen) -> Unit
) : FlowCollector<TransferToCbuOrAliasEvent?> {

    override suspend fun emit(event: TransferToCbuOrAliasEvent?) {
        when (event) {
            is TransferToCbuOrAliasEvent.NavigateToAmountScreenEvent -> {
                // This is read from state, not from the event. If the state were updated after the
                // emit, this would see the old destinatary, which may be null.
                val accountData = viewModel.uiState.value.destinatary
                trackEvent(homeAnalytics, amountAnalytics)
                // Passes the account's cbu, or null when there is no destinatary or account.
                transferAnalytics.setTransferInitiationStep(accountData?.account?.cbu)
                // Every field uses null-safe access, so a missing destinatary gives an
                // AliasCBUDestinatary full of nulls instead of throwing. The account is wrapped
                // only when it exists.
                val destinatary = AliasCBUDestinatary(
                    name = accountData?.name,
                    initials = accountData?.initials,
                    account = accountData?.account?.let { DestinataryAccount.DestinataryAliasCBUAccount(it) },
                    imageUrl = accountData?.imageUrl,
                    cbuOrAlias = accountData?.account?.cbu,
                    bank = accountData?.account?.bank
                )
                // The transfer type is always CBU, with an empty map and the source account id
                // taken from state.
                navigate(
                    Screen.Amount(
                        destinatary,
                        TransferType.CBU,
                        emptyMap(),
                        viewModel.uiState.value.fromAccountId
                    )
                )
            }

            is TransferToCbuOrAliasEvent.NavigateToCBUInputScreen -> {
                // Called with no argument, unlike the amount branch, because no account is known
                // yet.
                transferAnalytics.setTransferInitiationStep()
                navigate(Screen.AliasCBU)
            }

            is TransferToCbuOrAliasEvent.NavigateToErrorScreenEvent -> {
                // No retry action is offered. The navigate lambda is wrapped in
                // ScreenCallbackAdapter so that ErrorHelper can route to error screens through it.
                ErrorHelper.handleServiceError(
                    error = event.error,
                    onRetry = null,
                    navCallback = ScreenCallbackAdapter(navigate),
                    tooltipArgsChecker = TooltipArgsChecker.instance
                )
            }

            // Matches the event flow's initial null before any event is set.
            null -> {
                // No Action
            }
        }
    }
}
