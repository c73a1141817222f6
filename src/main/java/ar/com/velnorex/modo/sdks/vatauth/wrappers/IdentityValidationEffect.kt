package ar.com.velnorex.modo.sdks.vatauth.wrappers

import ar.com.velnorex.modo.sdks.vatauth.analytics.Event
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.analytics.IdentityValidationAnalytics
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityState
import kotlinx.coroutines.CoroutineScope

class IdentityValidationEffect(
    private val state: ConfirmIdentityState?,
    private val analytics: IdentityValidationAnalytics
) {

    /**
     * Sends one analytics event for each result present in the state. A null state sends nothing.
     * For example, with uiConfirmData set and uiConfirmError null, only the success event is sent.
     * If both are set, the success event is sent before the failure event.
     */
    suspend fun invoke(scope: CoroutineScope) {
        if (state?.uiConfirmData != null) {
            analytics.sendEvent(
                Event.IDENTITY_VALIDATION_SUCCESS_SHOWED
            )
        }

        if (state?.uiConfirmError != null) {
            analytics.sendEvent(
                Event.IDENTITY_VALIDATION_FAILED
            )
        }
    }

}
