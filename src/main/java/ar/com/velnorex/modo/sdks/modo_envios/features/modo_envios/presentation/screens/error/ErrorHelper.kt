package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIComponent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.strategies.GenericConnectionErrorStrategy
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.strategies.ServiceErrorDetailsStrategy
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.strategies.VerifyBeforeRetryStrategy

/**
 * Helper centralizado para manejar la lógica de errores de servicio.
 */
internal object ErrorHelper {

    private fun getErrorScreen(
        serviceError: ServiceError,
        defaultMessageType: ErrorDefaultsMessageType,
        transferState: TransferState?
    ): Screen? {
        // A ui block takes precedence over defaultMessageType. It also applies when ui exists but
        // has no component, and it always applies when coming from ERROR_SCREEN.
        return if(serviceError.errorDetails?.ui != null) {
            ServiceErrorDetailsStrategy().navigateTo(serviceError, transferState)
        } else if (defaultMessageType == ErrorDefaultsMessageType.VERIFY_BEFORE_RETRY) {
            VerifyBeforeRetryStrategy().navigateTo(serviceError, transferState)
        } else if (defaultMessageType == ErrorDefaultsMessageType.GENERIC_CONNECTION) {
            GenericConnectionErrorStrategy().navigateTo(serviceError, transferState)
        } else {
            // Other message types yield null, and handleServiceError still passes that null to
            // onNavigateToScreen.
            null
        }
    }

    /**
     * Maneja el error del servicio mostrando tooltip o navegando a la pantalla correspondiente
     *
     * @param serviceError El error del servicio
     * @param defaultMessageType Los mensajes por defecto
     * @param transferState Es el estado de la transferencia para que se pueda realizar el comprobante en la navegación.
     * @param onShowTooltip Callback para mostrar tooltip
     * @param onNavigateToScreen Callback para navegar a pantalla de error
     * @param updateErrorText Callback para actualizar mensaje de error (opcional)
     */
    internal fun handleServiceError(
        serviceError: ServiceError,
        defaultMessageType: ErrorDefaultsMessageType = ErrorDefaultsMessageType.GENERIC_CONNECTION,
        transferState: TransferState?,
        onShowTooltip: (String, TooltipVariants) -> Unit,
        onNavigateToScreen: (Screen?) -> Unit,
        updateErrorText: ((String?) -> Unit)? = null
    ) {
        val component = serviceError.errorDetails?.ui?.component

        // With no component, navigation happens here and the following when does nothing, because
        // null falls to its empty else branch, so only one callback fires.
        if (component == null) {
            onNavigateToScreen(getErrorScreen(serviceError, defaultMessageType, transferState))
        }

        // RELOAD_BOX triggers no callback here. Callers show it through shouldShowReloadBox.
        when (component) {
            ErrorUIComponent.TOOLTIP -> {
                val title = serviceError.errorDetails?.ui?.title
                val variant = serviceError.errorDetails?.ui?.variant
                // The tooltip needs both title and variant. If either is missing, nothing is shown
                // and nothing is navigated to.
                if (title != null && variant != null) {
                    onShowTooltip(title, variant)
                }
            }

            ErrorUIComponent.ERROR_TEXT -> {
                // If no updateErrorText is given, ERROR_TEXT errors are silently dropped. A
                // missing title is passed on as null.
                updateErrorText?.invoke(serviceError.errorDetails?.ui?.title)
            }

            ErrorUIComponent.ERROR_SCREEN -> {
                onNavigateToScreen(getErrorScreen(serviceError, defaultMessageType, transferState))
            }
            else -> {}
        }
    }

    /**
     * Determina si se debe mostrar el reload box basado en el error del servicio
     */
    internal fun shouldShowReloadBox(serviceError: ServiceError): Boolean {
        val component = serviceError.errorDetails?.ui?.component

        // Sin componente definido se muestra el reload box por defecto;
        // si hay componente, solo se muestra cuando es RELOAD_BOX
        return when (component) {
            null -> true
            else -> ErrorUIComponent.RELOAD_BOX == component
        }
    }
}
