package ar.com.velnorex.modo.sdks.modo_mapa.compose

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that refreshes the stores with the current map params.
 */
class RefreshStoresLambda(
    private val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Params are read when the block runs, so a later invocation sees any updated map params.
        val params = viewModel._mapParams.value
        viewModel.getStores(params)
    }
}
