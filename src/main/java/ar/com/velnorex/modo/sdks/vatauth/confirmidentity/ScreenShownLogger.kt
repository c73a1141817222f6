/*
 * Sends analytics events derived from the current confirm-identity UI state: a screen-shown event
 * once per view model when check data exists, and a failure event on every call while a check
 * error is present.
 */
package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.vatauth.analytics.Event
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.analytics.IdentityValidationAnalytics
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityState
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityViewModel

suspend fun ScreenShownLogger(
    model: ConfirmIdentityViewModel,
    analytics: IdentityValidationAnalytics,
    uiState: State<ConfirmIdentityState>
) {
    // The view model flag keeps repeated calls from resending the shown event.
    if (uiState.value.uiCheckData != null && !model.hasLoggedCheckScreenShowed) {
        analytics.sendEvent(Event.IDENTITY_VALIDATION_SCREEN_SHOWED)
        model.hasLoggedCheckScreenShowed = true
    }
    if (uiState.value.uiCheckError != null) {
        analytics.sendEvent(Event.IDENTITY_VALIDATION_FAILED)
    }
}
