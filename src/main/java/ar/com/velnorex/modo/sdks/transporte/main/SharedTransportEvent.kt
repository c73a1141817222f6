package ar.com.velnorex.modo.sdks.transporte.main

import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.navigation.ScreenParams

/**
 * Sealed interface representing events of the shared transport flow.
 * These events are handled by the UI.
 */
sealed interface SharedTransportEvent {
    /**
     * Event emitted when the user should be navigated to the start destination.
     */
    data class GoToStartDestination(
        val startDestination: ScreenParams
    ) : SharedTransportEvent

    /**
     * Event emitted when an error occurs during transport module initialization.
     * Contains the specific error state that should be displayed to the user.
     */
    data class InitializationError(
        val errorState: ErrorState
    ) : SharedTransportEvent

    /**
     * Event emitted when the module should be closed because of a connection error.
     */
    data object CloseModuleOnConnectionError : SharedTransportEvent
}
