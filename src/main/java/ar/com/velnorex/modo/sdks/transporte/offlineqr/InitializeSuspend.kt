/*
 * Wraps the view model's initialize call in a suspend operator, so an instance is invoked like a
 * suspend function that receives a coroutine scope.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that initializes the view model.
 */
internal class InitializeSuspend(
    private val viewModel: OfflineQrViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.initialize()
    }
}
