/*
 * Defines the outcomes the transfer-to-user view model emits and the screen turns into navigation:
 * a found contact, a service error, or a return to phone entry.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

internal sealed class TransferToUserEvent {
    data class NavigateToContactNextScreenEvent(
        val contact: Contact,
    ) : TransferToUserEvent()

    data class NavigateToErrorScreenEvent(
        val error: ServiceError,
    ) : TransferToUserEvent()

    data object NavigateToPhoneInputScreen : TransferToUserEvent()
}
