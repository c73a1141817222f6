/*
 * Suspends while collecting the view model's event flow, passing each event to a
 * HomeEventCollector built with the navigation callback, view model and controller; it returns
 * only if the flow completes or the coroutine is cancelled.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeEventCollector
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal suspend fun EventCollector(
    viewModel: HomeViewModel,
    onNavigate: (TransferFragmentDirections) -> Unit,
    navController: NavHostController,
) {
    viewModel.eventFlow.collect(
        HomeEventCollector(onNavigate, viewModel, navController)
    )
}
