/*
 * Shows a full-screen loader while the view model looks up a contact by phone number, then turns
 * each emitted event into a navigation target. The composable starts handleEvents in a
 * LaunchedEffect. handleEvents collects the view model's event flow, records analytics for the
 * failure outcomes and passes a Screen to onNavigate. A validated contact goes on to the next
 * transfer step with the account id and frequent-contact flag read from the view model. Other
 * account states and service errors go to dedicated error or notice screens, and a missing phone
 * number sends the user back.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.FullScreenLoadingLayout
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.analytics.TransferToUserAnalytics

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun TransferToUserScreen(
    provider: ThemeProvider = get(),
    controller: NavHostController,
    model: TransferToUserViewModel = koinViewModel(),
    onBack: () -> Unit = {},
    onNavigate: (Screen) -> Unit
) {
    val homeAnalytics: HomeAnalytics = get()
    val transferToUserAnalytics: TransferToUserAnalytics = get()

    // Keyed on the flow instance, so collection starts when the screen enters composition and is
    // cancelled when it leaves. Collecting a StateFlow never finishes on its own.
    LaunchedEffect(model.eventFlow) {
        handleEvents(model, homeAnalytics, transferToUserAnalytics, onNavigate)
    }
    FullScreenLoadingLayout(provider = provider, onBack = onBack)
}

internal suspend fun handleEvents(
    viewModel: TransferToUserViewModel,
    homeAnalytics: HomeAnalytics,
    transferToUserAnalytics: TransferToUserAnalytics,
    onEvent: (Screen) -> Unit
) {
    viewModel.eventFlow.collect { event ->
        when (event) {
            is TransferToUserEvent.NavigateToContactNextScreenEvent -> {
                when (event.contact.accountInfoState) {
                    AccountInfoState.VALIDATED -> {
                        // Only a destinatary type saved as FREQUENT marks the contact as frequent.
                        // Any other saved value, or none, passes null.
                        val destinataryType =
                            if (viewModel.isFrequentContact()) {
                                DestinataryType.FREQUENT
                            } else {
                                null
                            }
                        onEvent(
                            Screen.TransferToUser.NextScreenTransferToUser(
                                contact = event.contact,
                                destinataryType = destinataryType,
                                fromAccountId = viewModel.fromAccountId
                            )
                        )
                    }

                    // Unvalidated and temporarily blocked accounts each log their own analytics
                    // event before routing to their own error screen.
                    AccountInfoState.NOT_VALIDATED -> {
                        homeAnalytics.trackContactAccountNotValidatedToSendMoney()
                        onEvent(Screen.TransferToUser.ErrorContactNotValidatedTransferToUser)
                    }

                    AccountInfoState.TEMPORALLY_BLOCKED_TO_RECEIVED -> {
                        homeAnalytics.trackContactAccountTemporarilyBlockedToReceive()
                        onEvent(Screen.TransferToUser.ErrorContactTemporarilyBlockedTransferToUser)
                    }
                }
            }

            is TransferToUserEvent.NavigateToErrorScreenEvent -> {
                // Service errors are logged with their message and analytics code before the
                // notice screen is chosen from the error's type.
                transferToUserAnalytics.trackFailureConnection(
                    message = event.error.message,
                    errorCode = event.error.analyticsCode
                )
                onEvent(
                    when (event.error) {
                        is EnrollmentNoProductInvitedUserServiceError -> {
                            Screen.TransferToUser.NoticeContactNotEnrolledTransferToUser(
                                message = event.error.message
                            )
                        }
                    }
                )
            }

            is TransferToUserEvent.NavigateToPhoneInputScreen -> {
                // Reached when the saved phone number was null or empty. It is logged under a
                // dedicated error code, and then the user is sent back.
                transferToUserAnalytics.trackFailureConnection(
                    message = "",
                    errorCode = ERROR_CODE_FAILURE_CONNECTION_TRANSFER_TO_NEW_CONTACT_EMPTY_PHONE_FIELD
                )
                onEvent(Screen.TransferToUser.BackTransferToUser)
            }

            // The flow's initial null value, present before any lookup result, is ignored.
            null -> { }
        }
    }
}
