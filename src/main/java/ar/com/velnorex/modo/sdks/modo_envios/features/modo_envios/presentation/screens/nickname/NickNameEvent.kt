/*
 * Lists the one-time outcomes of the nickname screen: move on with no data, or show an error that
 * carries its ServiceError.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

sealed class NickNameEvent {
    data object NavigateToNextScreenEvent : NickNameEvent()

    data class NavigateToErrorScreenEvent(val error: ServiceError) : NickNameEvent()
}
