/*
 * Sends a service error to the error screen unchanged. Unlike the other strategies here, it keeps
 * the error's own errorDetails, so the screen receives whatever details the error already carries,
 * along with the given transfer state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.strategies

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ServiceErrorNavigationStrategy

class ServiceErrorDetailsStrategy : ServiceErrorNavigationStrategy {
    override fun navigateTo(
        serviceError: ServiceError,
        transferState: TransferState?
    ): Screen =
        Screen.Error(serviceError, transferState)
}
