/*
 * Suspending wrapper that hands any throwable directly to the view model's error emission.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel

internal suspend fun emitErrorSuspendAction(
    viewModel: SharedTransportViewModel,
    exception: Throwable
) {
    viewModel.emitError(exception)
}
