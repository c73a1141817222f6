package ar.com.velnorex.modo.sdks.transporte.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.navigation.dismissModule
import ar.com.velnorex.modo.sdks.transporte.navigation.navigate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects and handles events from the SharedTransportViewModel.
 * This class is responsible for processing different types of events and updating the UI accordingly.
 * It implements the FlowCollector interface to collect events from a Flow.
 *
 * @property navController The navigation controller used for screen navigation
 * @property errorState The mutable state holder for error information that can be displayed to the user
 * @property activity The activity containing the transport flow, used for dismissing the module
 */
internal class SharedTransportEventCollector(
    private val navController: NavHostController,
    private val errorState: MutableState<ErrorState?>,
    private val activity: TransportActivity
) : FlowCollector<SharedTransportEvent> {

    /**
     * The when is exhaustive over the sealed interface, so adding a new event type fails to
     * compile until it is handled here.
     */
    override suspend fun emit(event: SharedTransportEvent) {
        when (event) {
            // Pop the current entry and navigate to the specified start destination
            is SharedTransportEvent.GoToStartDestination -> {
                // Popping first replaces the current entry, so going back from the start
                // destination does not return to it.
                navController.popBackStack()
                event.startDestination.navigate(navController)
            }

            // Update error state to display error information to the user
            is SharedTransportEvent.InitializationError -> {
                // Writing the MutableState recomposes the readers. A later error replaces an
                // earlier one rather than queueing.
                errorState.value = event.errorState
            }

            // Close the module on a connection error
            SharedTransportEvent.CloseModuleOnConnectionError -> {
                // No error screen is shown on a connection error. The module is dismissed with an
                // error result and CloseParent, leaving the caller to react.
                dismissModule(
                    activity,
                    resultCode = ResultCode.ACTION_REQUIRED,
                    resultAction = ResultAction.CloseParent,
                    resultType = ResultType.ERROR
                )
            }
        }
    }
}
