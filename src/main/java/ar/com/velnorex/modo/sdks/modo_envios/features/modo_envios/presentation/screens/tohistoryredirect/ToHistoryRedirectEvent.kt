package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

/**
 * Class used to define all possible one-time navigation events on the ToHistoryRedirect screen.
 */
internal sealed class ToHistoryRedirectEvent {
    /**
     * Event that has the information to navigate to the next screen.
     */
    data class NavigateToNextScreenEvent(
        val contact: Contact? = null,
        val bankContact: BankContact? = null,
        val validatedAliasCBU: ValidatedAliasCBU? = null,
    ) : ToHistoryRedirectEvent()

    /**
     * Event indicating the next navigation is to the error screen
     * @param error The error model to show on screen.
     */
    data class NavigateToErrorScreenEvent(
        val error: ServiceError,
    ) : ToHistoryRedirectEvent()
}
