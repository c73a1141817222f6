/*
 * Wraps fetchUserLocation in a no-argument lambda, so it runs on each call and not when the lambda
 * is built.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

fun FetchUserLocationAction(
    viewModel: MapViewModel
): () -> Unit =
    {
        viewModel.fetchUserLocation()
    }
