/*
 * Click handler that logs the validation button tap to analytics and then asks the view model to
 * confirm the identity.
 */
package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

import ar.com.velnorex.modo.sdks.vatauth.analytics.Event
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.analytics.IdentityValidationAnalytics
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityViewModel

class ConfirmButtonAction(
    private val analytics: IdentityValidationAnalytics,
    private val model: ConfirmIdentityViewModel
) : () -> Unit {

    override fun invoke() {
        // The analytics event is sent before confirmation starts.
        analytics.sendEvent(Event.IDENTITY_VALIDATION_BUTTON_TAPPED)
        model.confirmIdentity()
    }
}
