/*
 * Passes a throwable to the view model's error emission and suspends until that call returns.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel

internal suspend fun emitErrorFromThrowableAction(
    viewModel: SharedTransportViewModel,
    exception: Throwable
) {
    viewModel.emitError(exception)
}
