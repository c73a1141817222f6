package ar.com.velnorex.modo.sdks.modo_mapa.compose

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that fetches the stores with the current map params.
 */
class FetchStoresLambda(
    private val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read on each run, not at construction, so every fetch uses the latest params.
        val params = viewModel._mapParams.value
        viewModel.getStores(params)
    }
}
