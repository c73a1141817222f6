/*
 * Sends an error either to offline-network handling or to the UI error path, as the error mapper
 * decides.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper

suspend fun errorHandlingAction(viewModel: SharedTransportViewModel, error: Throwable) {
    val shouldSkipUiError = ErrorEventMapper.shouldSkipUiError(
        error,
        true
    )

    // Skipped errors never reach emitError; the view model's offline handling runs in their place.
    if (shouldSkipUiError) {
        viewModel.handleOfflineNetwork()
    } else {
        viewModel.emitError(error)
    }
}
