/*
 * The AliasCBU screen has two events: one carries a ServiceError to handle, and a single object
 * signals moving to the next screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

sealed class AliasCBUEvent {
    data class HandleServiceError(val error: ServiceError) : AliasCBUEvent()
    data object NavigateToNextScreenEvent : AliasCBUEvent()
}
