/*
 * Builds a verify-before-retry error screen for any service error. It offers only a dismiss
 * action, sets the verify title and subtitle resources, and returns Screen.Error with the error's
 * details overwritten and the transfer state passed on untouched.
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

class VerifyBeforeRetryStrategy : ServiceErrorNavigationStrategy {
    override fun navigateTo(
        serviceError: ServiceError,
        transferState: TransferState?
    ): Screen {
        // Only secondaryAction is given, so primaryAction takes whatever default ErrorUIActions
        // declares. Unlike the generic connection strategy, there is no explicit go-back button,
        // which leaves DISMISS_MODULE as the only action set here.
        val errorScreenUIActions = ErrorUIActions(
            secondaryAction = ErrorUIActionSettings(
                actionText = R.string.verify_secondary_button_label,
                action = ErrorUIActionType.DISMISS_MODULE,
            )
        )

        val errorDetails = ErrorDetails(
            ui = ErrorUIData(
                errorUIComponent = ErrorUIComponent.ERROR_SCREEN,
                title = R.string.verify_title,
                subtitle = R.string.verify_subtitle,
                actions = errorScreenUIActions,
            )
        )

        // As in the connection strategy, copy drops the incoming errorDetails and keeps every
        // other field of serviceError as received.
        return Screen.Error(
            serviceError = serviceError.copy(errorDetails = errorDetails),
            transferState = transferState
        )
    }
}
