/*
 * Builds the error screen for a connection failure using fixed content. navigateTo creates two
 * buttons plus title and subtitle resources, wraps them in ErrorDetails, and returns Screen.Error
 * with a copy of the incoming error and the unchanged transfer state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.strategies

import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorDetails
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActionSettings
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActionType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActions
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIComponent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ServiceErrorNavigationStrategy

class GenericConnectionErrorStrategy : ServiceErrorNavigationStrategy {
    override fun navigateTo(
        serviceError: ServiceError,
        transferState: TransferState?
    ): Screen {
        // The primary button goes back one step and the secondary one dismisses the whole module.
        // Both labels are string resource ids, not literal text.
        val errorScreenUIActions = ErrorUIActions(
            primaryAction = ErrorUIActionSettings(
                actionText = R.string.connection_error_primary_button_label,
                action = ErrorUIActionType.GO_BACK,
            ),
            secondaryAction = ErrorUIActionSettings(
                actionText = R.string.connection_error_secondary_button_label,
                action = ErrorUIActionType.DISMISS_MODULE,
            )
        )

        val errorDetails = ErrorDetails(
            ui = ErrorUIData(
                errorUIComponent = ErrorUIComponent.ERROR_SCREEN,
                title = R.string.connection_error_title,
                subtitle = R.string.connection_error_subtitle,
                actions = errorScreenUIActions,
            )
        )
        // copy replaces only errorDetails, so any details the error arrived with are discarded
        // while every other ServiceError field is kept. transferState passes through as given,
        // including null.
        return Screen.Error(serviceError.copy(errorDetails = errorDetails), transferState)
    }
}
