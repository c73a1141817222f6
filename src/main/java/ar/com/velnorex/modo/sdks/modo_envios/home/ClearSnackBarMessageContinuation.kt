/*
 * Suspending shortcut that forwards to the view model's clearSnackBarMessage and returns what it
 * returns.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal suspend fun clearSnackBarMessage(viewModel: HomeViewModel) = viewModel.clearSnackBarMessage()
