/*
 * Declares one contract that maps a ServiceError and the current TransferState to the Screen to
 * navigate to; each implementation decides the destination.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal interface ServiceErrorNavigationStrategy {
    fun navigateTo(error: ServiceError, transferState: TransferState): Screen
}
