package ar.com.velnorex.modo.sdks.modo_mapa.compose

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that reloads the stores with the current map params.
 */
class ReloadStoresLambda(
    private val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs inside the caller's coroutine and takes params from the view model at that moment.
        val params = viewModel._mapParams.value
        viewModel.getStores(params)
    }
}
