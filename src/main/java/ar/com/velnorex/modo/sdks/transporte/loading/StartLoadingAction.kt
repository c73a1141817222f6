/*
 * Suspending action that calls startLoadingProcess on the wrapped DynamicLoadingViewModel when
 * invoked from a coroutine.
 */
package ar.com.velnorex.modo.sdks.transporte.loading

import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.DynamicLoadingViewModel

class StartLoadingAction(
    private val viewModel: DynamicLoadingViewModel
) {
    suspend operator fun invoke() {
        viewModel.startLoadingProcess()
    }
}
