/*
 * Defines the one-off outcomes the new-phone flow sends to its screen: go on with a resolved
 * Contact, or open an error screen that carries a ServiceError.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

sealed class NewPhoneEvent {
    data class NavigateToNextScreenEvent(val contact: Contact) : NewPhoneEvent()
    data class NavigateToErrorScreenEvent(val error: ServiceError) : NewPhoneEvent()
}
