/*
 * Consumes transfer-to-user events and turns each into analytics updates plus a navigation call.
 * Each event type has its own path: a chosen contact records the initiation step and opens the
 * transfer flow, a phone-input request opens the new-phone screen, and an error goes to the shared
 * error handling. Every route, including those from error handling, goes through the single
 * onNavigate lambda. The account id and frequent-contact flag are read from the view model when
 * the event arrives, not when the collector is built.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser

import ar.com.velnorex.modo.sdks.modo_envios.analytics.ButtonTappedType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.TransferNavigation
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.analytics.TransferToUserAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.transfertouser.TooltipVariantsConsumer
import ar.com.velnorex.modo.sdks.modo_envios.transfertouser.ScreenNavigationCallback

import app.strings.StringDecoder

import kotlinx.coroutines.flow.FlowCollector

class TransferToUserEventCollector(
    private val homeAnalytics: HomeAnalytics,
    private val transferAnalytics: TransferToUserAnalytics,
    private val viewModel: TransferToUserViewModel,
    private val onNavigate: ((Screen) -> Unit),
) : FlowCollector<TransferToUserEvent?> {
    override suspend fun emit(value: TransferToUserEvent?) {
        // A null event is ignored, so a nullable source can be collected without extra filtering.
        val newEvent = value ?: return
        when (newEvent) {
            is TransferToUserEvent.NavigateToContactNextScreenEvent -> {
                homeAnalytics.setButtonType(ButtonTappedType.EMPTY_VALUE)
                // A non-blank contact phone number records the step as AMOUNT; a null or blank one
                // records NEW_PHONE.
                transferAnalytics.setTransferInitiationStep(newEvent.contact.phoneNumber)
                // The transfer route is built from the contact, the view model's current account
                // id and frequent-contact flag, and a single flag set to true.
                onNavigate(
                    TransferNavigation.initialize(
                        newEvent.contact,
                        viewModel.fromAccountId,
                        viewModel.isFrequentContact,
                        mapOf(StringDecoder.decode("Gm8u") to true),
                    ),
                )
            }

            is TransferToUserEvent.NavigateToPhoneInputScreen -> {
                // With no argument, the phone number is null, so the step is always recorded as
                // NEW_PHONE.
                transferAnalytics.setTransferInitiationStep()
                onNavigate(Screen.NewPhone)
            }

            is TransferToUserEvent.NavigateToErrorScreenEvent -> {
                // There is no dismiss action, and any navigation the error handling asks for is
                // wrapped so it returns through onNavigate.
                ErrorHelper.handleServiceError(
                    error = newEvent.error,
                    onDismiss = null,
                    variants = TooltipVariantsConsumer,
                    callback = ScreenNavigationCallback(onNavigate),
                )
            }
        }
    }
}
