/*
 * Events for the own-account screen; the single case carries the ServiceError to show on the error
 * screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

sealed class FromOwnAccountEvent {
    data class NavigateToErrorScreenEvent(val error: ServiceError): FromOwnAccountEvent()
}
